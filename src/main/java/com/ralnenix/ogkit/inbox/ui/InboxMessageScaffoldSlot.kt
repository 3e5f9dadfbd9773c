/*
 * Supplies the body of a content slot as a three-argument composable lambda and chooses one of
 * three screens by variant. The three fields hold differently typed objects per variant, and
 * invoke casts them back. Branch 0 wraps the inbox message in ErrorHandling with a remembered
 * retry callback. Branch 1 pads the checkout web view and gives it a remembered event handler. The
 * default branch launches an effect keyed by the view and shows the tenant selection list.
 * Remembered objects sit in the composer's slot table inside replace groups and are rebuilt only
 * when an input changes, so they keep their identity across recompositions.
 */
package com.ralnenix.ogkit.inbox.ui

import android.view.View

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import coil3.compose.`SubcomposeAsyncImageKt$contentOf$1`
import coil3.util.FileSystemsKt

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.tenantselection.Disclaimer
import com.ralnenix.ogkit.tenantselection.TenantSelectionUiKt
import com.ralnenix.ogkit.tenantselection.`TenantSelectionUiKt$TenantSelectionScaffold$2$1$1`
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.resilience.`ErrorHandlingKt$ErrorHandling$1`

import io.ktor.client.`HttpClientConfig$$ExternalSyntheticLambda1`
import io.ktor.util.AttributesJvmKt

import kotlin.math.MathKt

/**
 * Scaffold content slot: variant 0 shows the inbox message with error handling, variant 1 the
 * checkout web view, any other the tenant selection.
 */
class InboxMessageScaffoldSlot : Function3<Any?, Composer, Int, Unit> {
    /**
     * 0 and 1 pick their branches; every other value selects the tenant selection branch.
     */
    @JvmField
    val variant: Int

    /**
     * For variant 0, branch 1 and the default branch in that order, contentInsets holds
     * PaddingValues, PaddingValues or a Disclaimer; scaffoldScope holds a CatalogScope, a
     * CheckoutWebFragmentViewModel or a List; and viewModel holds an InboxMessageViewModel, a
     * Function0 or a Function1.
     */
    @JvmField
    val contentInsets: Any?

    @JvmField
    val scaffoldScope: Any?

    @JvmField
    val viewModel: Any?

    constructor(contentInsets: PaddingValues, checkoutViewModel: CheckoutWebFragmentViewModel, callback: Function0<*>) {
        // Checkout form: the view model goes into scaffoldScope and the callback into viewModel,
        // which is where branch 1 reads them.
        variant = 1
        this.contentInsets = contentInsets
        scaffoldScope = checkoutViewModel
        viewModel = callback
    }

    /**
     * The caller picks the variant and must pass scope, model and insets of the types listed for
     * it.
     */
    constructor(scope: Any?, model: Any?, insets: Any?, variant: Int) {
        this.variant = variant
        scaffoldScope = scope
        viewModel = model
        contentInsets = insets
    }

