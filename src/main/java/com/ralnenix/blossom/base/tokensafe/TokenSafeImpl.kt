/*
 * Keeps tokens in memory, mapping each environment name to its own key-value map; enum-keyed calls
 * delegate to the string-keyed ones by constant name.
 */
package com.ralnenix.blossom.base.tokensafe

import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey

internal class TokenSafeImpl : TokenSafe {
    private val tokens = mutableMapOf<String?, MutableMap<String, String?>>()

    override fun getToken(key: TokenKey): String? =
        getCustomToken(key.name)

    override fun store(key: TokenKey, value: String?) =
        storeCustom(key.name, value, TokenSafe.DEFAULT_ENVIRONMENT)

    override fun storeConfig(key: TokenKey, value: String?) =
        storeCustom(key.name, value, "config")

    /**
     * Looks only in the default environment, so values written with storeConfig or another
     * environment are not returned here.
     */
    override fun getCustomToken(key: String): String? =
        tokens[TokenSafe.DEFAULT_ENVIRONMENT]?.get(key)

    override fun storeCustom(key: String, value: String?, environment: String?) {
        tokens.getOrPut(environment) { HashMap() } [key] = value
    }
}
