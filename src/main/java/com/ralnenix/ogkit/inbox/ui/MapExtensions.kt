package com.ralnenix.ogkit.inbox.ui

/** The entries whose value is not null. */
internal fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    buildMap { this@filterNotNullValues.forEach { (key, value) -> if (value != null) put(key, value) } }
