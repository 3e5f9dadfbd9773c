/*
 * Registers the renderer for OnboardingBackgroundSpec, which reports the Welcome screen view and
 * then draws a full-size background. Tablets get the first tablet welcome image. Phones look up a
 * background video resource through the theme named by the ogkit_onboarding_theme attribute and
 * turn it into an android.resource URI. If either step fails, phones fall back to the first phone
 * welcome image. The chosen content is drawn first and dark gradients are painted over it: the
 * image gets a bottom gradient only, and the video gets both a top and a bottom gradient.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding.components

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.getResourceIdOrThrow
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.app.R as AppR
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ui.R as UiR
import com.ralnenix.blossom.ui.components.video.Video
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.util.isWideScreen
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogBuilder
import de.heine.mobile.R
import timber.log.Timber

/**
 * Gradient stops are fractions of the drawn area's height, because verticalGradient with default
 * bounds spans the whole rectangle.
 */
private const val TOP_GRADIENT_HEIGHT = 0.25f
private const val BOTTOM_GRADIENT_HEIGHT = 0.5f
/**
 * Color(Long) reads this as ARGB: black with alpha 0xB2 (178 of 255, about 70%).
 */
private const val GRADIENT_COLOR = 0xB2000000L

fun ElementCatalogBuilder.registerOnboardingBackgroundVideo(
    welcomeContent: OnboardingConfiguration,
) {
    register<OnboardingBackgroundSpec> { spec ->
        val context = LocalContext.current
        TrackEvent(View.Screen.Welcome)
        val content = if (LocalContext.current.resources.getBoolean(UiR.bool.isTablet)) {
            OnboardingConfiguration.Content.Image(
                Theme.assets.welcomeView.tablet.first(),
            )
        } else {
            // Resolves the video from the onboarding theme; -1 when the theme attribute is missing.
            val backgroundResId = try {
                // getResourceIdOrThrow throws IllegalArgumentException when the attribute is
                // absent, so a missing onboarding theme ends up as -1 and leads to the image
                // fallback.
                val onboardingThemeResId = context.theme
                    .obtainStyledAttributes(intArrayOf(R.attr.ogkit_onboarding_theme))
                    .getResourceIdOrThrow(0)
                context.obtainStyledAttributes(
                    onboardingThemeResId,
                    AppR.styleable.BlossomOnboardingTheme,
                ).getResourceId(
                    AppR.styleable.BlossomOnboardingTheme_onboarding_backgroundVideo,
                    -1,
                )
            } catch (e: IllegalArgumentException) {
                -1
            }
            // With an id of -1 or any other unknown id, the getResource*Name calls throw
            // Resources.NotFoundException, so the uri becomes null.
            val uri = try {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.resources.getResourcePackageName(backgroundResId))
                    .appendPath(context.resources.getResourceTypeName(backgroundResId))
                    .appendPath(context.resources.getResourceEntryName(backgroundResId))
                    .build()
            } catch (e: Resources.NotFoundException) {
                Timber.e(e, "Failed to get URI for resource with id $backgroundResId")
                null
            }
            // A null uri means no usable video, so phones show the first phone welcome image
            // instead.
            uri?.let { OnboardingConfiguration.Content.Video(it) } ?: run {
                OnboardingConfiguration.Content.Image(
                    Theme.assets.welcomeView.phone.first(),
                )
            }
        }
        when (content) {
            is OnboardingConfiguration.Content.Image -> {
                val scale = ContentScale.Crop
                val isTablet = context.resources.getBoolean(UiR.bool.isTablet)
                val wideScreen = isWideScreen()
                // ContentScale.Crop trims the overflow; on tablets or wide screens, top-center
                // alignment keeps the top of the image visible while the bottom is cut.
                val alignment = if (isTablet || wideScreen) {
                    Alignment.TopCenter
                } else {
                    Alignment.Center
                }
                Image(
                    painter = content.image.getPainter(),
                    contentDescription = null,
                    modifier = Modifier
                        .drawWithContent {
                            // The content must be drawn before the gradient so that the tint lies
                            // on top of it.
                            drawContent()
                            bottomGradient()
                        }
                        .then(Modifier.fillMaxSize()),
                    alignment = alignment,
                    contentScale = scale,
                )
            }
            is OnboardingConfiguration.Content.Video -> {
                Video(
                    content.source.toString(),
                    Modifier.drawWithContent {
                        drawContent()
                        topGradient()
                        bottomGradient()
                    },
                    false,
                    null,
                )
            }
        }
    }
}

/**
 * The rectangle stays clear down to half its height, then darkens to GRADIENT_COLOR at the bottom
 * edge; for an 800px-tall area, it is clear to y=400 and fully tinted at y=800.
 */
private fun ContentDrawScope.bottomGradient() = drawRect(
    Brush.verticalGradient(
        BOTTOM_GRADIENT_HEIGHT to Color.Transparent,
        1f to Color(GRADIENT_COLOR),
    ),
)

/**
 * The tint is full at the top edge and fades out by a quarter of the height, for example by y=200
 * in an 800px-tall area.
 */
private fun ContentDrawScope.topGradient() = drawRect(
    Brush.verticalGradient(
        0f to Color(GRADIENT_COLOR),
        TOP_GRADIENT_HEIGHT to Color.Transparent,
    ),
)
