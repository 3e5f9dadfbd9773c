/*
 * Formats a price held in minor units as currency text in the tenant's locale, optionally prefixed
 * by a localized label, and returns an empty string when input is missing.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import java.text.NumberFormat
import java.util.Currency

class SearchSuggestionPriceFormatter(
    private val tenantRepository: TenantRepository,
    private val l10n: OGL10n
) : PriceFormatter {

    override fun format(currencyCode: String?, amount: Int?, withPrefix: Boolean): String {

        // A null or blank code or a null amount short-circuits to an empty string.
        return if (
            currencyCode == null || currencyCode.isBlank() ||
            amount == null
        ) {
            ""
        } else {
            val tenantLocale = tenantRepository.tenant.getLocale()
            val formatter = NumberFormat.getCurrencyInstance(tenantLocale)
            // The given currency replaces the locale's default, while the locale still sets
            // separators.
            formatter.currency = Currency.getInstance(currencyCode)

            val prefix =
                if (withPrefix) {
                    "${l10n.resolve("search.suggestions.price.prefix")} "
                } else {
                    ""
                }

            // amount is given in minor currency units
            val price = formatter.format(amount.toDouble() / 100) ?: ""
            // Example: amount 1999 is formatted as 19.99; a blank result also drops the prefix.
            if (price.isNotBlank())
                "$prefix$price"
            else
                ""
        }
    }
}
