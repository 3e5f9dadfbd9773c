package com.ralnenix.blossom.search

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.ralnenix.ogkit.navigation.NavGraphContributor

class SearchNavGraphContributor : NavGraphContributor {

  override fun createNavGraphEntries(navGraphBuilder: NavGraphBuilder) {
    // Registers SearchRoute, keyed by its Kotlin class, with no typed arguments and the search
    // destination content.
    navGraphBuilder.composable<SearchRoute> { entry ->
      SearchNavGraphLambda(this, entry)
    }
  }
}
