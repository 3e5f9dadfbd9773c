package com.ralnenix.blossom.deals

import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.deals.OGDeals
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.deals.navigation.DealsNavGraphContributor
import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.blossom.deals.ui.CampaignDataStore
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.blossom.deals.ui.banner.DealsCodeReminderBannerActionProvider
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ImageGrid
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchViewModel
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeDetector
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeViewModel
import com.ralnenix.blossom.web.banner.BannerContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import kotlinx.datetime.Instant
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class DealsKoinModuleContributor : KoinModuleContributor {

  /**
   * Registers the deals data stores, url handler, navigation, banner resolver, configurator and
   * view models.
   */
  override fun module() =
      module {
        // DataStore allows one active instance per file, so both stores are singles.
        single<DataStore<HashMap<String, Instant>>>(named(CAMPAIGN_DATA_STORE)) {
          DataStoreFactory.create(
              serializer = JsonDataStoreSerializer6(HashMap()),
              corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback(HashMap())),
              migrations = EmptyMigrations(androidContext()),
              produceFile = JsonDataStoreFileProvider6(androidContext(), CAMPAIGN_DATA_STORE),
          )
        }
        single<DataStore<HashMap<String, Instant>>>(named(CODE_DEAL_DATA_STORE)) {
          DataStoreFactory.create(
              serializer = JsonDataStoreSerializer7(HashMap()),
              corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback(HashMap())),
              migrations = EmptyMigrations(androidContext()),
              produceFile = JsonDataStoreFileProvider7(androidContext(), CODE_DEAL_DATA_STORE),
          )
        }
        // LinkedHashMap (what the stores' updates build) is a HashMap, so the stores serve both.
        single { CampaignDataStore(get(named(CAMPAIGN_DATA_STORE))) }
        single { CodeDealDataStore(get(named(CODE_DEAL_DATA_STORE))) }
        factory { DealsUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
        factory { DealsNavGraphContributor() } bind NavGraphContributor::class
        single { DealsBannerResolver(getConfigStateFlow(), get()) } bind AssortmentPostProcessor.Processor::class
        // The shop pages' banner that reminds of the last code a game revealed.
        factory { DealsCodeReminderBannerActionProvider(get(), get(), get(), getConfigFlow(), androidContext()) } bind BannerContributor::class
        // The SDK's deals part, from the SDK instance the app module holds.
        single<OGDeals> { get<OGAppKitImpl>().deals() }
        single { DealsConfigurator(get(), get(), get(), getConfigFlow(), getCoroutineScope()) } bind PostCreate::class
        // DealsScreen passes its DealsRoute as the Koin parameter; the view model takes its id.
        viewModel { (route: DealsRoute) ->
          DealsViewModel(get(), route.campaignId, get(), get(), get(), get(), get(), get(), get())
        }
        // The scratch game passes its grid and the share of cells to scratch free.
        viewModel { (grid: ImageGrid, minScratchPercentage: Float) -> ScratchViewModel(grid, minScratchPercentage) }
        viewModel { ShakeViewModel(ShakeDetector(androidContext()), SHAKE_COUNT, get()) }
      }

  /**
   * Lists the network contributor as a dependency so its module is provided before the
   * definitions here resolve their arguments.
   */
  override fun dependencies(): List<Class<out KoinModuleContributor>> =
      listOf(NetworkKoinModuleContributor::class.java)

  private companion object {
    const val CAMPAIGN_DATA_STORE = "deals_campaigns"
    const val CODE_DEAL_DATA_STORE = "deals_code_deals"
    // One shake reveals the deal.
    const val SHAKE_COUNT = 1
  }
}
