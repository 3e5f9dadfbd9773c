/*
 * Decodes a service-navigation response with the app's lenient JSON setup and converts its entries
 * with the converter from Koin. The whole menu is then compared with one expected list, so the
 * order, the nesting and the kind of label source of every entry all count.
 */
package com.ralnenix.blossom.account.navigation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.blossom.account.api.ServiceNavigationData
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.base.util.lenientJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The account menu (job C1): a service-navigation response, as the app reads it, becomes the menu's
 * entries; an entry without any label is left out and a translation key wins over a label.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceEntryToUiServiceEntryConverterTest {

    @Test
    fun aServiceNavigationResponseBecomesTheMenuSectionsAndEntries() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        // The section holds three links: one with a label and a URL, one with only a URL, and one
        // with an l10n key and a label but no URL.
        val response = """{"navigationEntries":[{"type":"section","label":"Mein Konto","children":[
            {"type":"link","label":"Bestellungen","url":"http://127.0.0.1:8089/orders"},
            {"type":"link","url":"http://127.0.0.1:8089/unnamed"},
            {"type":"link","l10n":"account.vouchers","label":"Gutscheine"}]}]}"""
        val entries = lenientJson.decodeFromString(ServiceNavigationData.serializer(), response).navigationEntries

        val menu = GlobalContext.get().get<ApiServiceEntryToUiServiceEntryConverter>().convert(entries)

        // Expected: the unlabelled link is gone, the other two keep their order inside the
        // section, and the vouchers entry carries its key as a ResourceName. Its URL is empty
        // because the response gave it none.
        assertEquals(
            listOf(
                UIServiceEntry.Section(
                    LabelSource.String("Mein Konto"),
                    listOf(
                        UIServiceEntry.Text(LabelSource.String("Bestellungen"), "http://127.0.0.1:8089/orders"),
                        UIServiceEntry.Text(LabelSource.ResourceName("account.vouchers"), ""),
                    ),
                ),
            ),
            menu,
        )
    }
}
