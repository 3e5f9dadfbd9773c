package com.ralnenix.appkit.tracking.services.firebase

/**
 * Firebase consent categories; entries lists all four for building a full consent map.
 */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION,
}
