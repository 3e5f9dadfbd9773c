/*
 * Moves a shared image index forward forever, waiting delayMillis before each step, so readers of
 * that state cycle through the images.
 */
package com.ralnenix.ogkit.onboarding.elements

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun slideShow(
    delayMillis: Long,
    images: List<Uri>,
    currentImageIndex: MutableState<Int>
) {
    delay(delayMillis) // delay first image
    while (true) {
        // The modulo wraps the index around, so with 3 images index 2 becomes 0; an empty list
        // throws here.
        currentImageIndex.value = (currentImageIndex.value + 1) % images.size
        delay(delayMillis)
    }
}
