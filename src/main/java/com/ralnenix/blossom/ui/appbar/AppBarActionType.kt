package com.ralnenix.blossom.ui.appbar

/**
 * The kinds of app bar action a provider can supply; the locator matches providers by it.
 */
enum class AppBarActionType {
    SEARCH, INBOX
}
