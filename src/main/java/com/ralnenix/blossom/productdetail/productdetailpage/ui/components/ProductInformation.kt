/*
 * Builds the collapsible information sections of a product detail page (description, details,
 * brand, article standards and important information) as Compose UI. ProductInformation unwraps
 * the section data, then hands each section to ProductInfoComponent, which draws a clickable
 * InformationRow header and shows the section body only while expanded. The stateful
 * ProductInfoComponent overload owns the expanded flag and forwards to the stateless overload, so
 * a caller can keep the state itself by calling the stateless one directly. Header clicks first
 * report a tracking event through onEvent and then toggle the flag. Document link clicks in the
 * description also leave through onEvent.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import app.secrets.suffix
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Link
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract
import com.ralnenix.blossom.productdetail.ui.ArticleStandardsSealUIData
import com.ralnenix.blossom.productdetail.ui.ThinHorizontalDivider
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.toUIData
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.BlossomModalBottomSheet
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthM
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

/**
 * Stateful entry point: keeps its own expanded flag and delegates all drawing to the overload that
 * takes expanded. Kotlin picks this overload whenever no expanded argument is passed, which is how
 * ProductInformation calls it.
 */
@Composable
fun ProductInfoComponent(
    title: String,
    icons: List<Painter> = emptyList(),
    isLoading: Boolean,
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the flag across recomposition and saved-instance-state restore, so a
    // section opened before a rotation stays open. Every section starts collapsed.
    val expanded = rememberSaveable { mutableStateOf(false) }

    // The wrapped click calls the caller's onInfoClick before flipping the flag, so the callback
    // fires on every click, whether it opens or closes the section. In the callback,
    // expanded.value still holds the old state.
    ProductInfoComponent(
        title = title,
        icons = icons,
        isLoading = isLoading,
        expanded = expanded.value,
        onInfoClick = {
            onInfoClick()
            expanded.value = !expanded.value
        },
        content = content
    )
}

/**
 * Stateless variant: the caller decides expanded and must change it inside onInfoClick, or the
 * section never opens. Its icons parameter has no default, which keeps calls to the two overloads
 * distinct.
 */
@Composable
fun ProductInfoComponent(
    title: String,
    icons: List<Painter>,
    isLoading: Boolean,
    expanded: Boolean,
    onInfoClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The accessibility label describes the current state. It is resolved on each recomposition,
    // so it changes when expanded changes.
    val label = if (expanded) {
        l10n.resolve("general.expanded.accessibility")
    } else {
        l10n.resolve("general.collapsed.accessibility")
    }
    // Example: a title "Details" with the collapsed label gives "Details - " followed by the
    // collapsed text. This one string becomes the row's whole spoken description.
    val clickLabel = "$title - $label"

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters. The focus border and click area cover the full width before
        // padding is applied, so the padding area is also clickable. clearAndSetSemantics then
        // drops the title Text and icon semantics, so a screen reader hears only clickLabel. The
        // loading flag goes to skeletonLoading at the end of the chain.
        InformationRow(
            title,
            expanded,
            Modifier
                .keyboardFocusBorderInner()
                .fillMaxWidth()
                .clickable(onClick = onInfoClick)
                .padding(horizontalScreenPadding)
                .clearAndSetSemantics { this.contentDescription = clickLabel }
                .skeletonLoading(isLoading),
            icons
        )

        // The body is composed only while expanded, and it animates in and out. Content that is
        // collapsed is not composed, so its remember state is lost when it is hidden.
        AnimatedVisibility(visible = expanded) {
            content()
        }

        // No divider is drawn under a header that is still loading.
        if (!isLoading) {
            ThinHorizontalDivider()
        }
    }
}

/**
 * Turns each seal in the standards data into localized title and detail text plus its seal icon,
 * then lists them. Each seal is shown as two entries: first its category, then the seal itself.
 */
