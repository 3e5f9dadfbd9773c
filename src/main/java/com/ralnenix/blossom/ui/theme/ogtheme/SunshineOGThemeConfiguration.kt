/*
 * Adapts a Sunshine theme configuration into the OG theme contract by copying its assets, colors
 * and typography into the OG kit's own types. The constructor argument is the only data source:
 * the assets, colors and typography getters read from it on every access and build new OG objects
 * each time, while config is fixed when the instance is created. Nothing is cached between reads,
 * so callers may read the properties in any order. A change in what the Sunshine configuration
 * returns shows up on the next read. Most slots are copied one to one, and the mappings that
 * differ by name, variant or weight are noted where they happen.
 */
package com.ralnenix.blossom.ui.theme.ogtheme

import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGAssets
import com.ralnenix.ogkit.ui.theme.OGAssets.Icons
import com.ralnenix.ogkit.ui.theme.OGAssets.Icons.Push
import com.ralnenix.ogkit.ui.theme.OGAssets.Illustrations
import com.ralnenix.ogkit.ui.theme.OGAssets.Illustrations.Flags
import com.ralnenix.ogkit.ui.theme.OGAssets.Illustrations.Inbox
import com.ralnenix.ogkit.ui.theme.OGAssets.Illustrations.Onboarding
import com.ralnenix.ogkit.ui.theme.OGColors
import com.ralnenix.ogkit.ui.theme.OGColors.Accent
import com.ralnenix.ogkit.ui.theme.OGColors.Background
import com.ralnenix.ogkit.ui.theme.OGColors.Background.Button
import com.ralnenix.ogkit.ui.theme.OGColors.Background.Placeholder
import com.ralnenix.ogkit.ui.theme.OGColors.NavigationBarElement
import com.ralnenix.ogkit.ui.theme.OGColors.Overlay
import com.ralnenix.ogkit.ui.theme.OGColors.Primary
import com.ralnenix.ogkit.ui.theme.OGColors.Secondary
import com.ralnenix.ogkit.ui.theme.OGColors.Text
import com.ralnenix.ogkit.ui.theme.OGColors.TopAppBarElement
import com.ralnenix.ogkit.ui.theme.OGThemeConfig
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.OGTypography
import com.ralnenix.ogkit.ui.theme.OGTypography.Button as TypographyButton
import com.ralnenix.ogkit.ui.theme.OGTypography.Button.Label
import com.ralnenix.ogkit.ui.theme.OGTypography.Copy
import com.ralnenix.ogkit.ui.theme.OGTypography.Headline
import com.ralnenix.ogkit.ui.theme.OGTypography.Title
import com.ralnenix.blossom.ui.theme.SunshineAssets
import com.ralnenix.blossom.ui.theme.SunshineColors
import com.ralnenix.blossom.ui.theme.SunshineTypography

/**
 * Keeps the Sunshine configuration private and exposes it only through the four OG overrides; no
 * member of this class changes it.
 */
