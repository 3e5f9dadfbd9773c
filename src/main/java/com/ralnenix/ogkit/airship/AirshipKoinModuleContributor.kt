/*
 * Registers one Koin singleton AirshipProvider built with getCoroutineScope's scope, so all
 * consumers share one takeoff flow.
 */
package com.ralnenix.ogkit.airship

import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.module

class AirshipKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {

        single { AirshipProvider(getCoroutineScope()) }

    }

}
