/*
 * Hands AssetsFilesTenantsProvider a context whose assets come from a temporary zip laid out like
 * an APK, with the given files under assets/config/. It checks which file names become tenants and
 * that a tenant file without supportedLocales makes reading fail.
 */
package com.ralnenix.ogkit.base.tenant

import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tenant files (job A4): `config/xx.json`, `XX.json` and `xx-XX.json` are tenants named by the file,
 * other names are skipped, and a tenant file without its supported locales stops the start.
 */
@RunWith(RobolectricTestRunner::class)
class AssetsFilesTenantsProviderTest {

    /** The tenants read from an app whose assets hold [files] under config/. */
    private fun tenantsOf(files: Map<String, String>): List<Tenant> {
        // The temporary archive is deleted when the JVM exits.
        val apk = File.createTempFile("tenants", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            files.forEach { (name, json) ->
                zip.putNextEntry(ZipEntry("assets/config/$name"))
                zip.write(json.toByteArray())
                zip.closeEntry()
            }
        }
        // A fresh AssetManager built through its hidden constructor and addAssetPath sees only the
        // zip's files, not the app's own assets.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        // Only getAssets is overridden; every other call goes to the application context.
        val context = object : ContextWrapper(ApplicationProvider.getApplicationContext()) {
            override fun getAssets(): AssetManager = assets
        }
        return AssetsFilesTenantsProvider(context).tenants
    }

    private fun tenant(name: String) = """{"displayName": "Shop $name", "supportedLocales": ["de-AT"]}"""

    @Test
    fun fileNamesGiveTheTenantsAndATenantWithoutLocalesStopsTheStart() {
        // Expected: "de" (two lower), "CH" (two upper) and "de-AT" are kept. "base", "de_DE"
        // (underscore), "DE-de" (cases swapped), "fr-fr" (both lower) and "deu" (three letters)
        // are skipped.
        val names = listOf("de", "CH", "de-AT", "base", "de_DE", "DE-de", "fr-fr", "deu")
        val tenants = tenantsOf(names.associate { "$it.json" to tenant(it) })
        assertEquals(setOf("de", "CH", "de-AT"), tenants.map { it.identifier }.toSet())
        assertEquals("Shop de-AT", tenants.single { it.identifier == "de-AT" }.displayName)

        // A file with displayName but no supportedLocales throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { tenantsOf(mapOf("at.json" to """{"displayName": "Österreich"}""")) }
    }
}
