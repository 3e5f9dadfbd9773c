/*
 * One Function1 class serves many unrelated one-argument callbacks: the constructor stores up to
 * four captured values, and classId picks which branch of invoke casts them back and runs. The
 * branches handle the push permission result, a navigation back-stack entry, a deals code reminder
 * banner, product color list items, recommended-product and gallery accessibility semantics,
 * review sorting, store-finder address suggestions, a bottom navigation tab reload, opening a
 * downloaded file and a tracking lifecycle observer. Each caller must place values of exactly the
 * types its branch casts to, in that branch's slot order, or invoke throws ClassCastException.
 */
package com.ralnenix.ogkit.push.ui

import android.content.Context
import android.content.Intent
import android.location.Address
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.core.content.FileProvider
import androidx.lifecycle.FlowExtKt
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda3`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.room.util.DBUtil

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.blossom.deals.ui.banner.DealsCodeReminderBannerKtDealsCodeReminderBanner2Block1
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductColorDimensionKtProductColorDimensionItemsIndexed2
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductColorDimensionKtProductColorDimensionItemsIndexed3
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductRecommendationsKtExternalSyntheticLambda12
import com.ralnenix.blossom.productdetail.productreviewspage.ui.ProductReviewsContract
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivityNavigationContent2Block1
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivityNavigationContentOnPauseOrDispose1
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.download.ui.DownloadRoute
import com.ralnenix.ogkit.download.ui.DownloadScreenKtOpenFile1
import com.ralnenix.ogkit.gallery.GalleryPagerKtExternalSyntheticLambda0
import com.ralnenix.ogkit.gallery.PagerState
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.ui.WebScreenKtBackStackEntryObserver3

import io.ktor.http.QueryKt

import java.io.File

import kotlin.UnsignedKt
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

class PushDialogsKtExternalSyntheticLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    // Selects which of the shared lambda bodies invoke runs.
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Used for branch 2: the state goes into third and the scope into fourth, the reverse of the
     * order the arguments arrive in, so the branch's casts line up.
     */
    constructor(function: Function1<*, *>, s: String, scope: CoroutineScope, state: MutableState<*>) :
        this(function, s, state, scope, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        return when (classId) {
            0 -> {
                val b = o as Boolean
                // Third becomes true only when more than 200 ms have passed since the time held in
                // second; for example, a stored 1000 and a current 1150 give 150, so it becomes
                // false.
                val b1 = System.currentTimeMillis() - (second as ParcelableSnapshotMutableLongState).longValue > 200L
                val state = third as MutableState<Boolean>
                state.value = b1
                val state1 = fourth as MutableState<Boolean>
                // On a grant, first receives the freshly written third value, the QueryKt value
                // read from fourth, and true. On a refusal within 200 ms, fourth is set to true
                // and first is not called. A refusal after 200 ms changes only third.
                if (b) {
                    val value = state.value
                    val b2 = QueryKt.`AskForPushSystemPermission$lambda$7`(state1)
                    (first as Function3<Any?, Any?, Any?, Any?>).invoke(value, b2, b)
                } else if (!state.value) {
                    state1.value = true
                }
                unit
            }
            1 -> {
                // The shared BooleanRef in first is raised, and then the received entry is added
                // to second's back stack under destination third, with bundle fourth and an empty
                // list.
                val entry = o as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as NavControllerImpl).addEntryToBackStack(third as NavDestination, fourth as Bundle, entry, emptyList())
                unit
            }
            2 -> {
                // Third is set to true before first receives the string, and the reminder
                // coroutine started on fourth gets that same state. Null context and start with
                // flags 3 leave both at their defaults.
                val state = third as MutableState<Boolean>
                state.value = true
                (first as Function1<Any?, Any?>).invoke(second as String)
                val reminderJob = DealsCodeReminderBannerKtDealsCodeReminderBanner2Block1(state, null)
                JobKt.`launch$default`(fourth as CoroutineScope, null, null, reminderJob, 3)
                unit
            }
            3 -> {
                val content = o as LazyListIntervalContent
                val content1 = first as ProductColorDimension.Content
                val colors = content1.colors
                // One lazy item is added per color, so an empty colors list adds nothing; the
                // content-type and item-content lambdas both capture the same colors list.
                val size = colors.size
                val itemContentType = ProductColorDimensionKtProductColorDimensionItemsIndexed2(colors)
                val dimension = third as ProductColorDimension
                val ogl10n = fourth as OGL10n
                val function = second as Function1<Any?, Any?>
                val itemContent = ProductColorDimensionKtProductColorDimensionItemsIndexed3(colors, function, dimension, ogl10n, content1)
                content.items(size, itemContentType, ComposableLambdaImpl(itemContent, -1091073711, true))
                unit
            }
            4 -> {
                val configuration = o as SemanticsConfiguration
                SemanticsPropertiesKt.setContentDescription(configuration, first as String)
                val product = second as ProductRecommendations.RecommendedProduct
                val isWishlisted = product.isWishlisted
                val ogl10n = third as OGL10n
                val s: String
                // A wishlisted product gets its custom action label from getAccessibility$6, and
                // any other product from getAccessibility$5. Either way exactly one
                // CustomAccessibilityAction is set, and it replaces whatever list CustomActions
                // held.
                if (isWishlisted) {
                    UnsignedKt.getProductDetail(ogl10n)
                    s = UnsignedKt.`getAccessibility$6`()
                } else {
                    UnsignedKt.getProductDetail(ogl10n)
                    s = UnsignedKt.`getAccessibility$5`()
                }
                val function = fourth as Function2<Any?, Any?, Any?>
                val wishlistAction = ProductRecommendationsKtExternalSyntheticLambda12(function, product, 1)
                val list = DBUtil.listOf(CustomAccessibilityAction(s, wishlistAction))
                val key = SemanticsActions.CustomActions
                key.setValue(configuration, list)
                unit
            }
            5 -> {
                val option = o as ReviewsSortingOptions.SortingOption
                (third as MutableState<Any?>).value = null
                (fourth as MutableState<Any?>).value = option
                val screenId = (second as ReviewsSortingOptions).screenId
                val sort = ProductReviewsContract.Event.Sort(option, screenId)
                (first as Function1<Any?, Any?>).invoke(sort)
                unit
            }
            6 -> {
                val intValue = o as Int
                val ref = second as Ref.ObjectRef<MutableState<List<Address>>>
                // The list is read through the ObjectRef at tap time, so it reflects whatever
                // state the ref holds then; an index outside that list throws
                // IndexOutOfBoundsException. The same lookup is repeated below for the address
                // line that is written into the search bar state.
                val address = ref.element.value[intValue]
                val click = StoreFinderContract.Event.SuggestionClick(address)
                (first as Function1<Any?, Any?>).invoke(click)
                val state = third as MutableState<SearchBarState>
                val value = state.value
                val addressLine: String = ref.element.value[intValue].getAddressLine(0)
                state.value = SearchBarState.`copy$default`(value, false, addressLine, 2)
                val impl = fourth as FocusOwnerImpl
                // Focus is cleared only after the event is sent and the search bar state is
                // updated.
                impl.clearFocus_I7lrPNg(8, false, true)
                unit
            }
            7 -> {
                val activity = first as BottomNavigationActivity
                val bottomNavViewModel: BottomNavigationViewModel = activity.bottomNavViewModel
                val state = third as MutableState<String>
                // The reload coroutine is launched on second's lifecycle scope only when the view
                // model reports the tab named in third as invalidated; the parameter o is not
                // used.
                if (bottomNavViewModel.isTabInvalidated(state.value)) {
                    val tabs = fourth as BottomNavigationActivity.Tabs
                    val reloadJob = BottomNavigationActivityNavigationContent2Block1(activity, tabs, state, null)
                    JobKt.`launch$default`(second as LifecycleCoroutineScopeImpl, null, null, reloadJob, 3)
                }
                // Unlike most branches, this one returns a new object rather than Unit, whether or
                // not a reload was launched.
                BottomNavigationActivityNavigationContentOnPauseOrDispose1()
            }
            8 -> {
                val file = o as File
                var mimetype = (second as DownloadRoute).mimetype
                val context = first as Context
                // The authority is the app's package name followed by
                // ".ogkit.download.fileprovider", so it must match a provider declared with that
                // authority.
                val uriForFile: Uri = FileProvider.getPathStrategy(0, context,
                        context.packageName + ".ogkit.download.fileprovider").getUriForFile(file)
                val type = context.contentResolver.getType(uriForFile)
                // The resolver's type for the URI wins over the route's mimetype, which remains
                // only as the fallback when the resolver returns null.
                if (type != null) {
                    mimetype = type
                }
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.setDataAndType(uriForFile, mimetype)
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
                // the content URI.
                intent.addFlags(1)
                val lifecycleScope = FlowExtKt.getLifecycleScope(third as LifecycleOwner)
                val function = fourth as Function0<Any?>
                JobKt.`launch$default`(lifecycleScope, null, null,
                        DownloadScreenKtOpenFile1(context, intent, function, uriForFile, mimetype, null), 3)
                unit
            }
            9 -> {
                val configuration = o as SemanticsConfiguration
                val state = first as PagerState
                val size = state.pages.size
                // CollectionInfo here means one row with one column per page.
                SemanticsPropertiesKt.setCollectionInfo(configuration, CollectionInfo(1, size))
                val builder = DBUtil.createListBuilder()
                val hasNextPage = state.hasNextPage()
                val scope = third as CoroutineScope
                // Next and previous custom actions are added only when the pager has such a page.
                // On a page with a next page but no previous one, the list holds just the action
                // labelled by second.
                if (hasNextPage) {
                    val nextAction = GalleryPagerKtExternalSyntheticLambda0(scope, state, 0)
                    val s = second as String
                    builder.add(CustomAccessibilityAction(s, nextAction))
                }
                if (state.hasPreviousPage()) {
                    val previousAction = GalleryPagerKtExternalSyntheticLambda0(scope, state, 1)
                    val s = fourth as String
                    builder.add(CustomAccessibilityAction(s, previousAction))
                }
                val builder1 = DBUtil.build(builder)
                val key = SemanticsActions.CustomActions
                key.setValue(configuration, builder1)
                val pageLeftAction = GalleryPagerKtExternalSyntheticLambda0(state, scope, 2)
                // PageLeft and PageRight are set on every call, whatever the current page.
                configuration.set(SemanticsActions.PageLeft, AccessibilityAction(null, pageLeftAction))
                val pageRightAction = GalleryPagerKtExternalSyntheticLambda0(state, scope, 3)
                configuration.set(SemanticsActions.PageRight, AccessibilityAction(null, pageRightAction))
                unit
            }
            else -> {
                // Any classId outside 0 to 9, negative values included, lands here. The tracking
                // observer is added to first's lifecycle at once and is also handed to the
                // returned object along with the owner.
                val s = third as String
                val map = fourth as Map<*, *>
                val dealer = second as TrackingDealer
                val observer = `LifecycleEffectKt$$ExternalSyntheticLambda3`(dealer, s, map, 1)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                WebScreenKtBackStackEntryObserver3(owner, 15, observer)
            }
        }
    }
}
