/*
 * Wraps a single text string as an immutable data class value.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

data class ResultDetail(val text: String)