    /**
     * content is an Either for variant 0 and PaddingValues for the default branch; branch 1 does
     * not read it. Every branch requires composer to be a ComposerImpl.
     */
    override fun invoke(content: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val either = content as Either<*>
                val impl = composer as ComposerImpl
                // The replace group keeps the cached callback in a stable slot and must be closed
                // by end(false) before further content is composed.
                impl.startReplaceGroup(5004770)
                val model = viewModel as InboxMessageViewModel
                val changedInstance = impl.changedInstance(model)
                var remembered = impl.rememberedValue()
                // A new retry callback is built only when the view model instance changed or
                // nothing is cached yet. Otherwise the cached InboxMessageScreenCallback with
                // variant 0, which calls loadMessage, is reused.
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = InboxMessageScreenCallback(model, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onRetry = remembered as Function1<*, *>
                impl.end(false)
                // Both content lambdas are remembered under fixed keys, so ErrorHandling receives
                // the same lambda objects on each recomposition. The success content captures the
                // view model and the insets.
                val errorContent = Utils_jvmKt.rememberComposableLambda(
                    687052575,
                    `ErrorHandlingKt$ErrorHandling$1`(scaffoldScope as CatalogScope, 1),
                    impl,
                )
                val successContent = Utils_jvmKt.rememberComposableLambda(
                    -1358804870,
                    `SubcomposeAsyncImageKt$contentOf$1`(model, 2, contentInsets as PaddingValues),
                    impl,
                )
                // Branch 0 has no skip check and always composes ErrorHandling. The incoming
                // changed is shifted three bits, masked with 0x70 and ORed with a constant: for
                // changed = 2 this gives 0x36008 or 0x10 = 0x36018.
                MathKt.ErrorHandling(
                    scaffoldScope as CatalogScope,
                    either,
                    onRetry,
                    errorContent,
                    successContent,
                    impl,
                    0x36008 or ((changed shl 3) and 0x70),
                    4,
                )
            }

            1 -> {
                // Skips only when the masked flags equal 16 and the composer is skipping. For
                // example, changed = 16 gives 16 and can skip, while changed = 17 gives 17 and
                // always composes.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scaffold insets are applied to a bare Modifier before the web view is
                    // composed.
                    val modifier = AttributesJvmKt.applyAndConsumePaddings(
                        Modifier,
                        contentInsets as PaddingValues,
                        composer,
                    )
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1633490746)
                    val model = scaffoldScope as CheckoutWebFragmentViewModel
                    val changedInstance = impl.changedInstance(model)
                    val callback = viewModel as Function0<*>
                    // Uses or rather than || so that impl.changed(callback) runs on every
                    // composition. changed records its argument in the slot table, so skipping the
                    // call would shift later slot reads.
                    val invalid = changedInstance or impl.changed(callback)
                    var remembered = impl.rememberedValue()
                    // The event handler is rebuilt from the checkout view model and the callback
                    // when either of them changed.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = `HttpClientConfig$$ExternalSyntheticLambda1`(model, 13, callback)
                        impl.updateRememberedValue(remembered)
                    }
                    val onEvent = remembered as Function1<*, *>
                    impl.end(false)
                    // Gets the padded modifier, the view model and the remembered handler, with
                    // null for the three other optional arguments.
                    FileSystemsKt.OGKitWebView(
                        modifier,
                        model,
                        null,
                        onEvent,
                        null,
                        null,
                        impl,
                        0,
                        52,
                    )
                }
            }

            else -> {
                val values = content as PaddingValues
                // When the mask 6 bits are unset, the composer decides: values changed adds 4,
                // unchanged adds 2. Example: changed = 16 with the same values gives dirty = 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                } else {
                    changed
                }
                // 18 and 0x13 = 18, so the unchanged case above skips while the composer is
                // skipping. With changed values, 20 and 0x13 = 16, and the branch composes.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The current View, read from the composition, keys both the remembered effect
                    // and the LaunchedEffect.
                    val view = impl.consume(AndroidCompositionLocals_androidKt.LocalView) as View
                    impl.startReplaceGroup(5004770)
                    val changedInstance = impl.changedInstance(view)
                    var remembered = impl.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = `TenantSelectionUiKt$TenantSelectionScaffold$2$1$1`(view, null)
                        impl.updateRememberedValue(remembered)
                    }
                    val effect = remembered as Function2<*, *, *>
                    impl.end(false)
                    // LaunchedEffect starts the remembered effect when this branch enters
                    // composition and restarts it if the view instance changes.
                    AnchoredGroupPath.LaunchedEffect(impl, view, effect)
                    val modifier = OffsetKt.padding(Modifier, values)
                    val onSelect = viewModel as Function1<*, *>
                    val disclaimer = contentInsets as Disclaimer
                    // The scaffold padding goes on the list through modifier, and the flags passed
                    // are 0 whatever dirty holds.
                    TenantSelectionUiKt.TenantSelectionUi(
                        scaffoldScope as List<*>,
                        onSelect,
                        modifier,
                        disclaimer,
                        impl,
                        0,
                    )
                }
            }
        }
    }
}
