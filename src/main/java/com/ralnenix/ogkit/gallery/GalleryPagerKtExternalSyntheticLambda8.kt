/*
 * Holds three untyped slots and an int. On each call it casts the slots back to the parameter
 * types that one composable expects and calls it with the composer it is given. The constructors
 * differ only in which argument lands in which slot and, for several of them, in a fixed classId,
 * so each case's casts must match the order the chosen constructor stores. A mismatch between
 * classId and the stored objects shows only at invoke time, as a ClassCastException. Most cases
 * derive flags from intValue with bit 0 set; cases 5, 8 and 13 pass intValue as an ordinary
 * argument and use fixed flags.
 */
package com.ralnenix.ogkit.gallery

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.core.os.VideoAsset
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.room.util.InboxInfoIllustration

import app.secrets.FullScreenDialog as SecretsFullScreenDialog

import coil3.compose.GalleryPageIndicator
import coil3.util.MimeTypeMap
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ReviewsList
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.assortment.ui.components.AssortmentUi
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.ui.components.DetailsElement
import com.ralnenix.blossom.brafittingguide.ui.components.RowFitSelector
import com.ralnenix.blossom.deals.ui.DealsContract
import com.ralnenix.blossom.deals.ui.CampaignContent
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.blossom.deals.ui.screens.deal.DealValidity
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ReviewCard
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.FlatDimensionContent
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.NestedDimensionContent
import com.ralnenix.blossom.productdetail.productreviewspage.ui.components.ReviewsPager
import com.ralnenix.blossom.search.ui.components.SuggestInformation
import com.ralnenix.blossom.web.dialog.WebDialogScreenContent
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.dialog.AnimatedContent
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.onboarding.OnboardingFragment
import com.ralnenix.ogkit.onboarding.elements.ResponsiveText
import com.ralnenix.ogkit.push.ui.settings.MoreInfoRow
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.resilience.ErrorType

import io.ktor.util.OnboardingBackground

import kotlin.GalleryPager
import kotlin.math.ErrorImage
import kotlin.text.LocalOwnersProvider
import kotlin.text.ShowDirectionsDialog

import kotlinx.datetime.Instant

