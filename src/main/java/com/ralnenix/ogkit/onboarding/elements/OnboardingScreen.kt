/*
 * Builds the onboarding welcome screen in Compose: a title, a list of selling points, login,
 * register and shop buttons, and an optional locale indicator in the top corner. OnboardingScreen
 * packs its parameters into an OnboardingScreenSpec and hands it to CatalogScope.retrieve under
 * the id "ftue", while OnboardingUI lays out the page from such a spec. Clicks leave the screen
 * only as OnboardingContract events passed to spec.onEvent. Besides the scroll position, the only
 * state is the title's shrinking font size in ResponsiveText. All texts are resolved by key
 * through getString, and the selling points come from one resolved string split into lines by
 * asList.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.l10n.getString
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGThemeConfig
import com.ralnenix.ogkit.ui.theme.LocalOGTypography

import de.heine.mobile.R
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButton
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButton
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.ui.util.isWideScreen
import androidx.compose.ui.semantics.onClick

/**
 * One selling point: the check icon, a fixed 12dp gap, then the text, centered vertically in a
 * row.
 */
@Composable
internal fun OnboardingBulletPoint(modifier: Modifier, icon: Painter, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no description of its own because the surrounding column in
        // OnboardingBulletPoints already describes the whole list for accessibility.
        Icon(painter = icon, contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text)
    }
}

