/*
 * Serializable crash-report opt-in setting that defaults to allowed when no value is given.
 */
package com.ralnenix.ogkit.base.firebase

import kotlinx.serialization.Serializable

@Serializable
data class CrashReportOptInState(val sendCrashReportsAllowed: Boolean = true)
