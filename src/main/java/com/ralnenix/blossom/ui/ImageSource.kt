/*
 * Turns an image reference (a URL, a drawable id, or a drawable name looked up at runtime) into
 * one string for loading. URLs pass through unchanged, while both resource kinds become
 * android.resource URIs through getResUri. Any failure yields an empty string, so callers must
 * handle "" as no image.
 */
package com.ralnenix.blossom.ui

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
sealed interface ImageSource : Parcelable {
    @Parcelize
    @Serializable
    data class Url(val url: String) : ImageSource

    @Parcelize
    @Serializable
    data class Resource(@param:DrawableRes val drawableId: Int) : ImageSource

    @Parcelize
    @Serializable
    data class ResourceName(val drawableResName: String) : ImageSource

    @SuppressLint("DiscouragedApi")
    fun resolve(context: Context): String = when (this) {
        is Url -> url
        is Resource -> context.resources.getResUri(drawableId)?.toString() ?: ""

        is ResourceName -> {
            // getIdentifier returns 0 when no drawable has this name in the app's own package.
            val drawableId = context.resources.getIdentifier(
                /* name = */ this.drawableResName,
                /* defType = */ "drawable",
                /* defPackage = */ context.packageName
            )
            if (drawableId > 0) {
                context.resources.getResUri(drawableId)?.toString() ?: ""
            } else {
                Timber.e("Could not find drawable resource with name %s", this.drawableResName)
                ""
            }
        }
    }

    companion object {

        private fun Resources.getResUri(@DrawableRes id: Int): Uri? = try {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(getResourcePackageName(id))
                .appendPath(id.toString()).build()
        } catch (exception: Resources.NotFoundException) {
            // If this is a bogus resource ID then an exception will be thrown
            null
        }
    }
}
