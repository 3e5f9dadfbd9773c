/*
 * Case 0 builds the PagerState from the saved map's page entry and reuses the captured colors and
 * flag as its remaining constructor arguments. Any other classId treats the argument as a
 * CacheDrawScope and returns the result of onDrawWithContent.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import io.ktor.http.`CodecsKt$$ExternalSyntheticLambda0`

// Case 0 restores a saved PagerState, the other case draws a vertical gradient over the content.
public /* synthetic */ class `GalleryPagerKt$$ExternalSyntheticLambda5`(
    val classId: Int,
    val colors: List<Color>?,
    val flag: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? =
        when (classId) {
            0 ->
                {
                    // The map cast and the Int cast of page both throw if the saved value is not a
                    // map or holds no Int under page.
                    val map = obj as Map<*, *>
                    PagerState(
                        map["page"] as Int,
                        colors,
                        flag
                    )
                }
            else ->
                {
                    val cacheDrawScope = obj as CacheDrawScope

                    val height = cacheDrawScope.size.height
                    val gradient =
                        if (colors != null) {
                            // The gradient starts at half the height and ends at the bottom. For
                            // an area 400 px tall it runs from y 200 to y 400, and above y 200 the
                            // first color holds.
                            Brush.Companion.verticalGradient(colors, height / 2, height)
                        } else {
                            // With no colors no brush is made, and null is handed on to the draw
                            // callback with the flag.
                            null
                        }
                    cacheDrawScope.onDrawWithContent(
                        `CodecsKt$$ExternalSyntheticLambda0`(
                            flag,
                            gradient,
                            5
                        )
                    )
                }
        }
}
