/*
 * Fills a Koin module with definitions chosen by an integer id. This lets one class stand in for
 * several module-building lambdas. Every definition is a singleton bound to PostCreate, so these
 * classes can be looked up together as PostCreate instances.
 */
package com.ralnenix.blossom.ogkitcompat

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedNetShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnPurchaseCompletedShopEvent
import com.ralnenix.blossom.ogkitcompat.shop.EmitTrackEventOnTrackingShopEvent
import com.ralnenix.blossom.ogkitcompat.wittextras.WittInvalidateCartTabAfterPurchase
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Fills a Koin module by [classId]: 20 the shop event emitters (ExtShop module), 21 the Witt
 * extras. Each is a [PostCreate], so PostCreateSetup starts it once Koin is up.
 */
class `MainActivity$$ExternalSyntheticLambda2`(private val classId: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // An id not listed here leaves the module unchanged.
        when (classId) {
            20 -> {
                // Each get() is resolved from Koin when the singleton is first created.
                // getCoroutineScope supplies the coroutine scope the emitter runs in.
                module.single { EmitTrackEventOnTrackingShopEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
                module.single { EmitTrackEventOnPurchaseCompletedShopEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
                module.single { EmitTrackEventOnPurchaseCompletedNetShopEvent(get(), getCoroutineScope(), get()) } bind PostCreate::class
            }
            21 -> {
                // Takes one more injected dependency than the shop emitters.
                module.single { WittInvalidateCartTabAfterPurchase(get(), get(), getCoroutineScope(), get()) } bind PostCreate::class
            }
        }
    }
}
