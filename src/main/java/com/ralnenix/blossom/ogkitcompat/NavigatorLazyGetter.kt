package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.ogkit.navigation.Navigator

import org.koin.core.context.GlobalContext

// Resolves the Navigator from the global Koin context
internal val navigatorLazyGetter: () -> Navigator =
  { GlobalContext.get().get<Navigator>() }