class SunshineOGThemeConfiguration(
    private val sunshineThemeConfiguration: SunshineThemeConfiguration
) : OGThemeConfiguration {

    /**
     * Stored once at construction, unlike the three getters below, and the only member not derived
     * from the Sunshine configuration, so systemBarIconsDarkContent is false for every Sunshine
     * theme passed in.
     */
    override val config: OGThemeConfig = OGThemeConfig(systemBarIconsDarkContent = false)

    /**
     * A computed getter rather than a stored value: each read walks the Sunshine assets again and
     * returns a newly built OGAssets, so two reads give two separate objects.
     */
    override val assets: OGAssets
        get() {
            // Read into a local once so that every slot built below comes from the same Sunshine
            // assets object within a single build.
            val sunshineAssets: SunshineAssets = sunshineThemeConfiguration.assets

            // The 24x24 icons are picked by their primary variant, so if the Sunshine asset
            // offered a different variant, these slots would still show primary.
            val arrowLeft = sunshineAssets.`__24x24`.arrowLeft.primary
            val chevronRight = sunshineAssets.`__24x24`.chevronRight.primary
            // Unlike its 24x24 neighbours, the 16x16 checkmark is passed whole, without picking a
            // variant. It becomes the list bullet, while the 24x24 primary checkmark becomes the
            // check icon, so the two OG slots stay separate even though both show a checkmark.
            val checkmark16 = sunshineAssets.`__16x16`.checkmark
            val checkmark24 = sunshineAssets.`__24x24`.checkmark.primary
            // The Sunshine closer icon fills the OG close slot, so a new close glyph has to be
            // supplied through the closer asset.
            val closer = sunshineAssets.`__24x24`.closer.primary
            // The three Sunshine usp icons fill the delivery, discount and trend slots in order,
            // so swapping them changes which icon each push slot shows.
            val push = Push(
                delivery = sunshineAssets.`__24x24`.usp1,
                discount = sunshineAssets.`__24x24`.usp2,
                trend = sunshineAssets.`__24x24`.usp3,
            )

            // The delete and search icons keep the OG defaults.
            val icons = Icons(
                homeAsUpIndicator = arrowLeft,
                arrowForward = chevronRight,
                bullet = checkmark16,
                check = checkmark24,
                close = closer,
                push = push,
            )

            // Keys are lowercase two-letter codes, each mapped to a 24x24 flag asset, 21 entries
            // in all. A code that is not listed has no entry here, so adding one needs both a new
            // Sunshine asset and a new line in this map. Keys must stay unique, because mapOf
            // keeps only the last value for a repeated key.
            val illustrationFlags = Flags(
                map = mapOf(
                    "at" to sunshineAssets.`__24x24`.flagAt,
                    "be" to sunshineAssets.`__24x24`.flagBe,
                    "ch" to sunshineAssets.`__24x24`.flagCh,
                    "cz" to sunshineAssets.`__24x24`.flagCz,
                    "de" to sunshineAssets.`__24x24`.flagDe,
                    "dk" to sunshineAssets.`__24x24`.flagDk,
                    "en" to sunshineAssets.`__24x24`.flagEn,
                    "es" to sunshineAssets.`__24x24`.flagEs,
                    "fi" to sunshineAssets.`__24x24`.flagFi,
                    "fr" to sunshineAssets.`__24x24`.flagFr,
                    "hu" to sunshineAssets.`__24x24`.flagHu,
                    "it" to sunshineAssets.`__24x24`.flagIt,
                    "lu" to sunshineAssets.`__24x24`.flagLu,
                    "nl" to sunshineAssets.`__24x24`.flagNl,
                    "no" to sunshineAssets.`__24x24`.flagNo,
                    "pl" to sunshineAssets.`__24x24`.flagPl,
                    "ro" to sunshineAssets.`__24x24`.flagRo,
                    "ru" to sunshineAssets.`__24x24`.flagRu,
                    "se" to sunshineAssets.`__24x24`.flagSe,
                    "sk" to sunshineAssets.`__24x24`.flagSk,
                    "ua" to sunshineAssets.`__24x24`.flagUa,
                )
            )

            // Several OG slots are filled from differently named Sunshine assets, such as
            // appBarLogo from logo.navigationBar and onboarding from welcomeView.phone. The OG
            // name says where the asset is shown, and the Sunshine name says which asset is used.
            // The push message is drawn from the promotion message over its hand; the other
            // push illustrations keep the OG defaults.
            val illustrations = Illustrations(
                appBarLogo = sunshineAssets.logo.navigationBar,
                appUpdate = sunshineAssets.errorState.appUpdate,
                badConnection = sunshineAssets.errorState.noConnection,
                error = sunshineAssets.errorState.generic,
                imagePlaceholder = sunshineAssets.`__24x24`.placeholderImg,
                flags = illustrationFlags,
                inbox = Inbox(empty = sunshineAssets.emptyState.emptyInbox),
                onboarding = Onboarding(backgroundImages = sunshineAssets.welcomeView.phone),
                push = Illustrations.Push(
                    messageBackground = sunshineAssets.pushPromotion.hand,
                    messageForeground = sunshineAssets.pushPromotion.message,
                ),
            )

            // Icons and illustrations are assembled into locals first and combined only here, so
            // both groups come from the same sunshineAssets read.
            return OGAssets(
                icons = icons,
                illustrations = illustrations,
            )
        }

    /**
     * Also rebuilt on every read. Each OG color group is filled from the Sunshine group of the
     * same name, apart from the exceptions noted in the comment inside.
     */
    override val colors: OGColors
        get() {
            // Sunshine text colors use camel case (onPrimary, onDark, onLight), while the matching
            // OG Text fields are all lowercase (onprimary, ondark, onlight). Matching is by name,
            // not exact spelling, so a renamed field on either side has to be mapped here by hand.
            val sunshineColors: SunshineColors = sunshineThemeConfiguration.colors
            // Mostly a one-to-one copy, but both bar backgrounds come from
            // sunshineColors.background.bar rather than from the element groups. Text.black is
            // filled from the Sunshine black color, both subtle shades from black60.
            return OGColors(
                accent = Accent(
                    danger = sunshineColors.accent.danger,
                    sale = sunshineColors.accent.sale,
                    success = sunshineColors.accent.success,
                    warning = sunshineColors.accent.warning,
                ),
                background = Background(
                    background0 = sunshineColors.background.background0,
                    background0_20 = sunshineColors.background.background0_20,
                    background10 = sunshineColors.background.background10,
                    background20 = sunshineColors.background.background20,
                    background40 = sunshineColors.background.background40,
                    background60 = sunshineColors.background.background60,
                    background80 = sunshineColors.background.background80,
                    background100 = sunshineColors.background.background100,
                    background100_15 = sunshineColors.background.background100_15,
                    splashscreen = sunshineColors.background.splashscreen,
                    badge = sunshineColors.background.badge,
                    elevation = sunshineColors.background.elevation,
                    button = Button(
                        primaryDefault = sunshineColors.background.button.primaryDefault,
                        primaryPressed = sunshineColors.background.button.primaryPressed,
                        primaryDisabled = sunshineColors.background.button.primaryDisabled,
                        secondaryDefault = sunshineColors.background.button.secondaryDefault,
                        secondaryPressed = sunshineColors.background.button.secondaryPressed,
                        secondaryDisabled = sunshineColors.background.button.secondaryDisabled,
                    ),
                    placeholder = Placeholder(
                        spacing = sunshineColors.background.placeholder.spacing,
                        externalContent = sunshineColors.background.placeholder.externalContent,
                        nativeContent = sunshineColors.background.placeholder.nativeContent,
                    ),
                ),
                navigationBarElement = NavigationBarElement(
                    active = sunshineColors.navigationBarElement.active,
                    activeIndicator = sunshineColors.navigationBarElement.activeIndicator,
                    inactive = sunshineColors.navigationBarElement.inactive,
                    background = sunshineColors.background.bar.navigationBar
                ),
                overlay = Overlay(
                    solid10 = sunshineColors.overlay.solid10,
                    solid30 = sunshineColors.overlay.solid30,
                    solid60 = sunshineColors.overlay.solid60
                ),
                primary = Primary(
                    primary50 = sunshineColors.primary.primary50,
                    primary100 = sunshineColors.primary.primary100,
                    primary150 = sunshineColors.primary.primary150
                ),
                secondary = Secondary(
                    secondary50 = sunshineColors.secondary.secondary50,
                    secondary100 = sunshineColors.secondary.secondary100,
                    secondary150 = sunshineColors.secondary.secondary150
                ),
                text = Text(
                    primary = sunshineColors.text.primary,
                    onprimary = sunshineColors.text.onPrimary,
                    ondark = sunshineColors.text.onDark,
                    onlight = sunshineColors.text.onLight,
                    badge = sunshineColors.text.badge,
                    disabled = sunshineColors.text.disabled,
                    sale = sunshineColors.text.sale,
                    black = sunshineColors.text.black,
                    subtle = sunshineColors.text.black60,
                    subtleLite = sunshineColors.text.black60
                ),
                topAppBarElement = TopAppBarElement(
                    title = sunshineColors.topAppBarElement.title,
                    action = sunshineColors.topAppBarElement.action,
                    background = sunshineColors.background.bar.topAppBar,
                    search = TopAppBarElement.Search(
                        default = sunshineColors.topAppBarElement.search.default,
                        input = sunshineColors.topAppBarElement.search.input,
                    )
                )
            )
        }

    /**
     * Also rebuilt on every read. Because title.m is read twice, a change to the Sunshine medium
     * title style changes both OG title.M and appbar on the next access.
     */
    override val typography: OGTypography
        get() {
            // Caption, footnote, label, section and tabnavigation are single styles passed
            // straight through. Only button, copy, headline and title are nested groups rebuilt
            // from the OG classes, and there Sunshine's lowercase size names (m, s, l, xl, xxl)
            // fill the uppercase OG parameters. For example, copy.xl goes to Copy XL and
            // headline.xxl goes to Headline XXL.
            val sunshineTypography: SunshineTypography = sunshineThemeConfiguration.typography
            // Copy.M and Headline.L take the regular weight of their Sunshine styles, because the
            // OG slots hold a single style. Sunshine's lowercase names map to the uppercase OG
            // fields. The medium title style fills both title.M and the app bar style.
            return OGTypography(
                caption = sunshineTypography.caption,
                footnote = sunshineTypography.footnote,
                label = sunshineTypography.label,
                section = sunshineTypography.section,
                tabnavigation = sunshineTypography.tabnavigation,
                button = TypographyButton(
                    label = Label(
                        M = sunshineTypography.button.label.m,
                        S = sunshineTypography.button.label.s
                    )
                ),
                copy = Copy(
                    L = sunshineTypography.copy.l,
                    M = sunshineTypography.copy.m.regular,
                    S = sunshineTypography.copy.s,
                    XL = sunshineTypography.copy.xl,
                ),
                headline = Headline(
                    XXL = sunshineTypography.headline.xxl,
                    XL = sunshineTypography.headline.xl,
                    L = sunshineTypography.headline.l.regular
                ),
                title = Title(
                    M = sunshineTypography.title.m,
                    S = sunshineTypography.title.s
                ),
                appbar = sunshineTypography.title.m
            )
        }
}