@Composable
fun ArticleStandardsContent(
    internal: ArticleStandards,
) {
    // Seal order is kept from internal.seals, and nothing is removed. Two seals of the same
    // category therefore each repeat the category entry.
    val seals = internal.seals.map {
        // The category UI data (title, detail, large and small icons) comes from toUIData. It is
        // computed once per seal and shared with the seal's entry.
        val category = it.category.toUIData()
        when (it) {
            // The when is the result of the map lambda and has no else branch, so it compiles only
            // while it covers every Seal case. A new seal needs a branch here with its own title
            // and detail keys under productDetail.information.articleStandards.seals and a pdp
            // asset.
            ArticleStandards.Seal.GotsOrganic -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.gotsOrganic.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.gotsOrganic.detail"),
                icon = Theme.assets.pdp.globalOrganicTextileStandardOrganic
            )
            ArticleStandards.Seal.Ocs100 -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.ocs100.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.ocs100.detail"),
                icon = Theme.assets.pdp.organicContentStandardOcs100
            )
            ArticleStandards.Seal.OcsBlended -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.ocsBlended.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.ocsBlended.detail"),
                icon = Theme.assets.pdp.organicContentStandardOcsBlended
            )
            ArticleStandards.Seal.Ivn -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.ivn.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.ivn.detail"),
                icon = Theme.assets.pdp.naturtextilIvnZertifiziertBest
            )
            ArticleStandards.Seal.BioRe -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.bioRe.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.bioRe.detail"),
                icon = Theme.assets.pdp.bioReSustainableTextilesStandard
            )
            ArticleStandards.Seal.OekoTex -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.oekoTex.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.oekoTex.detail"),
                icon = Theme.assets.pdp.oekoTexOrganicCotton,
            )
            ArticleStandards.Seal.OrganicCotton -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.organicCotton.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.organicCotton.detail"),
                icon = Theme.assets.pdp.bioBaumwolle,
            )
            ArticleStandards.Seal.GotsMadeWithOrganic -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.gotsMadeWithOrganic.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.gotsMadeWithOrganic.detail"),
                icon = Theme.assets.pdp.globalOrganicTextileStandardMadeWithOrganicMaterials,
            )
            ArticleStandards.Seal.Grs -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.grs.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.grs.detail"),
                icon = Theme.assets.pdp.grsGlobalStandard,
            )
            ArticleStandards.Seal.Rcs100 -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.rcs100.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.rcs100.detail"),
                icon = Theme.assets.pdp.recycledClaimStandardRcs100
            )
            ArticleStandards.Seal.RcsBlended -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.rcsBlended.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.rcsBlended.detail"),
                icon = Theme.assets.pdp.recycledClaimStandardRcsBlended
            )
            ArticleStandards.Seal.Repreve -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.repreve.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.repreve.detail"),
                icon = Theme.assets.pdp.repreveUnifiInc
            )
            ArticleStandards.Seal.Econyl -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.econyl.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.econyl.detail"),
                icon = Theme.assets.pdp.econyl
            )
            ArticleStandards.Seal.Seaqual -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.seaqual.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.seaqual.detail"),
                icon = Theme.assets.pdp.seaqual
            )
            ArticleStandards.Seal.Refibra -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.refibra.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.refibra.detail"),
                icon = Theme.assets.pdp.tencelMitRefibraTechnologie
            )
            ArticleStandards.Seal.RecycledMaterial -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.recycledMaterial.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.recycledMaterial.detail"),
                icon = Theme.assets.pdp.recyceltesMaterial
            )
            ArticleStandards.Seal.ResponsibleDown -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.responsibleDown.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.responsibleDown.detail"),
                icon = Theme.assets.pdp.reponsibleDownStandard
            )
            ArticleStandards.Seal.ResponsibleWool -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.responsibleWool.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.responsibleWool.detail"),
                icon = Theme.assets.pdp.responsibleWoolStandard
            )
            ArticleStandards.Seal.Downpass -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.downpass.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.downpass.detail"),
                icon = Theme.assets.pdp.downpass,
            )
            ArticleStandards.Seal.GoodCashmere -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.goodCashmere.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.goodCashmere.detail"),
                icon = Theme.assets.pdp.goodCashmereStandard,
            )
            ArticleStandards.Seal.Ecovero -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.ecovero.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.ecovero.detail"),
                icon = Theme.assets.pdp.lenzingEcovero,
            )
            ArticleStandards.Seal.Lyocell -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.lyocell.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.lyocell.detail"),
                icon = Theme.assets.pdp.tencelLyocell,
            )
            ArticleStandards.Seal.Spinnova -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.spinnova.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.spinnova.detail"),
                icon = Theme.assets.pdp.spinnova,
            )
            ArticleStandards.Seal.Modal -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.modal.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.modal.detail"),
                icon = Theme.assets.pdp.tencelModal,
            )
            ArticleStandards.Seal.SustainableViscose -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.sustainableViscose.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.sustainableViscose.detail"),
                icon = Theme.assets.pdp.nachhaltigeViskose,
            )
            ArticleStandards.Seal.MadeInGreen -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.madeInGreen.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.madeInGreen.detail"),
                icon = Theme.assets.pdp.madeInGreenByOkeoTex,
            )
            ArticleStandards.Seal.BluesignProduct -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.bluesignProduct.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.bluesignProduct.detail"),
                icon = Theme.assets.pdp.bluesignProduct,
            )
            ArticleStandards.Seal.GruenerKnopf -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.gruenerKnopf.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.gruenerKnopf.detail"),
                icon = Theme.assets.pdp.gruenerKnopf,
            )
            ArticleStandards.Seal.LeatherWorkingGroup -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.leatherWorkingGroup.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.leatherWorkingGroup.detail"),
                icon = Theme.assets.pdp.leatherWorkingGroup,
            )
            ArticleStandards.Seal.EUEcolabel -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.euecolabel.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.euecolabel.detail"),
                icon = Theme.assets.pdp.euEcolabel,
            )
            ArticleStandards.Seal.BlauerEngel -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.blauerEngel.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.blauerEngel.detail"),
                icon = Theme.assets.pdp.derBlaueEngel,
            )
            ArticleStandards.Seal.NordicSwan -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.nordicSwan.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.nordicSwan.detail"),
                icon = Theme.assets.pdp.nordicSwanEcolabel,
            )
            ArticleStandards.Seal.CottonMadeInAfrica -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.cottonMadeInAfrica.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.cottonMadeInAfrica.detail"),
                icon = Theme.assets.pdp.cottonMadeInAfrica,
            )
            ArticleStandards.Seal.FairtradeCotton -> ArticleStandardsSealUIData(
                category,
                title = l10n.resolve("productDetail.information.articleStandards.seals.fairtradeCotton.title"),
                detail = l10n.resolve("productDetail.information.articleStandards.seals.fairtradeCotton.detail"),
                icon = Theme.assets.pdp.fairtradeCotton,
            )
        }
    }

    // Entries are stacked from the top with no extra spacing. Each ArticleStandardsEntry adds its
    // own padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each seal iteration adds two entries (category, then seal) without a divider between
        // them. For example, 3 seals give 6 entries and 2 dividers.
        seals.forEachIndexed { index, seal ->
            ArticleStandardsEntry(seal.category.largeIcon.getPainter(), seal.category.title, seal.category.detail)
            // The seal's own entry uses its specific icon and localized title and detail from the
            // mapping above.
            ArticleStandardsEntry(seal.icon.getPainter(), seal.title, seal.detail)
            // The divider separates one seal's pair from the next. None is drawn after the last
            // seal, and an empty seal list draws nothing.
            if (index != seals.lastIndex) ThinHorizontalDivider()
        }
    }
}

