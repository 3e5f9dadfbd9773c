package com.ralnenix.ogkit.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/**
 * Control state for controlling the magnifier function.
 *
 * @param zoomLevels Fixed zoom levels, in ascending order.
 * @param minUnderZoom Defines the magnitude of the zoom values the user can zoom out past the zoomLevels
 * thus zoom underflow values become available.
 */
class PagerZoomState(
	zoomLevels: List<Float> = listOf(1f, 2f, 3f),
	val minUnderZoom: Float = Float.MIN_VALUE
) {
	/**
	 * Both the scale animation and any reset start from this value.
	 */
	val initialScale: Float = 1f

	/**
	 * Maximum of the set zoom levels
	 */
	val lastLevel: Float by lazy { zoomLevels.last() }

	/**
	 * Minimum of the set zoom levels
	 */
	val firstLevel: Float by lazy { zoomLevels.first() }

	/**
	 * The list reference is kept as given, so firstLevel and lastLevel read it lazily on first
	 * access.
	 */
	internal val zoomLevels = zoomLevels

	init {
		// An empty list would make first() and last() throw later, so it is rejected up front.
		if (zoomLevels.isEmpty()) throw IllegalArgumentException("Must define at least one zoom level.")
		// Equal neighbours pass, because sorting leaves them in place; only a descending pair
		// fails.
		if (zoomLevels.sorted() != zoomLevels) throw IllegalArgumentException("Zoom levels must be in ascending order.")
	}

	/**
	 * Defines the magnitude of the zoom values the user can zoom in past the last set zoom level.
	 */
	val maxOverZoom: Float = 4f

	/**
	 * Scale of the transformation during the gesture.
	 */
	internal val scale: Animatable<Float, AnimationVector1D> = Animatable(initialScale)

	/**
	 * Offset of the transformation during the gesture.
	 */
	internal val offset: Animatable<Offset, AnimationVector2D> = Animatable(Offset.Zero, Offset.VectorConverter)
}
