/*
 * Pairs a version name with a version code as a JSON-serializable value.
 */
package com.ralnenix.blossom.firebaseconfig

import kotlinx.serialization.Serializable

@Serializable
internal data class BuildInfo(val versionName: String, val versionCode: Int)
