/*
 * Serializable progress state; when fields are absent it shows the overlay, with timeLeft -1.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DealProgressHolder(
    val showOverlay: Boolean = true,
    val timeLeft: Long = -1L,
)
