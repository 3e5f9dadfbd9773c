/*
 * Immutable value pairing a source string with a success flag.
 */
package com.ralnenix.blossom.promobanner

data class TriggerEvent(val source: String, val success: Boolean)