// Recomposition callback shared by many composables; classId selects the composable to restart.
public /* synthetic */ class `GalleryPagerKt$$ExternalSyntheticLambda8` private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val intValue: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Stores the arguments in the same slots as the primary constructor, taking intValue first.
     * Callers choose classId freely, so they must place objects in first, second and third in the
     * order the chosen case casts them.
     */
    constructor(
        intValue: Int,
        classId: Int,
        first: Any?,
        second: Any?,
        third: Any?,
    ) : this(classId, first, second, third, intValue)

    /**
     * Stores text in first and modifier in second. This matches cases 9 and 22, which read the
     * Modifier from second and the String from first, although they pass them to the composable in
     * the other order.
     */
    constructor(
        modifier: Modifier,
        text: String,
        third: Any?,
        intValue: Int,
        classId: Int,
    ) : this(classId, text, modifier, third, intValue)

    /**
     * Always selects case 5. There intValue becomes a plain argument of DetailsElement rather than
     * a source of flags.
     */
    constructor(
        painter: Painter,
        title: String,
        text: String,
        intValue: Int,
        flags: Int,
    ) : this(5, painter, title, text, intValue)

    /**
     * Always selects case 8. The video goes to first and the two actions to second and third, the
     * same order in which VideoAsset receives them.
     */
    constructor(
        video: Asset.Video,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        flags: Int,
        intValue: Int,
    ) : this(8, video, primaryAction, secondaryAction, intValue)

    /**
     * Always selects case 13. Scope, reviews and content fill first, second and third, and
     * intValue is handed to ReviewsPager as its third argument.
     */
    constructor(
        scope: CatalogScope,
        reviews: ReviewsList,
        intValue: Int,
        content: Function2<*, *, *>,
        flags: Int,
    ) : this(13, scope, reviews, content, intValue)

    /**
     * Always selects case 18 and stores state in first, modifier in second and scope in third.
     * Case 18 reads them back in the order scope, state, modifier.
     */
    constructor(
        scope: CatalogScope,
        state: PagerState,
        modifier: Modifier,
        intValue: Int,
    ) : this(18, state, modifier, scope, intValue)

    /**
     * Puts modifier in second and keeps first and third as given. This fits cases that read a
     * Modifier from second, such as 0, 10 and 16.
     */
    constructor(
        first: Any?,
        third: Any?,
        modifier: Modifier,
        intValue: Int,
        classId: Int,
    ) : this(classId, first, modifier, third, intValue)

    /**
     * Each case computes its flags from the intValue captured at construction. A call with any
     * changed value therefore calls the composable with the same arguments and flags.
     */
    public override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any classId outside 0 to 25 falls to the else branch and runs ErrorImage.
        when (classId) {
            0 ->
                {
                    // Example: intValue 6 becomes 6 or 1 = 7 before it reaches updateChangedFlags.
                    // intValue 7 stays 7, because bit 0 is already set.
                    GalleryPager(
                        first as PagerState,
                        second as Modifier,
                        third as ComposableLambdaImpl,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            1 ->
                {
                    // first is passed without a cast, so any object or null is accepted. second
                    // must be a LifecycleOwner, and third a function taking the effect scope.
                    MimeTypeMap.LifecycleResumeEffect(
                        first,
                        second as LifecycleOwner,
                        third as (LifecycleResumePauseEffectScope)
                            ->
                            Any,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            2 ->
                {
                    // Unlike case 1, first holds the LifecycleOwner and second an existing
                    // LifecycleResumePauseEffectScope, so the two cases need different slot
                    // layouts.
                    MimeTypeMap.LifecycleResumeEffectImpl(
                        first as LifecycleOwner,
                        second as LifecycleResumePauseEffectScope,
                        third as (LifecycleResumePauseEffectScope)
                            ->
                            Any,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            3 ->
                {
                    // third must be a ComposableLambdaImpl instance, not merely any composable
                    // function type; a plain lambda in that slot fails the cast. The same holds
                    // for cases 0, 17 and 25.
                    LocalOwnersProvider(
                        first as NavBackStackEntry,
                        second as SaveableStateHolderImpl,
                        third as ComposableLambdaImpl,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            4 ->
                {
                    // Because of erasure, the Function1 cast checks only the function's arity.
                    // Wrong parameter types fail later, inside AssortmentUi, if at all.
                    AssortmentUi(
                        first as CatalogScope,
                        second as AssortmentContract.AssortmentUiState,
                        third as Function1<*, *>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            5 ->
                {
                    // Flags are fixed at 1, and intValue travels as the fourth argument. The int
                    // stored by the constructor is data for DetailsElement, not call flags.
                    DetailsElement(
                        first as Painter,
                        second as String,
                        third as String,
                        intValue,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(1),
                    )
                }
            6 ->
                {
                    // The cast to a BraFit callback checks only that first is a Function1, since
                    // the parameter type is erased.
                    RowFitSelector(
                        first as (BraFit)
                            ->
                            Unit,
                        second as BraFit,
                        third as String,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            7 ->
                {
                    CampaignContent(
                        first as CatalogScope,
                        second as DealsContract.State.Campaign,
                        third as DealsViewModel,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            8 ->
                {
                    // Flags are fixed at 1, and intValue goes last, after the flags.
                    VideoAsset(
                        first as Asset.Video,
                        second as Function0<*>,
                        third as Function0<*>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(1),
                        intValue,
                    )
                }
            9 ->
                {
                    // The Modifier is taken from second and the String from first. A constructor
                    // that stores them that way, such as the one taking modifier before text, must
                    // be used.
                    DealValidity(
                        second as Modifier,
                        first as String,
                        third as Instant,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            10 ->
                {
                    // The callback in third is passed before the Modifier in second.
                    ReviewCard(
                        first as Review,
                        third as Function1<*, *>,
                        second as Modifier,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            11 ->
                {
                    // third must be exactly Modifier.Companion, the empty Modifier object. Any
                    // chained Modifier in that slot fails the cast, and case 12 has the same
                    // limit.
                    FlatDimensionContent(
                        first as ProductDimensions.ProductDimension,
                        second as Function1<*, *>,
                        third as Modifier.Companion,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            12 ->
                {
                    NestedDimensionContent(
                        first as ProductDimensions.NestedDimensions,
                        second as Function1<*, *>,
                        third as Modifier.Companion,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            13 ->
                {
                    // Flags are always 9 here, and intValue is a plain argument. Whatever bits
                    // intValue holds never reach updateChangedFlags.
                    ReviewsPager(
                        first as CatalogScope,
                        second as ReviewsList,
                        intValue,
                        third as Function2<*, *, *>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(9),
                    )
                }
            14 ->
                {
                    // All three slots are Strings, so a wrong order passes every cast and shows
                    // only in what is displayed.
                    SuggestInformation(
                        first as String,
                        second as String,
                        third as String,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            15 ->
                {
                    // second and third are both Function0, so swapping the two actions passes the
                    // casts silently; case 23 has the same property for first and third.
                    ShowDirectionsDialog(
                        first as CatalogScope,
                        second as Function0<*>,
                        third as Function0<*>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            16 ->
                {
                    // The view model from third is passed before the Modifier from second.
                    WebDialogScreenContent(
                        first as CatalogScope,
                        third as WebDialogWebViewModel,
                        second as Modifier,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            17 ->
                {
                    AnimatedContent(
                        first as CatalogScope,
                        second as Function0<*>,
                        third as ComposableLambdaImpl,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            18 ->
                {
                    // Reads the scope from third, matching the constructor that always selects 18
                    // and stores the scope last.
                    GalleryPageIndicator(
                        third as CatalogScope,
                        first as PagerState,
                        second as Modifier,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            19 ->
                {
                    InboxInfoIllustration(
                        first as CatalogScope,
                        second as Modifier,
                        third as InboxInfoIllustrationType,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            // Calls a member of the OnboardingFragment stored in first rather than a top-level
            // composable, so first must be that fragment instance.
            20 ->
                {
                    (first as OnboardingFragment)
                        .handleState(
                            second as CatalogScope,
                            third as OnboardingContract.State,
                            composer,
                            AnchoredGroupPath.updateChangedFlags(intValue or 1),
                        )
                }
            21 ->
                {
                    // Only the List type of third is checked; its element type is not, because of
                    // erasure.
                    OnboardingBackground(
                        first as CatalogScope,
                        second as Modifier,
                        third as List<*>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            22 ->
                {
                    // As in case 9, second supplies the Modifier and first the String.
                    ResponsiveText(
                        second as Modifier,
                        first as String,
                        third as TextStyle,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            23 ->
                {
                    MoreInfoRow(
                        first as Function0<*>,
                        second as String,
                        third as Function0<*>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            24 ->
                {
                    // This FullScreenDialog is the one on MimeTypeMap, with a Function0 in second
                    // and a Function4 in third. Case 25 calls a different function of the same
                    // name.
                    MimeTypeMap.FullScreenDialog(
                        first as CatalogScope,
                        second as Function0<*>,
                        third as Function4<*, *, *, *, *>,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            25 ->
                {
                    // This is the FullScreenDialog imported as SecretsFullScreenDialog. It takes a
                    // Function0 in first and a Function1 in second, unlike case 24.
                    SecretsFullScreenDialog(
                        first as Function0<*>,
                        second as Function1<*, *>,
                        third as ComposableLambdaImpl,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
            else ->
                {
                    // Reached by classId 26 and by any other unlisted value. A wrong classId
                    // therefore surfaces here as a cast failure instead of doing nothing.
                    ErrorImage(
                        first as CatalogScope,
                        second as Modifier,
                        third as ErrorType,
                        composer,
                        AnchoredGroupPath.updateChangedFlags(intValue or 1),
                    )
                }
        }
    }
}
