/*
 * Renders a suggestion line in regular copy style and gray text, with the first case-insensitive
 * match of the query drawn in the small title style's size, weight and font style and the on-light
 * text colour.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun HighlightSuggestionText(text: String, highlightedText: String) {
  val annotatedString = buildAnnotatedString {
    // Whitespace-only input also counts as blank here, so a query of spaces shows the text
    // unstyled.
    if (text.isBlank() || highlightedText.isBlank()) {
      append(text)
      return@buildAnnotatedString
    }
    // Only the first match is styled; for text "Main Mall" and query "ma", the index is 0 and the
    // end is 2, so "Ma" is styled and "in Mall" stays plain.
    val suggestionIndex = text.indexOf(highlightedText, ignoreCase = true)
    if (suggestionIndex >= 0) {
      val suggestionEndIndex = suggestionIndex + highlightedText.length
      append(text.substring(startIndex = 0, endIndex = suggestionIndex))
      withStyle(
        SpanStyle(
          color = Theme.colors.text.onLight,
          fontSize = Theme.typography.title.s.fontSize,
          fontWeight = Theme.typography.title.s.fontWeight,
          fontStyle = Theme.typography.title.s.fontStyle,
          textDecoration = TextDecoration.None
        )
      ) {
        append(text.substring(startIndex = suggestionIndex, endIndex = suggestionEndIndex))
      }
      // When the match ends the text, this appends an empty string.
      append(text.substring(startIndex = suggestionEndIndex))
    } else {
      append(text)
    }
  }
  Text(
    text = annotatedString,
    color = Theme.colors.text.black60,
    style = Theme.typography.copy.m.regular
  )
}
