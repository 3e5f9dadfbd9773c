/*
 * Renders KeywordImage inside BaseImage, forwarding the value BaseImage passes to its content
 * lambda.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable

@Composable
fun SuggestionKeywordPreview() {
    BaseImage { KeywordImage(it) }
}
