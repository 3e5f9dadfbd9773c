/*
 * Key/value pair that tracking services cache by key and publish once enabled.
 */
package com.ralnenix.ogkit.tracking.api

data class UserProperty(val key: String, val value: String)
