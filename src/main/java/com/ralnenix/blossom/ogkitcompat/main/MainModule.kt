package com.ralnenix.blossom.ogkitcompat.main

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnTrackingShopEvent
import com.ralnenix.blossom.ogkitcompat.wittextras.WittInvalidateCartTabAfterPurchase
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val MainModule: Module = module {
    // The other platform definitions in this module resolve this Application.
    single { androidContext().applicationContext as Application }
    single { get<Application>().assets }
    single { Handler(Looper.getMainLooper()) }
    single { get<Application>().packageManager }
    single { get<Application>().resources }
    single { PreferenceManager.getDefaultSharedPreferences(get<Application>()) }
    // A factory, so each request gets a new SupervisorJob.
    factory { SupervisorJob() }
    single { EmitTrackEventOnTrackingShopEvent(get(), getCoroutineScope(), get()) }
    single { EmitTrackEventOnPurchaseCompletedShopEvent(get(), getCoroutineScope(), get()) }
    single { EmitTrackEventOnPurchaseCompletedNetShopEvent(get(), getCoroutineScope(), get()) }
    single { WittInvalidateCartTabAfterPurchase(get(), get(), getCoroutineScope(), get()) }
}
