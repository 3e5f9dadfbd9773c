/*
 * Starts the app process, so the catalog in Koin is built from its contributors, then queries it
 * through a CatalogScope wrapping that catalog. A key with a null id for PrimaryButtonSpec must
 * yield an emitter. A key for SwitchSpec with an id that no contributor registers must yield null.
 */
package com.ralnenix.ogkit.ui.catalog

import app.startAppProcess
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SwitchSpec
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The element catalog (job E7) as the start builds it from the contributors in Koin. */
@RunWith(RobolectricTestRunner::class)
class ElementCatalogTest {

    @Test
    fun theAppsRenderersAreInTheCatalogAndAnUnregisteredSpecHasNone() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val catalog = GlobalContext.get().get<MutableElementCatalog>()
        val scope = CatalogScope(catalog)

        assertNotNull(catalog.getScopedEmitter(scope, MutableElementCatalog.Key(null, PrimaryButtonSpec::class.java)))
        assertNull(catalog.getScopedEmitter(scope, MutableElementCatalog.Key("no such id", SwitchSpec::class.java)))
    }
}
