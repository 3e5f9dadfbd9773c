package com.ralnenix.blossom.search.ui.components

import androidx.compose.runtime.Composable

// Empty content slot for the section header.
@Composable
fun SuggestionSectionHeaderEmpty() {
}
