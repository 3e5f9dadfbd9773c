/*
 * The two values Firebase consent settings take per ConsentType.
 */
package com.ralnenix.appkit.tracking.services.firebase

sealed interface ConsentStatus {
    data object GRANTED : ConsentStatus

    data object DENIED : ConsentStatus
}
