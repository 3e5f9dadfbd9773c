/*
 * Forwards tracking calls to Airship: user properties become channel attributes, and events become
 * contact attributes and tag groups, screen views or custom events. Settings are read from
 * configFlow at each call, so a new configuration applies from the next call on. isEnabled gates
 * enabling, eventIdMapping picks which event names are forwarded, and attributeIdMapping renames
 * attribute keys and drops unmapped ones. Enabling turns on Airship analytics and identifies the
 * contact from the current user id, while disabling turns analytics off and resets the contact.
 * The service is constructed with initialIsEnabled false.
 */
package com.ralnenix.blossom.airship.tracking

import com.ralnenix.blossom.airship.AirshipTrackingFeatureConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import com.ralnenix.ogkit.tracking.api.PurchaseCompletedItem
import com.ralnenix.ogkit.tracking.api.AddToBasketEvent
import com.ralnenix.ogkit.tracking.api.PurchaseEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.tracking.api.UserProperty
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.urbanairship.PrivacyManager
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.channel.AttributeEditor

import java.math.BigDecimal

import kotlinx.coroutines.flow.StateFlow

class AirshipTrackingService(
    private val configFlow: StateFlow<AirshipTrackingFeatureConfiguration>,
    private val airshipProvider: AirshipProvider,
    private val userDispatcher: UserDispatcher,
    dealer: TrackingDealer,
) : TrackingService(dealer, initialIsEnabled = false, serviceNames = listOf("airship")) {

    override fun onIsEnabledChanged(isEnabled: Boolean) {
        if (isEnabled) {
                airshipProvider.airship.privacyManager.enable(FEATURE_ANALYTICS)
                // Identifies only when the current user has a non-null, non-empty id. ifEmpty
                // turns an empty id into null, so no identify call is made.
                userDispatcher.userInfo.value?.id?.ifEmpty { null }?.let {
                    airshipProvider.airship.contact.identify(it)
                }
        } else {
                airshipProvider.airship.privacyManager.disable(FEATURE_ANALYTICS)
                // Resetting the contact detaches the channel from the previously identified user.
                airshipProvider.airship.contact.reset()
        }
    }

    override fun performSetUserProperty(property: UserProperty) {
        // Writes to the channel, unlike the contact attributes used for UserInfoEvent. If the key
        // is unmapped, the editor stays empty when apply commits it.
        val airshipEditor = airshipProvider.airship.channel.editAttributes()
        updateAttribute(airshipEditor, property.key, property.value)
        airshipEditor.apply()
    }

    override fun performTrackEvent(event: TrackingEvent) {
        val config = configFlow.value
        // Names missing from eventIdMapping default to false, so only names mapped to true are
        // forwarded. For example, a UserInfoEvent is handled only if "user_info" maps to true.
        if (config.eventIdMapping.getOrDefault(event.name, false)) {
            when (event) {
                is UserInfoEvent -> {
                    val userInfo = event.userInfo

                    val namedUser = airshipProvider.airship.contact.editAttributes()
                    updateAttribute(namedUser, "firstName", userInfo.firstName)
                    updateAttribute(namedUser, "lastName", userInfo.lastName)
                    updateAttribute(namedUser, "gender", userInfo.gender)
                    updateAttribute(namedUser, "birthday", userInfo.birthday)

                    // Free-form attributes are written under their own keys, without id mapping
                    userInfo.attributes.forEach { (key, value) ->
                        namedUser.updateAttributeValue(key, value)
                    }

                    namedUser.apply()

                    val updateContactTags = airshipProvider.airship.contact.editTagGroups()
                    // Each key is a tag group, and toSet drops duplicate tags before that group's
                    // tags are set.
                    userInfo.tags.forEach { (key, tags) ->
                        updateContactTags.setTags(key, tags.toSet())
                    }
                    updateContactTags.apply()
                }
                is ViewEvent -> {
                    airshipProvider.airship.analytics.trackScreen(event.view)
                }

                is PurchaseEvent -> {
                    val items = event.purchaseData.filterIsInstance<PurchaseCompletedItem>()
                    // A purchase without any PurchaseCompletedItem records nothing.
                    if (items.isNotEmpty()) {
                        // Items with a null amount are skipped, and a null quantity counts as 1.
                        // For example, amounts 10.0 with quantity 2 and 5.0 with no quantity give
                        // an event value of 25.0.
                        val totalAmount = items.filter { it.itemAmount != null }
                            .sumOf { it.itemAmount!! * (it.itemQuantity ?: 1) }
                        // The transaction id comes from the first completed item only.
                        val transactionId = items.first().orderId ?: ""
                        airshipProvider.airship.analytics.recordCustomEvent(
                            CustomEvent.newBuilder(PURCHASED_EVENT_TEMPLATE).apply {
                                setEventValue(BigDecimal.valueOf(totalAmount))
                                setTransactionId(transactionId)
                                setTemplateType(OTTO_TEMPLATE_TYPE)
                            }
                                .build()
                        )
                    }
                }

                is AddToBasketEvent -> {
                    airshipProvider.airship.analytics.recordCustomEvent(
                        CustomEvent.newBuilder(ADDED_TO_CART_EVENT_TEMPLATE).apply {
                            setTemplateType(OTTO_TEMPLATE_TYPE)
                        }
                            .build()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Reads isEnabled from the current configuration each time it is called.
     */
    override fun trySetEnabled(): Boolean {
        return configFlow.value.isEnabled
    }

    /**
     * Its name "user_info" is the key looked up in eventIdMapping.
     */
    data class UserInfoEvent(val userInfo: UserInfo) : TrackingEvent {
        override val name: String
            get() = "user_info"
    }

    /**
     * Maps the attribute name to its Airship id. An unmapped name returns without touching the
     * editor, so the caller's later apply commits only mapped values.
     */
    fun updateAttribute(named: AttributeEditor, attribute: String, value: Any?) {
        val ids = configFlow.value.attributeIdMapping
        val id = ids[attribute] ?: return
        named.updateAttributeValue(id, value)
    }

    companion object {
        private const val PURCHASED_EVENT_TEMPLATE = "purchased"
        private const val ADDED_TO_CART_EVENT_TEMPLATE = "added_to_cart"
        private const val OTTO_TEMPLATE_TYPE = "retail"
        private val FEATURE_ANALYTICS = PrivacyManager.Feature.ANALYTICS
    }
}
