/*
 * Builds the bottom tab bar's five entries and attaches live badge counts to them. A localization
 * flow produces the plain entries with no badges, and those are combined with the customer's cart
 * and wishlist counts, the voucher badge counter and the login state to form the published menu.
 * Only the cart, wishlist and profile entries ever get a badge. The login feature config is read
 * by its current value at each emission and is not a source of the combination, so a change to it
 * alone does not re-emit the menu.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.appkit.l10n.getString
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
 * Provides the tab bar contents; tabIds and firstTabId are fixed, while bottomNavigationMenu
 * changes as labels and badges change.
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
     * Each localization emission rebuilds all five entries in the same order as tabIds, so labels
     * are looked up again after a language change. Icons are lambdas that fetch the theme's
     * inactive and active tab painters when called. Each title is also used as the content
     * description. Every badgeCount starts as null and is filled in downstream.
     */
    private val navigationMenus: Flow<List<BottomNavigationMenuEntry>> =
        l10n.asFlow().map { localization ->
            listOf(
                BottomNavigationMenuEntry(
                    id = "shop",
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab1.getPainter() },
                    selectedIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab1.getPainter() },
                    title = LabelSource.String(getString("navigation.shop.title")),
                    contentDescription = LabelSource.String(getString("navigation.shop.title")),
                    testTag = "navigation_button_home",
                    badgeCount = null,
                ),
                BottomNavigationMenuEntry(
                    id = "assortment",
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab2.getPainter() },
                    selectedIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab2.getPainter() },
                    title = LabelSource.String(getString("navigation.assortment.title")),
                    contentDescription = LabelSource.String(getString("navigation.assortment.title")),
                    testTag = "navigation_button_assortment",
                    badgeCount = null,
                ),
                BottomNavigationMenuEntry(
                    id = "wishlist",
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab3.getPainter() },
                    selectedIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab3.getPainter() },
                    title = LabelSource.String(getString("navigation.wishlist.title")),
                    contentDescription = LabelSource.String(getString("navigation.wishlist.title")),
                    testTag = "navigation_button_wishlist",
                    badgeCount = null,
                ),
                BottomNavigationMenuEntry(
                    id = "cart",
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab4.getPainter() },
                    selectedIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab4.getPainter() },
                    title = LabelSource.String(getString("navigation.cart.title")),
                    contentDescription = LabelSource.String(getString("navigation.cart.title")),
                    testTag = "navigation_button_cart",
                    badgeCount = null,
                ),
                BottomNavigationMenuEntry(
                    id = "profile",
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.inactiveTab5.getPainter() },
                    selectedIcon = AssetDefinition.Painter { Theme.assets.__24x24.tabBar.activeTab5.getPainter() },
                    title = LabelSource.String(getString("navigation.profile.title")),
                    contentDescription = LabelSource.String(getString("navigation.profile.title")),
                    testTag = "navigation_button_profile",
                    badgeCount = null,
                )
            )
        }


    /**
     * combine emits nothing until all four sources have emitted at least once. After that, a
     * change in any one of them rebuilds the menu from the latest value of each.
     */
    override val bottomNavigationMenu: Flow<List<BottomNavigationMenuEntry>> =
        combine(
            navigationMenus,
            customerRepository.badges,
            voucher.badgeCounter,
            userDispatcher.login,
        ) { menu, badges, customerBadgeCount, loggedIn ->
            menu.map {
                // Entries are matched by the same id strings used in tabIds, so renaming a tab
                // here without renaming it there leaves it without its badge. Shop and assortment
                // pass through unchanged. For cart and wishlist, takeIf turns a count of zero or
                // less into null, which means no badge: a cart count of 0 shows nothing and a
                // count of 3 shows 3.
                when (it.id) {
                    "cart" ->
                        it.copy(badgeCount = badges.cartItemCount.takeIf { count -> count > 0 })

                    "wishlist" ->
                        it.copy(badgeCount = badges.wishlistItemCount.takeIf { count -> count > 0 })

                    "profile" ->
                        it.copy(
                            badgeCount = when {
                                // A positive voucher count takes priority over the login-based
                                // marker. A count of 2 shows 2 whether or not the user is logged
                                // in, while a null or zero count falls through to the next case.
                                customerBadgeCount != null && customerBadgeCount > 0 -> {
                                    // The voucher count itself becomes the profile badge number.
                                    customerBadgeCount
                                }
                                // -1 shows a badge without a number
                                loggedIn && loginConfig.value.showTabBarBadge -> {
                                    -1
                                }
                                else -> {
                                    // No profile badge appears when the voucher count is null or
                                    // zero and either the user is logged out or the config's
                                    // showTabBarBadge is false.
                                    null
                                }
                            }
                        )

                    else -> it
                }
            }
        }
}
