/*
 * Lists BaseKoinModuleContributor as a dependency and registers one Sharing singleton, whose
 * ActivityListener Koin resolves when Sharing is first requested.
 */
package com.ralnenix.ogkit.sharing

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.dsl.module

internal class SharingKoinModuleContributor: KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(BaseKoinModuleContributor::class.java)

    override fun module() = module {
        single {
            Sharing(
                activityListener = get()
            )
        }
    }
}
