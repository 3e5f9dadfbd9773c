package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.l10n.navigation
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.ogkitcompat.customer.VoucherBadgeCounterDataSource
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuEntry
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Supplies the five bottom navigation tabs and their badges. Labels come from localization, cart
 * and wishlist counts from the customer repository, and the profile badge from the voucher count
 * and login state.
 */
class BlossomBottomNavigationMenuProvider(
    customerRepository: CustomerRepository,
    voucher: VoucherBadgeCounterDataSource,
    userDispatcher: UserDispatcher,
    loginConfig: StateFlow<LoginFeatureConfig>,
    l10n: OGL10n,
) : BottomNavigationMenuProvider {


    /**
     * Reference to tab IDs
     */
    override val tabIds: List<String> = listOf(
        "shop",
        "assortment",
        "wishlist",
        "cart",
        "profile",
    )

    /**
     * Reference to first tab ID
     */
    override val firstTabId: String = "shop"


    /**
     * The list is rebuilt on every localization emission so labels follow the current language.
     * Entry order matches tabIds, and each id must match a string in tabIds and the ids matched
     * when badges are applied below.
     */
    private val navigationMenus: Flow<List<BottomNavigationMenuEntry>> =
        l10n.asFlow().map { localization ->
            listOf(
                BottomNavigationMenuEntry(
                    id = "shop",
                    inactiveTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.inactiveTab1.painter },
                    activeTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.activeTab1.painter },
                    label = LabelSource.String(getString("navigation.shop.title")),
                    contentDescriptionLabel = LabelSource.String(getString("navigation.shop.title")),
                    accessibilityId = "navigation_button_home"
                ),
                BottomNavigationMenuEntry(
                    id = "assortment",
                    inactiveTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.inactiveTab2.painter },
                    activeTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.activeTab2.painter },
                    label = LabelSource.String(localization.navigation.assortment.title),
                    contentDescriptionLabel = LabelSource.String(localization.navigation.assortment.title),
                    accessibilityId = "navigation_button_assortment"
                ),
                BottomNavigationMenuEntry(
                    id = "wishlist",
                    inactiveTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.inactiveTab3.painter },
                    activeTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.activeTab3.painter },
                    label = LabelSource.String(getString("navigation.wishlist.title")),
                    contentDescriptionLabel = LabelSource.String(getString("navigation.wishlist.title")),
                    accessibilityId = "navigation_button_wishlist"
                ),
                BottomNavigationMenuEntry(
                    id = "cart",
                    inactiveTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.inactiveTab4.painter },
                    activeTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.activeTab4.painter },
                    label = LabelSource.String(getString("navigation.cart.title")),
                    contentDescriptionLabel = LabelSource.String(getString("navigation.cart.title")),
                    accessibilityId = "navigation_button_cart"
                ),
                BottomNavigationMenuEntry(
                    id = "profile",
                    inactiveTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.inactiveTab5.painter },
                    activeTabIcon = AssetDefinition.Painter { Theme.assets._24x24.tabBar.activeTab5.painter },
                    label = LabelSource.String(getString("navigation.profile.title")),
                    contentDescriptionLabel = LabelSource.String(getString("navigation.profile.title")),
                    accessibilityId = "navigation_button_profile"
                )
            )
        }


    /**
     * Recomputes the menu whenever localization, customer badges, voucher count or login state
     * emits. combine waits until every source has emitted once, so nothing is shown before all
     * four have a value.
     */
    override val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>> =
        combine(
            navigationMenus,
            customerRepository.badges,
            voucher.badgeCounter,
            userDispatcher.login,
        ) { menu, badges, customerBadgeCount, loggedIn ->
            menu.map {
                // Only cart, wishlist and profile carry badges; shop and assortment pass through
                // unchanged. A count of zero becomes null, so no badge is drawn rather than a "0".
                when (it.id) {
                    "cart" ->
                        it.copy(badgeCount = badges.cartItemCount.takeIf { count -> count > 0 })

                    "wishlist" ->
                        it.copy(badgeCount = badges.wishlistItemCount.takeIf { count -> count > 0 })

                    "profile" ->
                        it.copy(
                            badgeCount = when {
                                // Voucher count takes precedence over the login badge: any
                                // positive count is shown as a number, even when the user is
                                // logged out.
                                customerBadgeCount > 0 -> {
                                    customerBadgeCount
                                }
                                // -1 shows a badge without a number
                                loggedIn && loginConfig.value.showTabBarBadge -> {
                                    -1
                                }
                                else -> {
                                    // Logged out with no vouchers, or the badge disabled in the
                                    // login config, shows no profile badge.
                                    null
                                }
                            }
                        )

                    else -> it
                }
            }
        }
}
