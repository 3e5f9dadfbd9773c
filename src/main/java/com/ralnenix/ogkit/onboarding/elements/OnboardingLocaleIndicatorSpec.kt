/*
 * Carries the painter, the nullable label, the click handler and the modifier that
 * OnboardingLocaleIndicatorItem draws.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class OnboardingLocaleIndicatorSpec (
    val imagePainter: Painter,
    val text: String?,
    val onClick: () -> Unit,
    val modifier: Modifier
): ComposableSpec
