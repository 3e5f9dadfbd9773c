package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Sealed, so every tracked interaction is a subclass declared with this class; category and action
 * are always required, while eventLabel and value may stay null.
 */
@Serializable
public sealed class Interaction(
    public val category: String,
    public val eventLabel: String? = null,
    public val action: String,
    public val value: String? = null
) {

    /**
     * The user tapped on Login button in mylist page.
     * @property category "Wishlist"
     * @property action "Login"
     * @property eventLabel null
     */
    @Serializable
    data object WishlistLogin : Interaction(
        category = "Wishlist",
        eventLabel = null,
        action = "Login",
        value = null
    )
}
