/*
 * Stores the arguments of one of three composable calls so the call can run later as a (Composer,
 * Integer) function. Each constructor sets classId and fills primary, secondary, position and
 * changedFlags. invoke switches on classId, casts the two Object fields back to the types that
 * constructor accepted, and forwards them together with the composer.
 */
package com.ralnenix.blossom.ui.components.video;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.room.util.DBUtil;

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions$ProductDimension$VariantLink;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductInformationKt;
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.VariantSelectionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerKt$$ExternalSyntheticLambda1 implements Function2 {

    /**
     * Set to 0 by the ExoPlayer constructor, 1 by the String constructor and 2 by the VariantLink
     * constructor. The value 2 is handled by the default branch of invoke.
     */
    public final int classId;

    /**
     * These fields are Object so that one class can serve all three cases. The casts in invoke
     * must match the constructor that set classId, or a ClassCastException follows.
     */
    public final Object primary;
    public final Object secondary;
    public final int position;
    public final int changedFlags;

    public VideoPlayerKt$$ExternalSyntheticLambda1(ExoPlayer exoPlayer, Modifier$Companion companion, int i, int id) {
        this.classId = 0;
        this.primary = exoPlayer;
        this.secondary = companion;
        this.position = i;
        this.changedFlags = id;
    }

    public VideoPlayerKt$$ExternalSyntheticLambda1(ProductDimensions$ProductDimension$VariantLink variantLink, int i, Function0 function0, int id) {
        this.classId = 2;
        this.primary = variantLink;
        this.position = i;
        this.secondary = function0;
        this.changedFlags = id;
    }

    public VideoPlayerKt$$ExternalSyntheticLambda1(String str, int i, Modifier modifier, int unused, int id) {
        this.classId = 1;
        this.primary = str;
        this.position = i;
        this.secondary = modifier;
        this.changedFlags = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Or-ing with 1 sets the lowest bit before the value goes to updateChangedFlags;
                // for example, 4 becomes 5.
                DBUtil.VideoPlayer((ExoPlayer) primary, (Modifier$Companion) secondary, position, composer, AnchoredGroupPath.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // Here changedFlags is passed unchanged as the last argument, and only 1 goes
                // through updateChangedFlags.
                ProductInformationKt.BulletPointItem((String) primary, position, (Modifier) secondary, composer, AnchoredGroupPath.updateChangedFlags(1), changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();

                VariantSelectionSheetKt.VariantListItem((ProductDimensions$ProductDimension$VariantLink) primary, position, (Function0) secondary, composer, AnchoredGroupPath.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
