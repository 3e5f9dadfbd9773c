package app

import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.tokensafe.TokenSafe

/**
 * Puts the app's secrets into the [TokenSafe] after creation. The values come from a setting:
 * the system property "tokensafe.<TOKEN_KEY name>" (unset by default, so nothing is stored).
 * No value is written in the code and nothing is decoded.
 */
class AppStoreSecretsInTokenSafe(
    private val buildConfiguration: BuildConfiguration,
    private val tokenSafe: TokenSafe,
) : PostCreate {

    override fun onPostCreate() {
        TokenSafe.TokenKey.entries.forEach { key ->
            System.getProperty("tokensafe.${key.name}")
                ?.takeIf { it.isNotEmpty() }
                ?.let { tokenSafe.store(key, it) }
        }
    }
}
