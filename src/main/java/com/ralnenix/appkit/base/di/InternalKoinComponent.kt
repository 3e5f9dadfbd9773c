/*
 * Makes SDK components resolve from the SDK's own Koin application, not Koin's global context.
 */
package com.ralnenix.appkit.base.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface InternalKoinComponent : KoinComponent {
    override fun getKoin(): Koin = InternalKoinContext.koinApplication.koin
}
