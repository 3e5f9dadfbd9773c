package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Runs after Airship takeoff (see InitializeInboxAction.kt, the decompiled form): follows the
 * tenant, and when the tenant changes while [InboxFeatureConfig.deleteMessagesAfterTenantChange] is
 * set, deletes the inbox messages, which belong to the previous shop. Suspends as long as the tenant
 * flow is collected.
 */
suspend fun initializeInbox() {
    val koin = getKoin()
    val config = koin.get<ConfigurationRepository>().getConfigFlow<InboxFeatureConfig>()
    val dataSource = koin.get<AirshipInboxDataSource>()
    var previousTenant: String? = null
    koin.get<TenantRepository>().tenantFlow.collect { tenant ->
        val changed = previousTenant != null && previousTenant != tenant.identifier
        previousTenant = tenant.identifier
        if (changed && config.first().deleteMessagesAfterTenantChange) {
            val inbox = dataSource.getInbox()
            inbox.deleteMessages(inbox.messages.map { it.messageId }.toSet())
        }
    }
}
