/*
 * Declares a store for string tokens, reached either through fixed TokenKey constants or through
 * free-form string keys, with each value written under a named environment.
 */
package com.ralnenix.blossom.base.tokensafe

interface TokenSafe {
    enum class TokenKey {
        NAVIGATION_ASSORTMENT_API_KEY,
        NAVIGATION_ASSORTMENT_AUTH,
        NAVIGATION_SERVICE_API_KEY,
        NAVIGATION_SERVICE_AUTH,
        RETRIEVAL_IMAGE_API_KEY,
        RETRIEVAL_DEFAULT_API_KEY,
        RETRIEVAL_DEFAULT_AUTH,
        RETRIEVAL_CATALOG_AUTH,
        RETRIEVAL_IMAGE_DB_AUTH,
        SEARCH_SUGGESTION_API_KEY,
        SHOP_FINDER_AUTH_KEY,
        RETRIEVAL_CONFIG_ACCEPT,
        RETRIEVAL_CONFIG_API_KEY,
        RETRIEVAL_CONFIG_AUTH,
        TRACKING_ADJUST_TOKEN,
        BRA_FITTING_AUTH_KEY,
        DEALS_API_KEY,
    }

    fun getToken(key: TokenKey): String?

    fun store(key: TokenKey, value: String?)

    fun storeConfig(key: TokenKey, value: String?)

    fun getCustomToken(key: String): String?

    fun storeCustom(key: String, value: String?, environment: String?)

    companion object {
        // Environment used by store; TokenSafeImpl also reads getToken and getCustomToken only
        // from this environment.
        const val DEFAULT_ENVIRONMENT = "default"
    }
}
