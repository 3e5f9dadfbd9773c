/*
 * Immutable search bar state whose defaults start focused, enabled and with an empty query.
 */
package com.ralnenix.blossom.search.ui

data class SearchBarState(
  val isFocused: Boolean = true,
  val isEnabled: Boolean = true,
  val query: String = ""
)
