package com.ralnenix.blossom.storefinder

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.textFields
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.navigation.Navigator
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Store finder (job D2): the app's store finder link opens the store finder, whose list shows the
 * stores from the stores service (the stub server) without the location button while location is
 * not permitted; an address the geocoder finds orders them by distance, and a store opens its
 * details with its opening hours from today on, whose directions open the maps app.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {

    @Test
    fun theStoreFinderListsTheStoresByDistanceToASearchedAddressAndAStoreShowsItsDetailsAndDirections() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shell = openShop()
        // the geocoder of Robolectric finds Salzburg
        val geocoder = Geocoder(app)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.GERMANY).apply { setAddressLine(0, "Salzburg, Österreich"); latitude = 47.80; longitude = 13.04 }))
        loadKoinModules(module { factory { AddressRepository(geocoder, getConfigStateFlow()) } })
        try {
            val navigator = GlobalContext.get().get<Navigator>()
            navigator.getWebNavigation(url = "app://openShopFinder", referrer = null)!!.let(navigator::navigate)

            // the list shows its first two stores: in the service's order, then nearest first
            val stores = listOf("Filiale Hamburg Europa Passage", "Filiale München Zentrum", "Partner Wien")
            runUntil(what = "the stores listed") { shownTexts().filter { it in stores } == listOf(stores[0], stores[1]) }
            // location is not permitted (Robolectric grants none): no button for "my location"
            assertFalse(shownTexts().any { it == "Listenansicht anzeigen" || it == "Kartenansicht anzeigen" })

            textFields().first().config[SemanticsActions.SetText].action!!(AnnotatedString("Salz"))
            runUntil(what = "the address found") { "Salzburg, Österreich" in shownTexts() }
            assertTrue(tapText("Salzburg, Österreich"))
            runUntil(what = "the stores by distance") { shownTexts().filter { it in stores } == listOf(stores[1], stores[2]) }

            assertTrue(tapText("Filiale München Zentrum"))
            runUntil(what = "the store's details") { shownTexts().containsAll(listOf("Kaufingerstraße 9", "09:30 - 20:00", "Geschlossen")) }
            // the week starts today; days without hours show as closed
            val today = listOf("Sonntag", "Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag")[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
            assertEquals(today, shownTexts().let { it[it.indexOf("Öffnungszeiten") + 1] })
            assertTrue(tapText("Auf der Karte anzeigen"))
            runUntil(what = "the directions dialog") { "Öffnen" in shownTexts() }
            assertTrue(tapText("Öffnen"))
            assertEquals(Uri.parse("google.navigation:q=48.1381,11.5731"), nextStarted(app, shell).data)
        } finally {
            loadKoinModules(module { factory { AddressRepository(Geocoder(androidContext()), getConfigStateFlow()) } })
        }
    }
}