/**
 * One icon-and-text row used for both category and seal entries. The icon is top-aligned so it
 * stays beside the title when the detail text wraps over several lines.
 */
@Composable
fun ArticleStandardsEntry(icon: Painter, title: String, detail: String) {
    Row(
        modifier = Modifier.padding(
            horizontal = horizontalScreenPadding,
            vertical = Theme.dimensions.spacing._16,
        ),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        verticalAlignment = Alignment.Top
    ) {
        // The icon has a null content description, so a screen reader skips it and reads only the
        // title and detail.
        BlossomIcon(icon, contentDescription = null)
        Column(
            verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is marked as a heading with mergeDescendants false, so screen readers can
            // jump between entries by heading.
            Text(
                text = title,
                style = Theme.typography.title.m,
                color = Theme.colors.text.onLight,
                modifier = Modifier.semantics(mergeDescendants = false) { heading() },
            )
            // The detail inherits the surrounding text style and content color, not a fixed theme
            // style.
            Text(
                text = detail,
                style = LocalTextStyle.current,
                color = LocalContentColor.current,
            )
        }
    }
}

/**
 * Shows the brand name as a heading, followed by the description only when the brand has one. The
 * test tag lets UI tests find this block.
 */
@Composable
fun BrandContent(internal: ProductInformation.Brand) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(
                horizontal = horizontalScreenPadding,
                vertical = Theme.dimensions.spacing._16,
            )
            .testTag("productBrandInfo")
    ) {
        // The name uses the inherited content color, while its size comes from the title style.
        Text(
            text = internal.name,
            style = Theme.typography.title.m,
            color = LocalContentColor.current,
            modifier = Modifier.semantics(mergeDescendants = false) { heading() },
        )
        // A null description leaves just the name, and the column's 8-unit spacing is then not
        // applied.
        internal.description?.let {
            Text(
                text = it,
                style = LocalTextStyle.current,
                color = LocalContentColor.current,
            )
        }
    }
}

