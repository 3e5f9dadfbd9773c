package com.ralnenix.appkit.tracking.event;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

/**
 * Each constant's value is the exact string sent to tracking, so renaming a constant does not
 * change the sent value, but editing its string does.
 */
public enum PageType {
    Account("Account"),
    CountryOverview("CountryOverview"),
    BraFittingGuide("BraFittingGuide"),
    CatalogScanner("CatalogScanner"),
    CategoryOverview("CategoryOverview"),
    Deals("Deals"),
    Error("Error"),
    Inbox("Inbox"),
    Search("Search"),
    StoreLocator("StoreLocator"),
    Onboarding("Onboarding"),
    Cart("Cart"),
    Checkout("Checkout"),
    Homepage("Homepage"),
    Login("Login"),
    OrderConfirmation("OrderConfirmation"),
    ProductDetail("ProductDetail"),
    ProductListing("ProductListing"),
    SearchResult("SearchResult"),
    CustomerRegistration("CustomerRegistration"),
    Wishlist("Wishlist");

    private static final EnumEntries ENTRIES = DecodeUtils.enumEntries(values());
    private final String value;

    PageType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
