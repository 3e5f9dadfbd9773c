/*
 * Runs one of several composable bodies, or a descriptor comparison, through a single two-argument
 * function object: the stored integer picks the branch, and the two stored slots hold that
 * branch's captured values. Each composable branch reads p1 as the Composer and p2 as a change
 * mask. It skips its group when the mask and the composer allow, and otherwise renders a
 * navigation destination, a map node, an app bar part, a popup, a dialog or sheet content. Branch
 * 12 builds a fresh instance with id 11 and passes it on as popup content, so those two branches
 * work as a pair. Slot names fit only some branches; each branch casts the slots to its own types,
 * so id and slot contents must match what that branch expects, or a cast fails when invoked.
 */
package androidx.navigation.compose

import android.view.View

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.focus.FocusOwnerImplKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetModifier$1`
import androidx.compose.ui.node.`LayoutNode$Companion$Constructor$1`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.room.util.TableInfoKt

import app.secrets.SecretsKt

import coil3.util.FileSystemsKt
import coil3.util.MimeTypeMap

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.CameraPositionStateKt
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.`MapUpdaterKt$MapUpdater$1$1$1`
import com.google.maps.android.compose.`MapUpdaterKt$MapUpdater$1$2$1`
import com.google.maps.android.compose.`MapUpdaterKt$MapUpdater$1$2$4`
import com.google.maps.android.compose.MapUpdaterState
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.OGL10nKt
import com.ralnenix.ogkit.download.ui.`DownloadScreenKt$DownloadScreen$1$3`
import com.ralnenix.ogkit.push.ui.pushoptin.`PushOptInContract$State`
import com.ralnenix.ogkit.push.ui.pushoptin.`PushOptInNavArgs$Type`
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.ui.ComposeDialogFragment
import com.ralnenix.ogkit.ui.ComposeFragment
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`TopAppBarTitle$Companion`
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`TopAppBarTitle$TitleComposable`
import com.ralnenix.ogkit.ui.compose.LayoutDefinition
import com.ralnenix.ogkit.ui.compose.`LayoutDefinition$OptimalContentMeasurement`
import com.ralnenix.ogkit.ui.theme.OGAssets
import com.ralnenix.ogkit.ui.theme.OGThemeKt
import com.ralnenix.ogkit.ui.theme.OGTypography
import com.stefanoq21.material3.navigation.BottomSheetNavigator
import com.stefanoq21.material3.navigation.`BottomSheetNavigator$Destination`

import io.ktor.client.`HttpClient$$ExternalSyntheticLambda1`
import io.ktor.client.`HttpClientConfig$$ExternalSyntheticLambda1`
import io.ktor.network.tls.ParserKt
import io.ktor.util.TextKt

import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.text.CharsKt

/**
 * Several lambda bodies merged into one class; [classId] selects the body that [invoke] runs.
 */
class `NavHostKt$NavHost$32$1` private constructor(
    @JvmField val classId: Int,
    @JvmField val currentEntry: Any?,
    @JvmField val thisAnimatedContent: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes the entry first and the id second, then reorders them for the primary constructor. For
     * example, branch 12 calls it with (content, 11, measurements), which stores classId 11,
     * currentEntry = content and thisAnimatedContent = measurements, the order branch 11 casts
     * back.
     */
    constructor(currentEntry: Any?, classId: Int, thisAnimatedContent: Any?) : this(classId, currentEntry, thisAnimatedContent)

    /**
     * Fixes classId to 1 and puts the entry in currentEntry and the destination in
     * thisAnimatedContent, matching the casts in branch 1.
     */
    constructor(destination: `DialogNavigator$Destination`, entry: NavBackStackEntry) : this(1, entry, destination)

    /**
     * Returns Unit from every branch 0 to 14 and a Boolean for any other id; a mismatched id and
     * slot pairing only shows up as a ClassCastException here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> {
            val composer = p1 as Composer
            // Skip test shared by branches 0 to 12. With mask 6, 6 and 3 = 2, so a skipping
            // composer jumps to the group end and nothing is drawn. With mask 7, 7 and 3 = 3, so
            // the body runs even if the composer is skipping.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The entry's destination must be a compose-navigator destination; its content
                // gets the animated scope, the entry, the composer and flags 0.
                val entry = currentEntry as NavBackStackEntry
                (entry.destination as `ComposeNavigator$Destination`).content.invoke(
                    thisAnimatedContent as AnimatedContentScopeImpl?,
                    entry,
                    composer,
                    0,
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            // Same skip rule as branch 0. Here the destination sits in thisAnimatedContent and the
            // entry in currentEntry, the reverse of branch 0's slot use.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                (thisAnimatedContent as `DialogNavigator$Destination`).content.invoke(
                    currentEntry as NavBackStackEntry?,
                    composer,
                    0,
                )
            }
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The slot names are crossed here: the saveable state holder comes from
                // currentEntry and the content lambda from thisAnimatedContent.
                val content = thisAnimatedContent as ComposableLambdaImpl?
                CharsKt.SaveableStateProvider(
                    currentEntry as SaveableStateHolderImpl?,
                    content,
                    composer,
                    0,
                )
            }
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val impl1 = composer as ComposerImpl
                // Opens the outer replace group, closed by end(false) after the node. The nested
                // group opened just below is closed before the node starts, so the remembered
                // factory sits outside the node's own group.
                impl1.startReplaceGroup(-2039993954)
                val statement: Any = impl1.applier
                // The applier must be a MapApplier, so this branch can only run inside a map
                // composition; elsewhere the cast throws.
                val applier = statement as MapApplier
                val mapView: View = applier.mapViewDelegate.mapView
                val mapUpdaterState = currentEntry as MapUpdaterState
                // The flag is read from snapshot state, so reading it here ties this body to later
                // changes of that flag.
                if (mapUpdaterState.`mergeDescendants$delegate`.value as Boolean) {
                    mapView.importantForAccessibility = 4
                }
                // Density and layout direction come from composition locals and act both as node
                // inputs and as keys for the factory below.
                val localDensity = impl1.consume(CompositionLocalsKt.LocalDensity) as Density
                val localLayoutDirection = impl1.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                impl1.startReplaceGroup(-513395581)
                val changed = impl1.changed(mapUpdaterState)
                val map: GoogleMap = applier.map
                // The factory is rebuilt when the state object, the map instance, density or
                // layout direction changes. For example, switching to right-to-left layout changes
                // localLayoutDirection, so invalid becomes true and a new factory is remembered.
                val invalid = changed or impl1.changedInstance(map) or impl1.changed(localDensity) or
                    impl1.changed(localLayoutDirection)
                // Standard remember pattern: the Empty sentinel means nothing has been stored in
                // this slot yet, as on first composition.
                var factory = impl1.rememberedValue()
                if (invalid || factory === `Composer$Companion`.Empty) {
                    factory = `MapUpdaterKt$MapUpdater$1$1$1`(mapUpdaterState, map, localDensity, localLayoutDirection)
                    impl1.updateRememberedValue(factory)
                }
                val function = factory as Function0<*>
                impl1.end(false)
                if (statement !is MapApplier) {
                    AnchoredGroupPath.invalidApplier()
                    throw NullPointerException()
                }
                // The factory is only called while inserting; on later passes useNode keeps the
                // existing node, so a rebuilt factory does not replace a node that already exists.
                impl1.startNode()
                if (impl1.inserting) {
                    impl1.createNode(function)
                } else {
                    impl1.useNode()
                }
                // Density, layout direction, content description and content padding are pushed
                // into the node, each through its own updater object; the padding updater captures
                // the map.
                AnchoredGroupPath.update_impl(impl1, localDensity, `MapUpdaterKt$MapUpdater$1$2$1`.INSTANCE)
                AnchoredGroupPath.update_impl(impl1, localLayoutDirection, `MapUpdaterKt$MapUpdater$1$2$1`.`INSTANCE$2`)
                AnchoredGroupPath.update_impl(
                    impl1,
                    mapUpdaterState.`contentDescription$delegate`.value as String?,
                    `MapUpdaterKt$MapUpdater$1$2$1`.`INSTANCE$3`,
                )
                AnchoredGroupPath.update_impl(
                    impl1,
                    mapUpdaterState.`contentPadding$delegate`.value as PaddingValues?,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 0),
                )
                if (mapUpdaterState.`locationSource$delegate`.value != null) {
                    throw ClassCastException()
                }
                // These slots get constants rather than values from mapProperties: null for 17, 1
                // and 2, and false for 18 to 21. Only map type, the two zoom bounds and the color
                // scheme below are read from state.
                AnchoredGroupPath.set_impl(impl1, null, `MapUpdaterKt$MapUpdater$1$2$4`(map, 17))
                mapUpdaterState.mapProperties
                val disabled = false
                AnchoredGroupPath.set_impl(impl1, disabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 18))
                mapUpdaterState.mapProperties
                AnchoredGroupPath.set_impl(impl1, disabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 19))
                mapUpdaterState.mapProperties
                AnchoredGroupPath.set_impl(impl1, disabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 20))
                mapUpdaterState.mapProperties
                AnchoredGroupPath.set_impl(impl1, disabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 21))
                mapUpdaterState.mapProperties
                AnchoredGroupPath.set_impl(impl1, null, `MapUpdaterKt$MapUpdater$1$2$4`(map, 1))
                mapUpdaterState.mapProperties
                AnchoredGroupPath.set_impl(impl1, null, `MapUpdaterKt$MapUpdater$1$2$4`(map, 2))
                // Map type, max zoom and min zoom come from the current mapProperties object, and
                // color scheme from its own snapshot state.
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapProperties.mapType,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 3),
                )
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapProperties.maxZoomPreference,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 4),
                )
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapProperties.minZoomPreference,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 5),
                )
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.`mapColorScheme$delegate`.value as Int?,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 6),
                )
                mapUpdaterState.mapUiSettings
                val enabled = true
                // UI setters 7 to 11, 13 and 14 receive the constant true, while scroll gestures,
                // zoom controls and zoom gestures are read from mapUiSettings.
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 7))
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 8))
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 9))
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 10))
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 11))
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapUiSettings.scrollGesturesEnabled,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 12),
                )
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 13))
                mapUpdaterState.mapUiSettings
                AnchoredGroupPath.set_impl(impl1, enabled, `MapUpdaterKt$MapUpdater$1$2$4`(map, 14))
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapUiSettings.zoomControlsEnabled,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 15),
                )
                AnchoredGroupPath.set_impl(
                    impl1,
                    mapUpdaterState.mapUiSettings.zoomGesturesEnabled,
                    `MapUpdaterKt$MapUpdater$1$2$4`(map, 16),
                )
                // The camera state holder is read for the node update and again for the
                // composition local below, so the node and the content lambda see the same
                // snapshot value in this pass.
                val cameraPositionState: ParcelableSnapshotMutableState = mapUpdaterState.`cameraPositionState$delegate`
                AnchoredGroupPath.update_impl(
                    impl1,
                    cameraPositionState.value as CameraPositionState?,
                    `MapUpdaterKt$MapUpdater$1$2$1`.`INSTANCE$1`,
                )
                // end(true) closes the node opened by startNode, then end(false) closes the outer
                // group from the top of this branch; swapping the two would leave the group
                // structure unbalanced.
                impl1.end(true)
                impl1.end(false)
                // The click listener updater is composed after the node has closed, so it sits as
                // a sibling of the map node, not a child of it.
                TextKt.MapClickListenerUpdater(0, impl1)
                // Provides the camera position state as a composition local to the content lambda
                // held in thisAnimatedContent, with flags 8.
                AnchoredGroupPath.CompositionLocalProvider(
                    CameraPositionStateKt.LocalCameraPositionState
                        .`defaultProvidedValue$runtime_release`(cameraPositionState.value as CameraPositionState?),
                    thisAnimatedContent as Function2<*, *, *>?,
                    impl1,
                    8,
                )
            }
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The inbox localization object comes from thisAnimatedContent, and the title text
                // is looked up by the key "inbox.overview.title" and wrapped as a plain string
                // title.
                UnsignedKt.getInbox(thisAnimatedContent as OGL10n?)
                val string = OGL10nKt.getString("inbox.overview.title")
                val title = `TopAppBarTitle$Companion`.fromString(string)
                // The catalog scope comes from currentEntry; the app bar gets no actions, passed
                // as EmptyList, and the fixed flag values 196616 and 45.
                ResultKt.TopAppBar(
                    currentEntry as CatalogScope?,
                    null,
                    title,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    null,
                    composer,
                    196616,
                    45,
                )
            }
            Unit
        }
        5 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The opt-in state comes from thisAnimatedContent and the navigation type from
                // currentEntry; both may be null by these casts.
                val state = thisAnimatedContent as `PushOptInContract$State`?
                FileSystemsKt.PushBenefits(currentEntry as `PushOptInNavArgs$Type`?, state, composer, 0)
            }
            Unit
        }
        6 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tags the text for UI tests and pads it by 16, 8, 16 and 16 on start, top, end
                // and bottom.
                val modifier = TestTagKt.testTag(
                    "pushSettings_text_airshipId",
                    OffsetKt.padding_qDBjuR0(Modifier.Companion_2, 16f, 8f, 16f, 16f),
                )
                val impl1 = composer as ComposerImpl
                // Typography is read inside its own replace group, and only its footnote style is
                // used.
                impl1.startReplaceGroup(1238590099)
                val typography = impl1.consume(OGThemeKt.LocalOGTypography) as OGTypography
                impl1.end(false)
                val footnote: TextStyle = typography.footnote
                impl1.startReplaceGroup(-1633490746)
                val text = currentEntry as AnnotatedString?
                val changed = impl1.changed(text)
                val onClick = thisAnimatedContent as Function0<*>?
                val invalid = changed or impl1.changed(onClick)
                // The click handler is rebuilt only when the text or the onClick instance changes.
                // With the same text and callback, ClickableText gets the same handler object on
                // each pass.
                var remembered = impl1.rememberedValue()
                if (invalid || remembered === `Composer$Companion`.Empty) {
                    remembered = `HttpClientConfig$$ExternalSyntheticLambda1`(text, 18, onClick)
                    impl1.updateRememberedValue(remembered)
                }
                val onTextClick = remembered as Function1<*, *>
                impl1.end(false)
                // Renders the annotated text in footnote style, with the remembered handler as the
                // click callback.
                BasicTextKt.ClickableText_4YKlhWE(
                    text,
                    modifier,
                    footnote,
                    false,
                    0,
                    0,
                    null,
                    onTextClick,
                    impl1,
                    0,
                )
            }
            Unit
        }
        7 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val impl1 = composer as ComposerImpl
                impl1.startReplaceGroup(-1907571393)
                // Theme assets come from a composition local inside a short replace group; the
                // close icon's painter is resolved with the current composer.
                val assets = impl1.consume(OGThemeKt.LocalOGAssets) as OGAssets
                impl1.end(false)
                val painter: Painter = assets.icons.close.getPainter(composer)
                // Dismissal is delegated to the dialog spec held in thisAnimatedContent, so the
                // icon closes whatever that spec's callback closes.
                val onDialogDismissed = (thisAnimatedContent as TenantSelectionDialogSpec).onDialogDismissed
                UnsignedKt.TopAppBarNavigationIcon(
                    currentEntry as CatalogScope?,
                    null,
                    painter,
                    onDialogDismissed,
                    composer,
                    8,
                )
            }
            Unit
        }
        8 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val catalogScope = thisAnimatedContent as CatalogScope?
                val composeDialogFragment = currentEntry as ComposeDialogFragment?
                MimeTypeMap.FullscreenDialogDestination(
                    false,
                    false,
                    Utils_jvmKt.rememberComposableLambda(
                        -436522207,
                        `DownloadScreenKt$DownloadScreen$1$3`(composeDialogFragment, catalogScope),
                        composer,
                    ),
                    composer,
                    3072,
                )
            }
            Unit
        }
        9 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val impl1 = composer as ComposerImpl
                impl1.startReplaceGroup(1849434622)
                // This semantics block has no keys, so it is created on the first pass and reused
                // for the life of this group.
                var remembered = impl1.rememberedValue()
                if (remembered === `Composer$Companion`.Empty) {
                    remembered = `HttpClient$$ExternalSyntheticLambda1`(3)
                    impl1.updateRememberedValue(remembered)
                }
                val semanticsBlock = remembered as Function1<*, *>
                impl1.end(false)
                // The layout fills the full available size, and its box measure policy aligns
                // children to the top start.
                val modifier = SemanticsModifierKt.semantics(Modifier.Companion_2, false, semanticsBlock)
                    .then(SizeKt.FillWholeMaxSize)
                val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                // The key hash, local map and materialized modifier are taken before the node
                // starts, because they must reflect the composition position and the locals of the
                // parent group.
                val compoundKeyHash = impl1.compoundKeyHash
                val localMap: PersistentCompositionLocalMap = impl1.currentCompositionLocalScope()
                val materializedModifier = Modifier_jvmKt.materializeModifier(impl1, modifier)
                val constructor: `LayoutNode$Companion$Constructor$1` = `ComposeUiNode$Companion`.Constructor
                // A reusable node is created with the layout-node constructor when inserting;
                // otherwise the existing node is kept and only the values below are refreshed.
                impl1.startReusableNode()
                if (impl1.inserting) {
                    impl1.createNode(constructor)
                } else {
                    impl1.useNode()
                }
                AnchoredGroupPath.set_impl(impl1, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(impl1, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                val setCompositeKeyHash: `ComposeUiNode$Companion$SetModifier$1` =
                    `ComposeUiNode$Companion`.SetCompositeKeyHash
                // The composite key hash is written on insertion, or when the remembered value
                // differs from the current hash, so a reused node takes on the hash of its new
                // position.
                if (impl1.inserting || impl1.rememberedValue() != compoundKeyHash) {
                    `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, impl1, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(impl1, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                // The fragment's content becomes the only child of this node, composed before
                // end(true) closes the node.
                val catalogScope = currentEntry as CatalogScope?
                (thisAnimatedContent as ComposeFragment).Content(catalogScope, impl1, 0)
                impl1.end(true)
            }
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val topAppBarTitle = currentEntry as TopAppBarTitle?
                if (topAppBarTitle is `TopAppBarTitle$TitleComposable`) {
                    val impl1 = composer as ComposerImpl
                    impl1.startReplaceGroup(-1998463541)
                    `Anchor$$ExternalSyntheticOutline0`.m(0, topAppBarTitle.content, impl1, false)
                } else {
                    val impl1 = composer as ComposerImpl
                    impl1.startReplaceGroup(-1998397077)
                    // A focusable modifier with its semantics block remembered once, since that
                    // block has no keys.
                    val modifier = ImageKt.`focusable$default`(Modifier.Companion_2, false, 3)
                    impl1.startReplaceGroup(1849434622)
                    var remembered = impl1.rememberedValue()
                    if (remembered === `Composer$Companion`.Empty) {
                        remembered = `HttpClient$$ExternalSyntheticLambda1`(10)
                        impl1.updateRememberedValue(remembered)
                    }
                    val semanticsBlock = remembered as Function1<*, *>
                    impl1.end(false)
                    val titleModifier = SemanticsModifierKt.semantics(modifier, false, semanticsBlock)
                    // The catalog scope comes from thisAnimatedContent; the final end(false)
                    // closes the group opened for this else branch.
                    ParserKt.TopAppBarTitle(thisAnimatedContent as CatalogScope?, titleModifier, topAppBarTitle, impl1, 0)
                    impl1.end(false)
                }
            }
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val optimalContentMeasurement = thisAnimatedContent as `LayoutDefinition$OptimalContentMeasurement`
                // Passes the measurement's popup flag and content padding to the content lambda
                // that branch 12 stored in currentEntry.
                val isShownAsPopup = optimalContentMeasurement.isShownAsPopup
                (currentEntry as ComposableLambdaImpl).invoke(
                    isShownAsPopup,
                    optimalContentMeasurement.contentPadding,
                    composer,
                    0,
                )
            }
            Unit
        }
        12 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reads the layout definition for the current composer; its optimal content
                // measurements drive both the popup container and the inner content.
                val layout: LayoutDefinition = TableInfoKt.getLayoutDefinition(composer)
                val impl1 = composer as ComposerImpl
                impl1.startReplaceGroup(1849434622)
                var focusRemembered = impl1.rememberedValue()
                // One Empty sentinel serves both remember slots. Each slot sits in its own replace
                // group with the same key, opened and closed one after the other.
                val empty: NeverEqualPolicy = `Composer$Companion`.Empty
                if (focusRemembered === empty) {
                    focusRemembered = `HttpClient$$ExternalSyntheticLambda1`(14)
                    impl1.updateRememberedValue(focusRemembered)
                }
                val focusBlock = focusRemembered as Function1<*, *>
                impl1.end(false)
                val modifier = FocusOwnerImplKt.focusProperties(Modifier.Companion_2, focusBlock)
                impl1.startReplaceGroup(1849434622)
                var semanticsRemembered = impl1.rememberedValue()
                if (semanticsRemembered === empty) {
                    semanticsRemembered = `HttpClient$$ExternalSyntheticLambda1`(15)
                    impl1.updateRememberedValue(semanticsRemembered)
                }
                val semanticsBlock = semanticsRemembered as Function1<*, *>
                impl1.end(false)
                val popupModifier = SemanticsModifierKt.semantics(modifier, false, semanticsBlock)
                val content = thisAnimatedContent as ComposableLambdaImpl?
                val optimalContentMeasurements = layout.optimalContentMeasurements
                // Wraps a new branch-11 instance as the popup content. The measurements become its
                // thisAnimatedContent and the caller's content its currentEntry, so the inner
                // content sees the same measurements as the container.
                val popupContent = Utils_jvmKt.rememberComposableLambda(
                    -695797691,
                    `NavHostKt$NavHost$32$1`(content, 11, optimalContentMeasurements),
                    impl1,
                )
                // The dismiss callback comes from currentEntry, and the popup modifier carries
                // both the focus properties and the semantics built above.
                SecretsKt.PopupContainer(
                    optimalContentMeasurements,
                    currentEntry as Function0<*>?,
                    popupModifier,
                    popupContent,
                    impl1,
                    3072,
                )
            }
            Unit
        }
        13 -> {
            val composer = p1 as Composer
            // Branches 13 and 14 mask with 0xb instead of 3. Mask 6 gives 6 and 11 = 2 and skips
            // when the composer is skipping, while mask 10 gives 10 and 11 = 10 and always runs.
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The entry's destination must be a bottom-sheet destination; its content gets the
                // column scope from thisAnimatedContent, the entry and flags 64.
                val entry2 = currentEntry as NavBackStackEntry
                (entry2.destination as `BottomSheetNavigator$Destination`).content.invoke(
                    thisAnimatedContent as ColumnScopeInstance?,
                    entry2,
                    composer,
                    64,
                )
            }
            Unit
        }
        14 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The navigator's current sheet content is read on each run, so a replaced sheet
                // lambda takes effect at the next recomposition.
                val sheetContent = (currentEntry as BottomSheetNavigator).sheetContent
                sheetContent.invoke(thisAnimatedContent as ColumnScopeInstance?, composer, 0)
            }
            Unit
        }
        else -> {
            // Returns true only when p1 equals the descriptor in currentEntry and p2 equals the
            // one in thisAnimatedContent; comparison uses ==, so two nulls count as equal.
            val left = p1 as DeclarationDescriptor?
            val right = p2 as DeclarationDescriptor?
            left == (currentEntry as CallableDescriptor?) && right == (thisAnimatedContent as CallableDescriptor?)
        }
    }
}
