package app

import com.ralnenix.blossom.assortment.AssortmentKoinModuleContributor
import com.ralnenix.blossom.base.BaseKoinModuleContributor
import com.ralnenix.blossom.ogkitcompat.wittextras.WittExtrasKoinModuleKt
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * Koin contributor for the app. dependencies() names the contributors whose modules must be in
 * place before this one.
 */
class AppModuleContributor : KoinModuleContributor {

    override fun dependencies(): List<Class<*>?> {
        return listOf(
            BaseKoinModuleContributor::class.java,
            com.ralnenix.blossom.assortment.AssortmentKoinModuleContributor::class.java,
        )
    }

    override fun modules(): List<Module?> {
        val module = Module(false)
        // AppFunction id 0 registers the app singletons into this fresh module. The module is then
        // returned together with the extras module.
        AppFunction(0).invoke(module)
        return listOf(module, WittExtrasKoinModuleKt.getWittExtrasKoinModule())
    }
}
