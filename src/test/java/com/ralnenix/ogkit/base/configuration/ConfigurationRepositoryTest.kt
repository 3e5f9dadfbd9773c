/*
 * Builds ConfigurationRepository from stub contributors that each emit one fixed list of
 * PartialConfiguration, then reads a feature through getConfigFlow. The tests check three things:
 * merging by priority, the default for a missing feature, and that an empty contributor list is
 * refused. The scope handed to the repository is cancelled after each test.
 */
package com.ralnenix.ogkit.base.configuration

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.performance.Performance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each stub emits its entries once as a single list and then completes; its priority ranks it
     * against the other stubs.
     */
    private fun source(priority: Int, vararg entries: PartialConfiguration) = object : ConfigurationContributor {
        override val partialConfigurations = flowOf(entries.toList())
        override val priority = priority
    }

    private fun repository(vararg contributors: ConfigurationContributor) =
        ConfigurationRepository(contributors.toList(), emptyList(), scope, Performance(ArrayList()))

    @After
    fun stop() = scope.cancel()

    @Test
    fun theHigherPriorityWinsForTheSameKeyAndOtherKeysMerge() = runBlocking {
        val tenantAsset = source(2, PartialConfiguration("baseUrl", """{"web":"https://tenant.example/","api":"https://api.example/"}"""))
        // The value is a bare JSON string; listOf("web") puts it at the web field, as the
        // assertion on config.web expects.
        val remoteConfig = source(3, PartialConfiguration("baseUrl", """"https://remote.example/"""", listOf("web")))
        val baseAsset = source(1, PartialConfiguration("baseUrl", """{"web":"https://base.example/"}"""))

        // The contributors are passed out of priority order, so the result rests on priority and
        // not on list position. web comes from priority 3 over 2 and 1, and api only from the
        // tenant asset.
        val config = repository(remoteConfig, baseAsset, tenantAsset).getConfigFlow<BaseUrlFeatureConfiguration>().first()

        assertEquals("https://remote.example/", config.web)
        assertEquals("https://api.example/", config.api)
    }

    @Test
    fun aMissingFeatureIsItsDefaultInstance() = runBlocking {
        // A contributor with no entries still yields the feature, as its no-argument instance.
        val config = repository(source(1)).getConfigFlow<BaseUrlFeatureConfiguration>().first()

        assertEquals(BaseUrlFeatureConfiguration(), config)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRepositoryNeedsAContributor() {
        // With no contributors, the constructor throws IllegalArgumentException.
        repository()
    }
}
