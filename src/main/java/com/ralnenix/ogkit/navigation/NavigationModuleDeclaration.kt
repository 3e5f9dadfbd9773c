package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.push.ui.PushDialogsLambda
import org.koin.dsl.ModuleDeclaration

/**
 * The navigation definitions (navigator, URL handlers, bottom navigation controller, tab
 * invalidator); the shared module builder registers them under its id 4.
 */
val navigationModuleDeclaration: ModuleDeclaration = { PushDialogsLambda(4).invoke(this) }
