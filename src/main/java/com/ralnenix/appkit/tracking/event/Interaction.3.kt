package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Represents a single user interaction.
 *
 * @param category Predefined category values.
 * @param scenario Optional properties. Representing the context within the category. Will be listed automatically within category reports.
 * @param detail The identification of the interaction itself (e.g. NavigationTap for clicking the navigation).
 * @param label An optional additional value e.g. the label of the clicked target.
 */
@Serializable
sealed class Interaction(val category: String, val scenario: String?, val detail: String, val label: String?) : OGEvent {

    /** @suppress */
    override fun describe(): Map<String, Any?> = super.describe() + mapOf(
        "category" to category,
        "scenario" to scenario,
        "detail" to detail,
        "label" to label,
    )

    /** Initiates when the user selects the Account entry within the Bottom- or TabBarNavigation. */
    @Serializable
    data object AccountBottomNavigationEntry : Interaction(
        category = "Navigation",
        scenario = null,
        detail = "SelectTab",
        label = "Account",
    )

    /** The user changes the country of the current selected account. */
    @Serializable
    data object AccountCountryChange : Interaction(
        category = "Account",
        scenario = null,
        detail = "CountryChange",
        label = null,
    )

    /** The user logs in with his account data. */
    @Serializable
    data object AccountLogin : Interaction(
        category = "Account",
        scenario = null,
        detail = "Login",
        label = null,
    )

    /** The user explicitly logs out of his account. */
    @Serializable
    data object AccountLogout : Interaction(
        category = "Account",
        scenario = null,
        detail = "Logout",
        label = null,
    )

    /**
     * Represents selection of an account menu entry.
     * @param entryLabel The menu entry.
     * @see [Interaction]
     */
    @Serializable
    data class AccountMenuEntry(val entryLabel: String) : Interaction(
        category = "Account",
        scenario = null,
        detail = "MenuEntry",
        label = entryLabel,
    )

    /** The user opts out of the push notification consent. */
    @Serializable
    data object AccountPushDisable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Decline",
    )

    /** The user confirms the push notification consent. */
    @Serializable
    data object AccountPushEnable : Interaction(
        category = "Account",
        scenario = null,
        detail = "PushToggle",
        label = "Confirm",
    )

    /** The user adds an item to the cart; additional parameters are flattened into the description. */
    @Serializable
    data class AddItemToCart(
        val item: ECommerceItem,
        val additionalParameters: Map<String, CustomParameter> = mapOf(),
    ) : OGEvent {

        /** @suppress */
        override fun describe(): Map<String, Any?> {
            // The base description from OGEvent comes first, then "item" is added as the whole
            // ECommerceItem under a single key. Only the additional parameters are flattened into
            // top-level keys.
            val data: Map<String, Any?> = super.describe() + mapOf(
                "item" to item,
            )
            // Each CustomParameter is unwrapped to its value, so the description holds plain
            // values rather than wrappers. The declared type keeps these values non-null. With the
            // default empty map, nothing is added and the description is just the base entries
            // plus "item".
            val additionalData: Map<String, Any> = additionalParameters.mapValues { it.value.value }
            // Map addition lets the right-hand side win on duplicate keys, so an additional
            // parameter named "item", or one matching any key from the base description, replaces
            // that entry. Pick additional parameter names that cannot collide with these keys.
            return data + additionalData
        }
    }
}
