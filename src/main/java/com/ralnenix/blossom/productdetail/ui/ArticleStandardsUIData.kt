/*
 * Turns an ArticleStandards category into the ArticleStandardsCategoryUIData that the product
 * detail screen shows. A when over the category picks a pair of l10n keys and a pair of Theme
 * asset entries, resolves the strings, and packs all four values into the result. Because the
 * function is @Composable, it can be called only from composable code.
 */
package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Maps the category to its localized title and detail and its 24x24 and 44x44 icons.
 */
@Composable
fun ArticleStandards.Category.toUIData(): ArticleStandardsCategoryUIData {
    // Declared without values so that each branch of the when below sets them once; a val assigned
    // twice or left unset in some branch fails to compile.
    val title: String
    val detail: String
    val icon44x44: AssetDefinition
    val icon24x24: AssetDefinition

    // The when has no else branch, so the compiler accepts the return only when every category is
    // covered; adding a category means adding a branch that sets all four values.
    when (this) {
        // Each branch follows one pattern: the category's l10n keys end in .title and .detail, and
        // the same asset name is read from the 24x24 and 44x44 sets.
        ArticleStandards.Category.OrganicMaterials -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.organicMaterials.title")
            detail =
                l10n.resolve("productDetail.information.articleStandards.categories.organicMaterials.detail")
            icon24x24 = Theme.assets.__24x24.pdp.organicMaterials
            icon44x44 = Theme.assets.__44x44.pdp.organicMaterials
        }

        ArticleStandards.Category.RecycledMaterials -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.recycledMaterials.title")
            detail = l10n.resolve("productDetail.information.articleStandards.categories.recycledMaterials.detail")
            icon24x24 = Theme.assets.__24x24.pdp.recycledMaterials
            icon44x44 = Theme.assets.__44x44.pdp.recycledMaterials
        }

        ArticleStandards.Category.AnimalWelfare -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.animalWelfare.title")
            detail = l10n.resolve("productDetail.information.articleStandards.categories.animalWelfare.detail")
            icon24x24 = Theme.assets.__24x24.pdp.animalWelfare
            icon44x44 = Theme.assets.__44x44.pdp.animalWelfare
        }

        ArticleStandards.Category.ResponsiblySourcedMaterials -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.responsiblySourcedMaterials.title")
            detail = l10n.resolve("productDetail.information.articleStandards.categories.responsiblySourcedMaterials.detail")
            icon24x24 = Theme.assets.__24x24.pdp.responsiblySourcedMaterials
            icon44x44 = Theme.assets.__44x44.pdp.responsiblySourcedMaterials
        }

        ArticleStandards.Category.ImprovedProduction -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.improvedProduction.title")
            detail = l10n.resolve("productDetail.information.articleStandards.categories.improvedProduction.detail")
            icon24x24 = Theme.assets.__24x24.pdp.improvedProduction
            icon44x44 = Theme.assets.__44x44.pdp.improvedProduction
        }

        ArticleStandards.Category.SupportingSocialInitiatives -> {
            title = l10n.resolve("productDetail.information.articleStandards.categories.supportingSocialInitiatives.title")
            detail = l10n.resolve("productDetail.information.articleStandards.categories.supportingSocialInitiatives.detail")
            icon24x24 = Theme.assets.__24x24.pdp.supportSocialInitiatives
            icon44x44 = Theme.assets.__44x44.pdp.supportSocialInitiatives
        }
    }

    // The 24x24 asset becomes smallIcon and the 44x44 asset becomes largeIcon; for AnimalWelfare,
    // smallIcon is the 24x24 animalWelfare asset.
    return ArticleStandardsCategoryUIData(
        title = title,
        detail = detail,
        smallIcon = icon24x24,
        largeIcon = icon44x44,
    )
}
