/*
 * Checks how KoinInitializer orders the modules of KoinModuleContributor instances. Each
 * contributor's module must come after the modules of the contributors it names in dependencies().
 * A dependency cycle must fail with a message naming only the contributors in the cycle. The
 * private getModules is reached through reflection.
 */
package com.ralnenix.ogkit.base.koin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException

class ContributorA : KoinModuleContributor {
    override fun module(): Module = moduleA
}

class ContributorB : KoinModuleContributor {
    override fun dependencies() = listOf(ContributorA::class.java)
    override fun module(): Module = moduleB
}

class ContributorC : KoinModuleContributor {
    override fun dependencies() = listOf(ContributorB::class.java)
    override fun module(): Module = moduleC
}

/**
 * CycleX and CycleY name each other as dependencies and declare no module, so neither can be
 * placed first.
 */
class CycleX : KoinModuleContributor {
    override fun dependencies() = listOf(CycleY::class.java)
}

class CycleY : KoinModuleContributor {
    override fun dependencies() = listOf(CycleX::class.java)
}

/**
 * One module per contributor, so the returned list shows the order the contributors were placed
 * in.
 */
private val moduleA = Module(false)
private val moduleB = Module(false)
private val moduleC = Module(false)

@RunWith(RobolectricTestRunner::class)
class KoinInitializerTest {

    @Suppress("UNCHECKED_CAST")
    private fun order(vararg contributors: KoinModuleContributor): List<Module> {
        // getModules is private and takes a Sequence, so it is looked up by that parameter type
        // and made accessible.
        val getModules = KoinInitializer::class.java.getDeclaredMethod("getModules", Sequence::class.java)
        getModules.isAccessible = true
        try {
            return getModules.invoke(KoinInitializer(), contributors.asSequence()) as List<Module>
        } catch (e: InvocationTargetException) {
            // Reflection wraps what getModules throws; unwrapping lets callers see the
            // IllegalStateException itself.
            throw e.targetException
        }
    }

    @Test
    fun contributorsComeOutAfterTheirDependencies() {
        // The contributors are given as C, B, A, yet the modules must come out as A, B, C.
        assertEquals(listOf(moduleA, moduleB, moduleC), order(ContributorC(), ContributorB(), ContributorA()))
    }

    @Test
    fun aCycleStopsTheStartAndNamesItsContributors() {
        val error = runCatching { order(ContributorA(), CycleX(), CycleY()) }.exceptionOrNull()
        assertTrue(error.toString(), error is IllegalStateException)
        assertTrue(error!!.message!!, error.message!!.contains("CycleX") && error.message!!.contains("CycleY"))
        // ContributorA has no part in the cycle, so the message must not name it.
        assertTrue(error.message!!, !error.message!!.contains("ContributorA"))
    }
}
