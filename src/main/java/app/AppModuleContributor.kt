package app

import com.ralnenix.blossom.assortment.AssortmentKoinModuleContributor
import com.ralnenix.blossom.base.BaseKoinModuleContributor
import com.ralnenix.blossom.ogkitcompat.wittextras.WittExtrasKoinModuleKt
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.theme.DefaultSunshineThemeConfiguration
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import org.koin.core.module.Module
import org.koin.dsl.bind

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
        // The app singletons that AppFunction's id 0 registers (its definitions are AppBiFunction's
        // ids 0 to 2; AppFunction itself does not compile). The theme is the app's
        // DefaultSunshineThemeConfiguration. The module is then returned together with the extras
        // module.
        module.single { AppStoreSecretsInTokenSafe(get(), get()) } bind PostCreate::class
        module.single<BuildConfiguration> { AppBuildConfiguration() }
        module.single<SunshineThemeConfiguration> { DefaultSunshineThemeConfiguration(get()) }
        return listOf(module, WittExtrasKoinModuleKt.getWittExtrasKoinModule())
    }
}
