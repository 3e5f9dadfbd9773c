package com.ralnenix.blossom.productdetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.stefanoq21.material3.navigation.bottomSheet

/**
 * Registers the four product-detail destinations; each route type maps to exactly one entry, so a
 * second registration of the same route class would conflict.
 */
class ProductDetailNavGraphContributor : NavGraphContributor {
    override fun NavGraphBuilder.createNavGraphEntries() {
        composable<ProductDetailRoute> {
            with(currentFeature) {
                FullScreenContainer {
                    ProductDetailScreen()
                }
            }
        }
        composable<ProductReviewsRoute> {
            with(currentFeature) { ProductReviewsScreen() }
        }
        // Shown as a bottom sheet rather than a full screen, so the previous screen stays visible
        // beneath it.
        bottomSheet<AddToBasketSuccessRoute> {
            with(currentFeature) { AddToBasketSuccessScreen() }
        }
        dialog<ModalWebRoute> {
            with(currentFeature) {
                // Dismissing the modal pops it from the back stack, returning to the screen that
                // opened it.
                ModalWebContainer {
                    popBackStack()
                }
            }
        }
    }
}
