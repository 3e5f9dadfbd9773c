package com.ralnenix.ogkit.network

/**
 * Marks network API that callers must opt in to with @OptIn(FeatureAPI::class).
 */
@RequiresOptIn(message = "This network API is meant for features of the kit.")
@Retention(AnnotationRetention.BINARY)
annotation class FeatureAPI
