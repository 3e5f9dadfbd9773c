package com.ralnenix.blossom.storefinder

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.blossom.productdetail.textFields
import com.ralnenix.ogkit.navigation.Navigator
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Store finder (job D2): the app's store finder link opens the store finder, whose list shows the
 * stores from the stores service (the stub server) without the location button while location is
 * not permitted; an address the geocoder does not know finds nothing, one it finds orders them
 * by distance, and a store opens its details with its opening hours from today on, whose
 * directions open the maps app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RegionGeocoderShadow::class])
class StoreFinderTest {

    @Test
    fun theStoreFinderListsTheStoresByDistanceToASearchedAddressAndAStoreShowsItsDetailsAndDirections() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shell = openShop()
        val accessibility = shadowOf(app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).apply { setEnabled(true) }
        fun announced(text: String) = accessibility.sentAccessibilityEvents.any { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT && text in it.text.map(CharSequence::toString) }
        RegionGeocoderShadow.found = null
        val navigator = GlobalContext.get().get<Navigator>()
        navigator.getWebNavigation(url = "app://openShopFinder", referrer = null)!!.let(navigator::navigate)

        // the list shows its first two stores: in the service's order, then nearest first
        val stores = listOf("Filiale Hamburg Europa Passage", "Filiale München Zentrum", "Partner Wien")
        runUntil(what = "the stores listed") { shownTexts().filter { it in stores } == listOf(stores[0], stores[1]) }
        // location is not permitted (Robolectric grants none): no button for "my location"
        assertFalse(shownTexts().any { it == "Listenansicht anzeigen" || it == "Kartenansicht anzeigen" })

        // the geocoder knows no "Salz"; it then finds Salzburg
        fun search(term: String) = textFields().first().config[SemanticsActions.SetText].action!!(AnnotatedString(term))
        search("Salz")
        runUntil(what = "nothing found") { announced("Keine Vorschläge gefunden") }
        RegionGeocoderShadow.found = listOf(Address(Locale.GERMANY).apply { setAddressLine(0, "Salzburg, Österreich"); latitude = 47.80; longitude = 13.04 })
        search("Salzb")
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
    }
}

/**
 * Robolectric's geocoder answers only lookups without a region, and the store finder looks up
 * within its region: this shadow answers that lookup with [found], or with no address while [found]
 * is null.
 */
@Implements(Geocoder::class)
class RegionGeocoderShadow {
    @Implementation
    fun getFromLocationName(name: String, max: Int, lowerLeftLat: Double, lowerLeftLon: Double, upperRightLat: Double, upperRightLon: Double, listener: Geocoder.GeocodeListener) {
        listener.onGeocode(found.orEmpty().take(max))
    }

    companion object {
        var found: List<Address>? = null
    }
}