/**
 * One bullet row. index is this item's position for accessibility collection info, so callers must
 * pass a zero-based index within the list the item belongs to.
 */
@Composable
fun BulletPointItem(item: String, index: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            // Row index = index, row span 1, column 0, column span 1. Each bullet is one cell in a
            // single-column list. mergeDescendants makes the row read as one item.
            collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
        },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The bullet glyph has its semantics cleared, so only the item text is spoken.
        Text(
            "•",
            style = Theme.typography.copy.m.regular,
            color = LocalContentColor.current,
            modifier = Modifier
                .padding(horizontal = Theme.dimensions.spacing._8)
                .clearAndSetSemantics { }
        )
        // The item text takes the inherited style and color, so it matches its container.
        Text(
            item,
            style = LocalTextStyle.current,
            color = LocalContentColor.current
        )
    }
}

/**
 * A vertical bullet list whose semantics declare list.size rows and 1 column. This lets screen
 * readers announce the item count, matched by each BulletPointItem's row index.
 */
@Composable
fun BulletPoints(modifier: Modifier, list: List<String>) {
    Column(
        modifier = modifier
            .padding(vertical = Theme.dimensions.spacing._8)
            .semantics(mergeDescendants = false) {
                // CollectionInfo counts rows first. For example, a 4-item list is reported as 4
                // rows by 1 column.
                collectionInfo = CollectionInfo(list.size, 1)
            },
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        horizontalAlignment = Alignment.Start
    ) {
        // The index from forEachIndexed becomes each item's row index, so positions line up with
        // the declared collection size.
        list.forEachIndexed { index, item -> BulletPointItem(item, index) }
    }
}

/**
 * Body of the description section, in this order: optional bullet points, article number, optional
 * free text, optional document links, with dividers between the blocks. Link clicks are reported
 * through onEvent and not handled here.
 */
