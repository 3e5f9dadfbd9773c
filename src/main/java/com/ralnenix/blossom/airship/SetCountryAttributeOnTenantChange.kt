package com.ralnenix.blossom.airship

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import com.ralnenix.ogkit.airship.getAirship
import timber.log.Timber

/**
 * A function to update the Airship Device Information Profile (also called Airship Attributes)
 * with the shop country the user will access on the device.
 */
public class SetCountryAttributeOnTenantChange (
    private val tenantRepository: TenantRepository,
    private val l10n: OGL10n,
    private val airshipProvider: AirshipProvider,
) : AirshipInitializerAction {
    override suspend fun doAfterAirshipTakeOff() {
        // Suspends until cancelled, because the collect never completes while either flow stays
        // open. It runs again whenever either the tenant or the translations emit, so the
        // attribute is rewritten on every language or tenant change.
        tenantRepository.tenantFlow.combine(l10n.asFlow()) { tenant, l10n ->
            val attributeName = l10n.resolve("push.deviceInfo.shopCountry")

            // only add the data if there is an attribute name specified in the translation file
            if (attributeName.isNotBlank()) {
                // the Swiss tenants get their own codes, all others use the part after the last "-"
                val attributeValue = when (tenant.identifier) {
                    "de-CH" -> "dech"
                    "fr-CH" -> "frch"
                    else -> tenant.identifier.substringAfterLast("-", tenant.identifier).lowercase()
                }
                // Example: an identifier "de-AT" gives "at", and one without "-" is used whole,
                // lowercased.
                Timber.i("updateCountryCode %s => %s", attributeName, attributeValue)

                val airship = airshipProvider.getAirship()
                airship.channel.editAttributes {
                    setAttribute(attributeName, attributeValue)
                }
            }
        }.collect()
    }
}
