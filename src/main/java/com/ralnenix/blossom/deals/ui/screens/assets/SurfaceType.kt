/*
 * Source-retained IntDef limiting values to the surface-view and texture-view constants; flag =
 * true also permits bitwise combinations of them.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.annotation.IntDef

/**
 * A surface type.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@IntDef(
    flag = true,
    value = [
        SURFACE_TYPE_SURFACE_VIEW,
        SURFACE_TYPE_TEXTURE_VIEW,
    ],
)
internal annotation class SurfaceType