@Composable
internal fun DescriptionContent(
    internal: ProductInformation.Description,
    onEvent: (ProductDetailContract.Event) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = Theme.dimensions.spacing._8)
            .testTag("productDescription"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.Start
    ) {
        // The bullet block and its trailing divider appear only together. With no bullet points,
        // the article number is the first line.
        if (internal.bulletPoints.isNotEmpty()) {
            BulletPoints(Modifier.padding(horizontal = horizontalScreenPadding), internal.bulletPoints)
            ThinHorizontalDivider()
        }

        // For example, a resolved label "Article number" and articleNumber 12345 give "Article
        // number: 12345". The separator is fixed, not taken from the localization.
        val articleNumberText = l10n.resolve("productDetail.information.description.articleNumber") + ": " + internal.articleNumber
        Text(
            text = articleNumberText,
            style = LocalTextStyle.current,
            color = LocalContentColor.current,
            modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._8),
        )

        ThinHorizontalDivider()

        // Text that is empty or whitespace only is skipped completely, so no empty padded Text is
        // drawn.
        internal.text.takeUnless { it.isBlank() }?.also {
            Text(
                it,
                modifier = Modifier.padding(horizontal = horizontalScreenPadding,
                    vertical = Theme.dimensions.spacing._8),
                style = LocalTextStyle.current,
                color = LocalContentColor.current
            )
        }

        // The divider depends on documents being non-empty, not on whether any of them is a Link.
        // A list with no Link entries still draws the divider with nothing under it.
        if (internal.documents.isNotEmpty()) {
            ThinHorizontalDivider()

            // Only entries that are Link instances get a row. Each click sends DocumentLinkClick
            // with that link's url through onEvent.
            internal.documents.filterIsInstance<Link>().forEach { document ->
                DocumentRow(document, { onEvent(ProductDetailContract.Event.DocumentLinkClick(document.url)) })
            }
        }
    }
}

/**
 * Lists the attribute table sections one after another, with a divider between sections.
 */
@Composable
fun DetailsContent(internal: ProductInformation.Details) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        internal.run {
            // internal.run makes attributesTable the receiver. Section order is kept as given.
            attributesTable.sections.forEachIndexed { index, item ->
                DetailsSection(item)
                // The divider is skipped after the last section.
                if (index != attributesTable.sections.lastIndex) ThinHorizontalDivider()
                // The 12-unit spacer follows every section, the last one included, so the block
                // always ends with this gap.
                Spacer(Modifier.height(Theme.dimensions.spacing._12))
            }
        }
    }
}

/**
 * One attribute section: an optional upper-cased heading, then its entries with dividers between
 * them.
 */
@Composable
fun DetailsSection(internal: Information.AttributesTable.Section) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        internal.run {
            // An empty title draws no heading, and the entries start directly. Kotlin's
            // uppercase() does not depend on the device locale.
            if (title.isNotEmpty()) {
                Text(
                    text = title.uppercase(),
                    style = Theme.typography.section,
                    color = LocalContentColor.current,
                    modifier = Modifier
                        .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._12)
                        .semantics(mergeDescendants = false) { heading() },
                )
            }
            // Entries keep their given order. Each draws its own key and values.
            entries.forEachIndexed { index, item ->
                DetailsSubSection(item)
                // Both the divider and the 16-unit spacer are left out after the last entry, so
                // the section gap comes only from DetailsContent's spacer.
                if (index != entries.lastIndex) {
                    ThinHorizontalDivider()
                    Spacer(Modifier.height(Theme.dimensions.spacing._16))
                }
            }
        }
    }
}

/**
 * One attribute entry: its key in emphasized text, then each value as a full-width bullet row.
 */
@Composable
fun DetailsSubSection(internal: Information.AttributesTable.Section.Entry) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The key is a plain Text with no heading semantics, unlike section titles.
        Text(
            text = internal.key,
            style = Theme.typography.copy.m.emphasized,
            color = LocalContentColor.current,
            modifier = Modifier.padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._12),
        )
        // Each value gets its index within this entry's values as its accessibility row index.
        // Indices restart at 0 for every entry.
        internal.values.forEachIndexed { index, item ->
            BulletPointItem(
                item,
                index,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalScreenPadding, vertical = Theme.dimensions.spacing._16),
            )
            // Dividers go between values only. A single value draws none.
            if (index != internal.values.lastIndex) {
                ThinHorizontalDivider()
            }
        }
    }
}

