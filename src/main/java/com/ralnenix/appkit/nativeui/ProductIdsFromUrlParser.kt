package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider

internal class ProductIdsFromUrlParser(
    private val provider: OGNativeConfigProvider,
) {

    /**
     * The regex is rebuilt from the current config on every access, so a changed pattern applies
     * to the next parse.
     */
    private val regex: Regex
        get() = Regex(pattern = provider.configState.value.productIdRegex)

    /**
     * Parses product IDs from a URL.
     * @param url The raw URL.
     * @return A result object containing the [ProductIds] object with `productId` and `variantId`. Returns a failure if the URL could not be parsed.
     */
    fun parse(url: String): Result<ProductIds> {
        // matchEntire requires the whole URL to match, not only part of it.
        val matchResult = regex.matchEntire(url)
        val productIds = matchResult?.groups?.let {
            try {
                // The pattern must define a productId named group, and variantId is optional.
                // Looking up a group name the pattern lacks throws IllegalArgumentException, which
                // is turned into null here.
                it["productId"]?.value?.let { productId ->
                    val variantId = try {
                        it["variantId"]?.value
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    ProductIds(productId, variantId)
                }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        return if (productIds != null) {
            Result.Success(value = productIds)
        } else {
            Result.Failure(
                failure = IllegalArgumentException(
                    "Could not parse product IDs from URL ($url) using regex ($regex). Check the URL or the regex passed in the configuration.",
                ),
            )
        }
    }

    data class ProductIds(
        val productId: String,
        val variantId: String?,
    )
}
