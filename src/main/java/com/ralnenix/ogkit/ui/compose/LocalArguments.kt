package com.ralnenix.ogkit.ui.compose

import android.os.Bundle
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The arguments of the fragment whose content is composed; ComposeFragment provides them (an
 * empty bundle when it has none), so reading it outside such a provider is an error.
 * Static local: providing a new value recomposes the whole subtree rather than tracking reads.
 */
val LocalArguments = staticCompositionLocalOf<Bundle> { error("No arguments provided") }