/**
 * A tappable document link row: a document icon next to underlined link text. The whole padded row
 * is the click target.
 */
@Composable
fun DocumentRow(internal: Link, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .keyboardFocusBorderInner()
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(
                horizontal = horizontalScreenPadding,
                vertical = Theme.dimensions.spacing._16
            ),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so only the link text is read out.
        BlossomIcon(
            painter = Theme.assets.__24x24.document.getPainter(),
            contentDescription = null
        )

        // The primary text color and underline set the text apart as a link. Navigation happens
        // only through onClick.
        Text(
            text = internal.text,
            color = Theme.colors.text.primary,
            textDecoration = TextDecoration.Underline,
            style = LocalTextStyle.current
        )
    }
}

/**
 * Shows one button that opens a modal bottom sheet with the product safety details. The section
 * itself shows no safety text inline.
 */
@Composable
fun ImportantInformationContent(internal: ProductInformation.ImportantInformation) {
    Box(
        modifier = Modifier.padding(
            start = horizontalScreenPadding,
            top = Theme.dimensions.spacing._8,
            end = horizontalScreenPadding,
            bottom = Theme.dimensions.spacing._24
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Sheet visibility is held with remember, so it resets to closed when this content leaves
        // composition, for example when the section is collapsed.
        val openSheet = remember { mutableStateOf(false) }
        // The button is called as an extension on the current catalog scope from
        // LocalCatalogScope, so that scope must be provided above this composable.
        LocalCatalogScope.current.SecondaryButtonFullwidthM(
            text = l10n.resolve("productDetail.information.importantInformation.button.title"),
            onClick = { openSheet.value = true },
        )

        // The sheet exists only while openSheet is true. Its dismiss request sets it back to
        // false, and that removes the sheet from composition.
        if (openSheet.value) {
            BlossomModalBottomSheet(
                title = l10n.resolve("productDetail.information.importantInformation.productSafety.title"),
                onDismissRequest = { openSheet.value = false },
            ) {
                ImportantInformationSheetContent(internal)
            }
        }
    }
}

/**
 * Scrollable sheet body: a responsible-party title and detail, then one name-and-data block per
 * distributing company, then a closing note.
 */
@Composable
fun ImportantInformationSheetContent(internal: ProductInformation.ImportantInformation) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = horizontalScreenPadding,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = l10n.resolve("productDetail.information.importantInformation.productSafety.responsible.title"),
            style = Theme.typography.title.m,
            modifier = Modifier
                .padding(
                    bottom = Theme.dimensions.spacing._4,
                )
        )

        Text(
            text = l10n.resolve("productDetail.information.importantInformation.productSafety.responsible.detail"),
            style = LocalTextStyle.current
        )

        // Each company block starts with a 24-unit spacer, so blocks are evenly separated. An
        // empty list leaves only the fixed texts.
        internal.distributingCompanies.forEach { company ->
            Spacer(Modifier.height(Theme.dimensions.spacing._24))
            Text(
                text = company.name,
                style = Theme.typography.title.m,
                modifier = Modifier
                    .padding(
                        bottom = Theme.dimensions.spacing._4,
                    )
            )
            Text(
                text = company.data,
                style = LocalTextStyle.current
            )
        }
        // This spacer separates the last company, or the responsible detail when there are no
        // companies, from the note.
        Spacer(Modifier.height(Theme.dimensions.spacing._24))
        Text(
            text = l10n.resolve("productDetail.information.importantInformation.productSafety.responsible.note"),
            style = LocalTextStyle.current
        )
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Header row for a section: the title and optional icons on the left, and a chevron on the right
 * that turns as the section expands. The caller supplies click handling and semantics through
 * modifier.
 */
