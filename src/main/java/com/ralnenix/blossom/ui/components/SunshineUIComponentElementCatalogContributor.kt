/*
 * Fills the mutable element catalog with a renderer for each spec type, keyed by the type argument
 * of register. Some renderers are lambdas that forward the catalog scope and the spec to a
 * registration function; others are shared composable values passed as they are. The two
 * salutation specs become annotated strings for SalutationText, and the linked variant goes
 * through salutationWithLink to get an underlined, tappable range. Two private composable values
 * give the XS primary and M secondary buttons their theme colours and pass every other field of
 * the spec through unchanged.
 */
package com.ralnenix.blossom.ui.components

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

import com.ralnenix.blossom.ui.components.appbar.SalutationText
import com.ralnenix.blossom.ui.components.appbar.TitleComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TitleWithLinkComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TopAppBarLinkInteractionListener
import com.ralnenix.blossom.ui.components.controls.ComposableSingletonsSearchFieldKt
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.blossom.ui.components.controls.button.ButtonM
import com.ralnenix.blossom.ui.components.controls.button.ButtonXS
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthMRegister
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonMRegister
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonSpecFullwidthRegister
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthMSpecContent
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonXSSpecContent
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthMSpecRenderer
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonMSpecRenderer
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonSpecRenderer
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonXSSpecContent
import com.ralnenix.blossom.ui.components.controls.button.borderStroke
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItemRegistration
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItemSpec
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarRegistration
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarSpec
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ComposableSpec
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.theme.OGTheme

/**
 * Contributes the Sunshine UI components (buttons, search field, navigation bar, the top bar's
 * salutation) to the element catalog with priority 100, so they are drawn for the specs the
 * screens retrieve. The generic ogkit button specs are drawn as the full-width Sunshine variants.
 */
class SunshineUIComponentElementCatalogContributor : ElementCatalogContributorImpl(
    100,
    { registerSunshineUIComponents() },
)

/**
 * Runs as the contributor's registration block, so it is called with the catalog being filled;
 * each call adds one spec type to it.
 */
private fun MutableElementCatalog.registerSunshineUIComponents() {
    // Inside the lambda, this is the CatalogScope and it is the spec being drawn; both go to the
    // registration function unchanged.
    register<PrimaryButtonSpec> { PrimaryButtonSpecFullwidthRegister(this, it) }
    // The M and full-width M primary specs are wired the same way, each to its own registration
    // function.
    register<PrimaryButtonMSpec> { PrimaryButtonMRegister(this, it) }
    register<PrimaryButtonFullwidthMSpec> { PrimaryButtonFullwidthMRegister(this, it) }
    // Stored composable values are passed directly, so one lambda instance serves every draw of
    // its spec type.
    register<PrimaryButtonXSSpec>(primaryButtonXSContent)
    // The secondary specs mix imported renderers with the private secondaryButtonMContent defined
    // below.
    register<SecondaryButtonXSSpec>(SecondaryButtonXSSpecContent)
    register<SecondaryButtonMSpec>(secondaryButtonMContent)
    register<SecondaryButtonFullwidthMSpec>(SecondaryButtonFullwidthMSpecContent)
    // The generic ogkit tertiary spec gets its own renderer, separate from the sized tertiary
    // specs that follow.
    register<TertiaryButtonSpec>(TertiaryButtonSpecRenderer)
    register<TertiaryButtonXSSpec>(TertiaryButtonXSSpecContent)
    register<TertiaryButtonMSpec>(TertiaryButtonMSpecRenderer)
    register<TertiaryButtonFullwidthMSpec>(TertiaryButtonFullwidthMSpecRenderer)
    // The search field is drawn by a catalog entry that a composable singleton holds.
    register<SearchFieldSpec>(ComposableSingletonsSearchFieldKt.searchFieldCatalogEntry)
    // The navigation bar and its items use forwarding lambdas, like the M primary buttons.
    register<NavigationBarSpec> { NavigationBarRegistration(this, it) }
    register<NavigationBarItemSpec> { NavigationBarItemRegistration(this, it) }
    // A null salutation becomes an empty string, so the title renders empty instead of failing.
    register<TitleComposableSalutationSpec> { SalutationText(string = AnnotatedString(it.salutation.orEmpty())) }
    // The linked variant builds its text through salutationWithLink, which appends the same
    // null-safe salutation.
    register<TitleWithLinkComposableSalutationSpec> { SalutationText(string = salutationWithLink(it)) }
}

/** The salutation with its link range underlined; a tap on it hands the link to the salutation's navigation. */
private fun salutationWithLink(spec: TitleWithLinkComposableSalutationSpec): AnnotatedString = buildAnnotatedString {
    // The text is appended first, so the link range below indexes into this salutation.
    append(spec.salutation.orEmpty())
    // linkRange is an inclusive IntRange while end is exclusive, hence the +1: a range of 6..10
    // underlines characters 6 to 10 with end 11. When salutationNavigation is null, no listener is
    // set and the link is left to Compose's default handling of a URL annotation.
    addLink(
        url = LinkAnnotation.Url(
            url = spec.salutationLink,
            styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
            linkInteractionListener = spec.salutationNavigation?.let { TopAppBarLinkInteractionListener(it, 2) },
        ),
        start = spec.linkRange.first,
        end = spec.linkRange.last + 1,
    )
}

/** Draws an XS primary button in the primary colours, as PrimaryButtonMRegister does for M. */
private val primaryButtonXSContent: @Composable CatalogScope.(PrimaryButtonXSSpec) -> Unit = { spec ->
    ButtonXS(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        icon = spec.icon,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            OGTheme.colors.background.button.primaryDefault,
            OGTheme.colors.text.onprimary,
            OGTheme.colors.background.button.primaryDisabled,
            OGTheme.colors.text.onprimary,
        ),
        shape = spec.shape,
    )
}

/** Draws an M secondary button in the secondary colours, as SecondaryButtonXSSpecContent does for XS. */
private val secondaryButtonMContent: @Composable CatalogScope.(SecondaryButtonMSpec) -> Unit = { spec ->
    ButtonM(
        text = spec.text,
        onClick = spec.onClick,
        modifier = spec.modifier,
        enabled = spec.enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = OGTheme.colors.background.button.secondaryDefault,
            contentColor = OGTheme.colors.primary.primary100,
            disabledBackgroundColor = OGTheme.colors.background.button.secondaryDisabled,
            disabledContentColor = OGTheme.colors.text.disabled,
        ),
        border = borderStroke(spec.enabled).value,
        icon = spec.icon,
        shape = spec.shape,
    )
}
