/*
 * Defines the two kinds of onboarding content: an image asset, or a video given by a Uri.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding

import android.net.Uri
import com.ralnenix.ogkit.ui.theme.AssetDefinition

class OnboardingConfiguration {

    sealed class Content {
        data class Image(val image: AssetDefinition): Content()
        data class Video(val source: Uri): Content()
    }
}