@Composable
fun InformationRow(
    title: String,
    expanded: Boolean,
    modifier: Modifier,
    icons: List<Painter>,
) {
    // The angle animates between 0 when collapsed and 180 when expanded, so the downward chevron
    // points up while open.
    val iconAngle: Float by animateFloatAsState(
        if (expanded) {
            180f
        } else {
            0f
        }
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title and icons all the width the chevron leaves, which keeps the
        // chevron pinned at the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = Theme.dimensions.spacing._8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = Theme.typography.copy.l,
                color = LocalContentColor.current,
                modifier = Modifier.padding(end = Theme.dimensions.spacing._8),
            )
            icons.forEach {
                BlossomIcon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.padding(start = Theme.dimensions.spacing._8),
                )
            }
        }

        // The chevron is decorative for accessibility. The expanded or collapsed state is given by
        // the caller's content description instead.
        BlossomIcon(
            painter = Theme.assets.__24x24.chevronDown.primary.getPainter(),
            contentDescription = null,
            modifier = Modifier.rotate(iconAngle)
        )
    }
}

/**
 * Entry point for the whole information block. Description and details sections are always shown.
 * Brand, article standards and important information appear only when their data is non-null.
 * Every header click is reported as a tracking event.
 */
@Composable
internal fun ProductInformation(
    productInformationComponent: ProductInformation,
    onEvent: (ProductDetailContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wraps the section title in a ProductDetailViewDescription interaction and sends it as a
    // TrackingEvent. The localized title, not a fixed key, becomes the tracked description.
    fun track(description: String, onEvent: (ProductDetailContract.Event) -> Unit) {
        onEvent(ProductDetailContract.Event.TrackingEvent(Interaction.ProductDetailViewDescription(description)))
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // unwrap gives the section data, while isLoading is read from the wrapper. Each section's
        // loading state therefore comes from the same wrapper.
        val content: ProductInformation.Content = productInformationComponent.unwrap()
        content.run {
            val description = l10n.resolve("productDetail.information.description.title")
            // The same resolved title is used both as the header text and as the tracked
            // description.
            ProductInfoComponent(
                title = description,
                isLoading = productInformationComponent.isLoading,
                onInfoClick = { track(description, onEvent) },
                content = { DescriptionContent(content.description, onEvent) },
            )

            val details = l10n.resolve("productDetail.information.details.title")
            ProductInfoComponent(
                title = details,
                isLoading = productInformationComponent.isLoading,
                onInfoClick = { track(details, onEvent) },
                content = {
                    DetailsContent(content.details)
                }
            )

            // brand is read from content through run. A null brand leaves out the whole section,
            // header included.
            brand?.let { brand ->
                val brandInformationTitle = l10n.resolve("productDetail.information.brand.title")
                ProductInfoComponent(
                    title = brandInformationTitle,
                    isLoading = productInformationComponent.isLoading,
                    onInfoClick = { track(brandInformationTitle, onEvent) },
                    content = { BrandContent(brand) }
                )
            }

            // A null articleStandards value leaves out the section. When present, its header also
            // shows small category icons.
            articleStandards?.let { articleStandards ->
                val articleStandardsTitle = l10n.resolve("productDetail.information.articleStandards.title")
                // One small icon per seal, taken from its category. Two seals of the same category
                // give two identical icons in the header.
                val icons = articleStandards.seals.map { it.category.toUIData().smallIcon.getPainter() }
                ProductInfoComponent(
                    title = articleStandardsTitle,
                    icons = icons,
                    isLoading = productInformationComponent.isLoading,
                    onInfoClick = { track(articleStandardsTitle, onEvent) },
                    content = { ArticleStandardsContent(articleStandards) }
                )
            }

            // A null importantInformation value leaves out the section. Otherwise its body is the
            // button that opens the safety sheet.
            importantInformation?.let { importantInformation ->
                val importantInformationTitle = l10n.resolve("productDetail.information.importantInformation.title")
                ProductInfoComponent(
                    title = importantInformationTitle,
                    isLoading = productInformationComponent.isLoading,
                    onInfoClick = { track(importantInformationTitle, onEvent) },
                    content = { ImportantInformationContent(importantInformation) }
                )
            }
        }
    }
}
