/*
 * Implements SearchNavigator by passing the fixed search URL to the injected Navigator each time
 * open is called.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.search.api.SearchNavigator

import com.ralnenix.ogkit.navigation.navigate

class BlossomSearchNavigator(
    private val navigator: Navigator,
) : SearchNavigator {
    override fun open() {
        navigator.navigate("app://search")
    }
}