@Composable
internal fun OnboardingBulletPoints(points: List<String>) {
    // The list is described as a whole: the label followed by all points joined with ", ", so
    // points ["A", "B"] give "label A, B".
    val accessibilityLabel = getString("onboarding.welcome.uspList.accessibility")
    Column(
        modifier = Modifier.semantics {
            contentDescription = "$accessibilityLabel ${points.joinToString()}"
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The bullet Text sets no style, so this ProvideTextStyle is what gives every point the
        // copy L typography.
        ProvideTextStyle(LocalOGTypography.current.copy.L) {
            points.forEach {
                OnboardingBulletPoint(
                    Modifier,
                    LocalOGAssets.current.icons.check.getPainter(),
                    it,
                )
            }
        }
    }
}

@Suppress("LongParameterList")
@Composable
internal fun OnboardingScreen(
    scope: CatalogScope,
    onEvent: (OnboardingContract.Event) -> Unit,
    localeText: String,
    localeImagePainter: Painter,
    showLoginButton: Boolean,
    showRegisterButton: Boolean,
    showLocaleIndicator: Boolean,
) {
    // A new spec is built on each call from the parameters as given and requested under the id
    // "ftue".
    scope.retrieve(
        spec = OnboardingScreenSpec(
            onEvent = onEvent,
            localeText = localeText,
            localeImagePainter = localeImagePainter,
            showLoginButton = showLoginButton,
            showRegisterButton = showRegisterButton,
            showLocaleIndicator = showLocaleIndicator,
        ),
        id = "ftue",
    )
}

@Composable
internal fun OnboardingTitle(title: String, modifier: Modifier = Modifier) {
    // The title goes through ResponsiveText so that a long title shrinks until it fits two lines
    // instead of being cut off.
    ResponsiveText(
        modifier = modifier,
        text = title,
        textStyle = LocalOGTypography.current.headline.XXL,
    )
}

/**
 * Draws the page into a full-size Box: the scrolling content first, then the optional locale
 * indicator, which is drawn later and therefore on top.
 */
@Suppress("LongMethod")
@Composable
internal fun CatalogScope.OnboardingUI(
    spec: OnboardingScreenSpec,
) {
    // The same fill-max-size modifier serves both the outer Box and the scrolling page below.
    val modifier = Modifier.fillMaxSize()
    Box(
        modifier = modifier, Alignment.TopStart
    ) {
        // Wide screens get an extra 24dp of horizontal padding before the page fills the Box and
        // becomes vertically scrollable.
        val scrollablePageModifier = (if (isWideScreen()) {
            Modifier.padding(horizontal = 24.dp)
        } else {
            Modifier
        })
            .then(modifier)
            .verticalScroll(rememberScrollState())

        LargeScreenContainer(
            foregroundModifier = scrollablePageModifier,
            useVerticalPadding = false,
            alignment = if (LocalOGThemeConfig.current.limitContentWidth) {
                Alignment.BottomCenter
            } else {
                Alignment.BottomStart
            }
        ) {
            // place the content inside the lower area of the scrollable plain screen
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The %{name} placeholder in the title text is replaced with the app_name string
                // resource.
                OnboardingTitle(getString("onboarding.welcome.title", "%{name}" to stringResource(id = R.string.app_name)))
                Spacer(Modifier.height(16.dp))

                // The selling points arrive as one resolved string and become one entry per
                // non-blank line.
                OnboardingBulletPoints(getString("onboarding.welcome.uspList").asList())
                Spacer(Modifier.height(24.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The login button appears only when the spec asks for it; its 8dp bottom
                    // padding adds to the column's 8dp spacing.
                    if (spec.showLoginButton) {
                        val primaryButtonModifier = Modifier
                            .keyboardFocusBorder()
                            .align(Alignment.CenterHorizontally)
                        PrimaryButton(
                            label = getString("onboarding.welcome.login.button"),
                            onClick = {
                                spec.onEvent(OnboardingContract.Event.LoginClick)
                            },
                            modifier = primaryButtonModifier
                                .padding(bottom = 8.dp),
                            testTag = "ftue_firstScreen_buttonLogin"
                        )
                    }
                    // The register button likewise depends only on its spec flag and sends
                    // RegisterClick.
                    if (spec.showRegisterButton) {
                        SecondaryButton(
                            label = getString("onboarding.welcome.register.button"),
                            onClick = {
                                spec.onEvent(OnboardingContract.Event.RegisterClick)
                            },
                            modifier = Modifier
                                .keyboardFocusBorder()
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 8.dp),
                            testTag = "ftue_firstScreen_buttonRegister"
                        )
                    }

                    // The shop button has no flag, so the screen always offers at least this
                    // action even when login and register are both hidden.
                    TertiaryButton(
                        label = getString("onboarding.welcome.shop.button"),
                        onClick = {
                            spec.onEvent(OnboardingContract.Event.ToShopClick)
                        },
                        modifier = Modifier
                            .keyboardFocusBorder()
                            .align(Alignment.CenterHorizontally),
                        testTag = "ftue_firstScreen_buttonToShop"
                    )
                }
                Spacer(Modifier.height(24.dp))
            }
        }

        // The indicator sits outside the scrolling page, so it stays pinned at the top end while
        // the content scrolls.
        if (spec.showLocaleIndicator) {
            val countryChooseAccessibility = getString("onboarding.welcome.buttonCountryChoose.accessibility")
            // The corner padding is larger on wide screens, and the height is kept at least 48dp
            // as a touch target.
            val countrySelectionTouchTargetModifier = Modifier
                .then(
                    if (isWideScreen()) {
                        Modifier.padding(top = 36.dp, end = 36.dp)
                    } else {
                        Modifier.padding(top = 20.dp, end = 16.dp)
                    }
                )
                .heightIn(min = 48.dp)
                .imePadding()
                .keyboardFocusBorder()
            retrieve(
                OnboardingLocaleIndicatorSpec(
                    imagePainter = spec.localeImagePainter,
                    text = spec.localeText,
                    modifier = countrySelectionTouchTargetModifier
                        .align(Alignment.TopEnd)
                        .semantics {
                            // The null action only attaches the spoken label to the click; the
                            // actual click is handled by the onClick passed to the spec.
                            onClick(label = countryChooseAccessibility, action = null)
                        },
                    onClick = { spec.onEvent(OnboardingContract.Event.LocaleClick) }
                )
            )
        }
    }
}

/**
 * A text composable that keeps its font size in state and adapts it from its text layout.
 */
@Suppress("MagicNumber")
@Composable
internal fun ResponsiveText(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
) {
    // The size is kept in state keyed on the style's font size, so a new style starts again from
    // its own size rather than a previously shrunk one.
    var resizedTextStyle by remember(textStyle.fontSize) { mutableStateOf(textStyle.fontSize) }
    Text(
        modifier = modifier,
        text = text,
        fontSize = resizedTextStyle,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2,
        onTextLayout = { p ->
            if (p.didOverflowHeight) {
                // Each overflowing layout cuts the size by 5 percent, which triggers a new layout,
                // until the text fits; 32sp becomes 30.4sp, then 28.88sp, and so on.
                resizedTextStyle *= .95f
            }
        },
        style = textStyle,
    )
}

/**
 * The lines of a resolved text as list entries (written from its caller, the selling points of
 * the welcome screen): one entry per non-blank line.
 */
internal fun String.asList(): List<String> = lines().map { it.trim() }.filter { it.isNotEmpty() }
