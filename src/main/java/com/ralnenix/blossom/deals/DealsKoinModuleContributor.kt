package com.ralnenix.blossom.deals

import com.ralnenix.blossom.deals.navigation.DealsRoute
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.network.NetworkKoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

class DealsKoinModuleContributor : KoinModuleContributor {

  /**
   * Registers the deals repositories and view models. Repositories are factories, so every
   * injection builds a new instance; each takes two injected constructor arguments.
   */
  override fun module() =
      module {
        factory<CategoriesRepository> { DefaultCategoriesRepository(get(), get()) }
        factory<CampaignRepository> { DefaultCampaignRepository(get(), get()) }
        factory<OfferRepository> { DefaultOfferRepository(get(), get()) }
        // DealsScreen passes its DealsRoute as the Koin parameter; the view model takes its id.
        viewModel { (route: DealsRoute) ->
          DealsViewModel(get(), route.campaignId, get(), get(), get(), get(), get(), get(), get())
        }
        viewModelOf(::DealDetailsViewModel)
        viewModelOf(::DealShareViewModel)
        viewModelOf(::BlossomViewModel)
      }

  /**
   * Lists the network contributor as a dependency so its module is provided before the
   * repositories here resolve their arguments.
   */
  override fun dependencies(): List<Class<out KoinModuleContributor>> =
      listOf(NetworkKoinModuleContributor::class.java)
}
