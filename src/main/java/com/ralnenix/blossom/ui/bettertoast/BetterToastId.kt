package com.ralnenix.blossom.ui.bettertoast

/**
 * Identifies one toast queued in [BetterToastController]: returned by `show` and taken by `cancel`.
 */
@JvmInline
value class BetterToastId(val value: String)
