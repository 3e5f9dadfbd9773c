/*
 * Holds the modifier and image URIs that OnboardingBackgroundSlides passes to the background
 * composable.
 */
package com.ralnenix.ogkit.onboarding.elements

import android.net.Uri
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class OnboardingBackgroundSpec(
    val modifier: Modifier,
    val images: List<Uri>
) : ComposableSpec
