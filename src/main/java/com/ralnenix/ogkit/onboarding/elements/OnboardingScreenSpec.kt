/*
 * Groups the event callback, the nullable locale label, the locale painter and three Boolean flags
 * that OnboardingScreenContent hands to OnboardingUI.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

internal class OnboardingScreenSpec(
    val onEvent: (OnboardingContract.Event) -> Unit,
    val localeText: String?,
    val localeImagePainter: Painter,
    val showLoginButton: Boolean,
    val showRegisterButton: Boolean,
    val showLocaleIndicator: Boolean
) : ComposableSpec
