/*
 * A source of user properties; the dealer receives every bound contributor.
 */
package com.ralnenix.appkit.tracking.userproperty

import kotlinx.coroutines.flow.Flow

interface UserPropertyContributor {
    val userProperty: Flow<UserProperty>
}
