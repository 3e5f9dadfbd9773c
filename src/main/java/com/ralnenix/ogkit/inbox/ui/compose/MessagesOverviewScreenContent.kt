/*
 * Emits one of six pieces of composable content chosen by classId: the message list with semantics
 * (0), the bottom-navigation host (1), an inbox info screen with illustration and text (2), a text
 * button (3), the push settings screen (4) and a badged box (any other value). Each branch first
 * honours the caller's skip flags, then casts the three untyped slots to what it needs. Callbacks
 * handed to children are kept with rememberedValue and rebuilt only when their inputs change, so
 * children see the same instance across recompositions.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import android.content.Context

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.BadgeKt
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.navigation.fragment.`FragmentNavigator$$ExternalSyntheticLambda8`
import androidx.room.util.TableInfoKt

import coil3.compose.`SubcomposeAsyncImageKt$contentOf$1`
import coil3.compose.internal.`UtilsKt$$ExternalSyntheticLambda0`
import coil3.compose.internal.`UtilsKt$$ExternalSyntheticLambda1`
import coil3.util.FileSystemsKt

import com.google.common.base.Strings
import com.ralnenix.appkit.l10n.OGL10nKt
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.push.ui.`ComposableSingletons$LinkToSystemSettingsDialogKt`
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsScreenKt
import com.ralnenix.ogkit.push.ui.settings.`PushSettingsScreenKt$PushSettingsScreen$1$4$1$$ExternalSyntheticLambda1`
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.tenantselection.`TenantSelectionUiKt$$ExternalSyntheticLambda8`
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`AppBarActionKt$OGKitAppBarAction$2$1`
import com.ralnenix.ogkit.ui.theme.OGThemeKt
import com.urbanairship.job.RateLimiter

import io.ktor.client.`HttpClientConfig$$ExternalSyntheticLambda2`

import kotlin.UnsignedKt

// Composable content lambda shared by several screens; [classId] selects which content is emitted.
class MessagesOverviewScreenContent(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds classId 2; spec goes to arg0 and scope to arg1, while serialNumber, though passed
     * second, lands in arg2.
     */
    constructor(
        spec: InboxInfoScreenSpec,
        serialNumber: String,
        scope: CatalogScope,
    ) : this(spec, scope, serialNumber, 2)

    /**
     * Builds classId 4 with the model in arg0, scope in arg1 and the settings state in arg2.
     */
    constructor(
        scope: CatalogScope,
        model: PushSettingsViewModel,
        state: MutableState<PushSettingsContract.State>,
    ) : this(model, scope, state, 4)

    /**
     * Builds classId 3; context goes to arg0, onLinkClicked to arg1 and classValue, passed first,
     * to arg2.
     */
    constructor(
        classValue: Function1<Any, Any>,
        context: Context,
        onLinkClicked: Function1<Any, Unit>,
    ) : this(context, onLinkClicked, classValue, 3)

    /**
     * classIds 0 and 1 and the fallback branch can only be built with the primary constructor,
     * whose caller must put in each slot the type its branch casts to.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (classId) {
            0 -> {
                // (changed and 3) == 2 means the caller reports no change; if the composer is also
                // skipping, the whole group is skipped and nothing is emitted. Every branch
                // repeats this check.
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                UnsignedKt.getInbox(OGThemeKt.getL10n(composer))
                val title = OGL10nKt.getString("inbox.overview.title")
                val element: FillElement = SizeKt.FillWholeMaxHeight
                Modifier.then(element)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1633490746)
                // title is compared with changed, by equality, but messages with changedInstance,
                // by identity, so a new list with equal contents still rebuilds the semantics
                // lambda.
                val titleChanged = impl.changed(title)
                val messages = arg0 as List<*>
                val semanticsChanged = titleChanged or impl.changedInstance(messages)
                var properties = impl.rememberedValue()
                if (semanticsChanged || properties === Composer.Empty) {
                    properties = `TenantSelectionUiKt$$ExternalSyntheticLambda8`(7, title, messages)
                    impl.updateRememberedValue(properties)
                }
                val semanticsProperties = properties as Function1<*, *>
                impl.end(false)
                // The semantics are attached to the fill-max-height element, and the resulting
                // modifier goes to LazyColumn.
                val modifier = SemanticsModifierKt.semantics(element, false, semanticsProperties)
                impl.startReplaceGroup(-1746271574)
                val messagesChanged = impl.changedInstance(messages)
                val scope = arg1 as CatalogScope
                val scopeChanged = messagesChanged or impl.changedInstance(scope)
                val onMessageClicked = arg2 as Function1<*, *>
                // The list content is rebuilt when messages, scope or onMessageClicked changes;
                // the first two by identity, the callback by equality.
                val contentChanged = scopeChanged or impl.changed(onMessageClicked)
                var content = impl.rememberedValue()
                if (contentChanged || content === Composer.Empty) {
                    content = `UtilsKt$$ExternalSyntheticLambda1`(messages, scope, onMessageClicked, 25)
                    impl.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                impl.end(false)
                // Only the modifier and the content are given; the other arguments are passed as
                // null or false.
                LazyDslKt.LazyColumn(modifier, null, null, null, null, null, false, null, listContent, impl, 0, 510)
            }

            1 -> {
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                // Casts the slots to an activity, its tab components and a rate limiter, then
                // calls the activity's NavHost with change flags 0.
                val limiter = arg2 as RateLimiter
                (arg0 as BottomNavigationActivity)
                    .NavHost(arg1 as BottomNavigationActivity.TabComponents, limiter, composer, 0)
            }

            2 -> {
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                val alignment = Alignment.BottomCenter
                val impl = composer as ComposerImpl
                // Opens a group around the optional ERROR semantics; it is closed before the Box
                // is emitted.
                impl.startReplaceGroup(-252832562)
                var modifier: Modifier = SizeKt.FillWholeMaxSize
                Modifier.then(modifier)
                val spec = arg0 as InboxInfoScreenSpec
                // Only an ERROR spec gets semantics, keyed on serialNumber; any other type keeps
                // the plain fill-max-size modifier.
                if (spec.type == InboxInfoIllustrationType.ERROR) {
                    impl.startReplaceGroup(5004770)
                    val serialNumber = arg2 as String
                    val serialNumberChanged = impl.changed(serialNumber)
                    var properties = impl.rememberedValue()
                    if (serialNumberChanged || properties === Composer.Empty) {
                        properties = `UtilsKt$$ExternalSyntheticLambda0`(serialNumber, 28)
                        impl.updateRememberedValue(properties)
                    }
                    val semanticsProperties = properties as Function1<*, *>
                    impl.end(false)
                    modifier = SemanticsModifierKt.semantics(modifier, false, semanticsProperties)
                }
                impl.end(false)
                // Box layout node emitted inline
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                val compoundKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                // A new UI node is created on the first composition (inserting), otherwise the
                // existing one is reused; the setters below then update its measure policy,
                // composition locals, key hash and modifier. Children are aligned bottom-centre by
                // the measure policy.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key-hash write runs only when inserting or when the value in the slot
                // differs from the current hash, so an unchanged hash skips it.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    `Anchor$$ExternalSyntheticOutline0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.SetModifier)
                val type = spec.type
                // The illustration is the Box's only child and receives the spec type.
                TableInfoKt.InboxInfoIllustration(arg1 as CatalogScope, null, type, impl, 8)
                // end(true) closes the node group opened by startReusableNode.
                impl.end(true)
                val button = spec.button
                val legalHint = spec.legalHint
                // Headline, text, button and legal hint are emitted after the Box closes, as its
                // sibling rather than inside it.
                Strings.InfoContent(spec.headline, spec.text, button, legalHint, impl, 0)
            }

            3 -> {
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1746271574)
                val classValue = arg2 as Function1<*, *>
                // The click action is rebuilt when classValue or onLinkClicked differs by
                // equality, or context by identity.
                val classValueChanged = impl.changed(classValue)
                val context = arg0 as Context
                val contextChanged = classValueChanged or impl.changedInstance(context)
                val onLinkClicked = arg1 as Function1<*, *>
                val invalid = contextChanged or impl.changed(onLinkClicked)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = `FragmentNavigator$$ExternalSyntheticLambda8`(classValue, context, onLinkClicked, 13)
                    impl.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<*>
                impl.end(false)
                // The button's label is a fixed composable lambda; only the click action varies.
                FileSystemsKt.TextButton(
                    onClickAction,
                    null,
                    false,
                    null,
                    null,
                    `ComposableSingletons$LinkToSystemSettingsDialogKt`.`lambda$128324909`,
                    impl,
                    510,
                )
            }

            4 -> {
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                // Reading state.value during composition records the read, so a change to this
                // MutableState recomposes this content; it is read twice, once per field.
                val state: State<*> = arg2 as MutableState<*>
                val pushId = (state.value as PushSettingsContract.State).pushId
                val pushOptInState = (state.value as PushSettingsContract.State).pushOptInState
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(5004770)
                val model = arg0 as PushSettingsViewModel
                // Each of the three callbacks is remembered in its own group and rebuilt only when
                // the model instance changes.
                val modelChanged = impl.changedInstance(model)
                var optInValue = impl.rememberedValue()
                if (modelChanged || optInValue === Composer.Empty) {
                    optInValue = `HttpClientConfig$$ExternalSyntheticLambda2`(20, model)
                    impl.updateRememberedValue(optInValue)
                }
                val optInCallback = optInValue as Function1<*, *>
                impl.end(false)
                impl.startReplaceGroup(5004770)
                val modelChangedForPrimary = impl.changedInstance(model)
                var primaryValue = impl.rememberedValue()
                if (modelChangedForPrimary || primaryValue === Composer.Empty) {
                    // Primary and secondary actions use the same lambda type bound to the model
                    // and differ only in the trailing integer.
                    primaryValue = `PushSettingsScreenKt$PushSettingsScreen$1$4$1$$ExternalSyntheticLambda1`(model, 0)
                    impl.updateRememberedValue(primaryValue)
                }
                val primaryAction = primaryValue as Function0<*>
                impl.end(false)
                impl.startReplaceGroup(5004770)
                val modelChangedForSecondary = impl.changedInstance(model)
                var secondaryValue = impl.rememberedValue()
                if (modelChangedForSecondary || secondaryValue === Composer.Empty) {
                    secondaryValue = `PushSettingsScreenKt$PushSettingsScreen$1$4$1$$ExternalSyntheticLambda1`(model, 1)
                    impl.updateRememberedValue(secondaryValue)
                }
                val secondaryAction = secondaryValue as Function0<*>
                impl.end(false)
                // The second argument is null; pushId and the opt-in state come from the state
                // read above.
                PushSettingsScreenKt.PushSettingsScreen(
                    arg1 as CatalogScope,
                    null,
                    pushId,
                    pushOptInState,
                    optInCallback,
                    primaryAction,
                    secondaryAction,
                    impl,
                    8,
                )
            }

            else -> {
                // Any classId other than 0 to 4 lands here and expects a String in arg0, a Painter
                // in arg1 and a String in arg2.
                if ((changed and 3) == 2) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return
                    }
                }
                // The two content lambdas go through rememberComposableLambda with fixed keys, so
                // they are kept in composition memory across recompositions of this content.
                BadgeKt.BadgedBox(
                    390,
                    composer,
                    Utils_jvmKt.rememberComposableLambda(
                        -1539063782,
                        `AppBarActionKt$OGKitAppBarAction$2$1`(arg0 as String, 0),
                        composer,
                    ),
                    Utils_jvmKt.rememberComposableLambda(
                        825401688,
                        `SubcomposeAsyncImageKt$contentOf$1`(arg1 as Painter, 4, arg2 as String),
                        composer,
                    ),
                    null,
                )
            }
        }
    }
}
