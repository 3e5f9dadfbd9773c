package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.ui.ComposeThemeProvider

import org.koin.core.context.GlobalContext

// Resolves the ComposeThemeProvider from the global Koin context
internal val composeThemeProviderLazyGetter: () -> ComposeThemeProvider =
  { GlobalContext.get().get<ComposeThemeProvider>() }
