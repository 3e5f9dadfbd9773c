/*
 * Implements several unrelated callback interfaces in one final class whose only instance state,
 * classId, picks the branch taken by zza. It supplies wall-clock time and points media extractors
 * and metadata retrievers at a ParcelFileDescriptor. It also builds framework SQLite open helpers
 * from a configuration and acts as an Ogg seeker that never seeks. Static methods read a calendar
 * item style and derive a preferences file name. classId is fixed at construction.
 */
package io.valnetra;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.viewmodel.CreationExtras$Key;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap$Unseekable;
import androidx.media3.extractor.ogg.OggSeeker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Factory;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import coil3.util.FileSystemsKt;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaInitializer;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzni;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzny;
import com.google.android.gms.internal.measurement.zznz;
import com.google.android.gms.internal.measurement.zzoa;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpj;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpp;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzpw;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.material.R$styleable;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;

public final class Tag implements CreationExtras$Key, OggSeeker, SupportSQLiteOpenHelper$Factory, VideoDecoder$MediaInitializer, Clock, zzai, zzfx {
    public static Tag DEFAULT;
    /**
     * Set once by a constructor: 7 from the Context constructor, 29 from create(Context, int), or
     * any value passed to Tag(int). Only ids 15 through 27 select specific branches of zza.
     */
    public final int classId;

    @Override
    public final long getTime() {
        // Returns wall-clock milliseconds since the epoch, so successive values can jump if the
        // system clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public final void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ParcelFileDescriptor; any other type fails the cast with
        // ClassCastException before the extractor is touched.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public final void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Follows the same cast rule as initializeExtractor, here for a metadata retriever.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public final Object zza() {
        // Each case first calls get() on one holder and then reads a value from another, returning
        // it boxed. Any classId outside 15 to 27, including 7 and 29, takes the default branch.
        switch (this.classId) {
            case 15:
                zzpn.zza.get();
                Boolean bool = (Boolean) zzpp.zza.zza();
                // Calling getClass() on a null result throws NullPointerException, so a missing
                // value fails here instead of reaching the caller; the Boolean and Long cases
                // below repeat this pattern.
                bool.getClass();
                return bool;
            case 16:
                zznx.zza.get();
                Boolean bool2 = (Boolean) zznz.zzc.zza();
                bool2.getClass();
                return bool2;
            case 17:
                zznr.zza.get();
                Boolean bool3 = (Boolean) zznt.zzb.zza();
                bool3.getClass();
                return bool3;
            case 18:
                zzng.zza.get();
                // The Long is narrowed to int by a cast that keeps only the low 32 bits, so
                // 4294967297 becomes 1; case 25 narrows the same way.
                return Integer.valueOf((int) ((Long) zzni.zzat.zza()).longValue());
            case 19:
                zzng.zza.get();
                Long l = (Long) zzni.zzbd.zza();
                l.getClass();
                return l;
            case 20:
                zzng.zza.get();
                Long l2 = (Long) zzni.zzaf.zza();
                l2.getClass();
                return l2;
            case 21:
                zzng.zza.get();
                Long l3 = (Long) zzni.zzk.zza();
                l3.getClass();
                return l3;
            case 22:
                zzph.zza.get();
                Long l4 = (Long) zzpj.zzb.zza();
                l4.getClass();
                return l4;
            case 23:
                zzng.zza.get();
                Long l5 = (Long) zzni.zzal.zza();
                l5.getClass();
                return l5;
            case 24:
                zzng.zza.get();
                // Unlike the other cases, the String is returned without a null check.
                return (String) zzni.zzai.zza();
            case 25:
                zzng.zza.get();
                return Integer.valueOf((int) ((Long) zzni.zzu.zza()).longValue());
            case 26:
                zzpn.zza.get();
                Boolean bool4 = (Boolean) zzpp.zzb.zza();
                bool4.getClass();
                return bool4;
            case 27:
                zzny.zza.get();
                Boolean bool5 = (Boolean) zzoa.zzb.zza();
                bool5.getClass();
                return bool5;
            default:
                zzpu.zza.get();
                Boolean bool6 = (Boolean) zzpw.zza.zza();
                bool6.getClass();
                return bool6;
        }
    }

    @Override
    public final String zza$1(String str, String str2) {
        // Returns null for every pair of arguments.
        return null;
    }

    public Tag(int i) {
        this.classId = i;
    }

    public static Tag create(Context context, int styleResId) {
        // Rejects a styleResId of 0 before any attributes are read.
        FileSystemsKt.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R$styleable.MaterialCalendarItem);
        // Dimension indices 0, 2, 1 and 3 supply left, top, right and bottom in that order, each
        // defaulting to 0 when the attribute is unset.
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(left, top, right, bottom);
        FileSystemsKt.getColorStateList(context, attributes, 4);
        FileSystemsKt.getColorStateList(context, attributes, 9);
        FileSystemsKt.getColorStateList(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), new AbsoluteCornerSize(0)).build();
        // The TypedArray is recycled only after its last read, since it must not be accessed once
        // recycled.
        attributes.recycle();
        // The returned Tag has classId 29, so its zza takes the default branch.
        Tag tag = new Tag(29);
        // Each inset is checked after the array is released; the Rect holds the offsets exactly as
        // read.
        FileSystemsKt.checkArgumentNonnegative(insets.left);
        FileSystemsKt.checkArgumentNonnegative(insets.top);
        FileSystemsKt.checkArgumentNonnegative(insets.right);
        FileSystemsKt.checkArgumentNonnegative(insets.bottom);
        return tag;
    }

    public Tag(Context context) {
        this.classId = 7;
        Tag.getDefaultSharedPreferencesName(context);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        // Appends a fixed suffix to the package name, so com.example.app gives
        // com.example.app_preferences.
        return context.getPackageName() + "_preferences";
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper$Configuration configuration) {
        // Copies the five configuration fields and passes them in the order the
        // FrameworkSQLiteOpenHelper constructor takes: context, name, callback, then the two
        // flags.
        String name = configuration.name;
        SupportSQLiteOpenHelper$Callback callback = configuration.callback;
        Context context = configuration.context;
        boolean useNoBackupDirectory = configuration.useNoBackupDirectory;
        boolean allowDataLossOnRecovery = configuration.allowDataLossOnRecovery;
        return new FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }

    @Override
    public final SeekMap createSeekMap() {
        // Each call returns a new unseekable map built with the same fixed duration constant.
        return new SeekMap$Unseekable(-9223372036854775807L);
    }

    @Override
    public final long read(DefaultExtractorInput defaultExtractorInput) {
        // Reads nothing from the input and returns -1 on every call.
        return -1L;
    }

    /**
     * Ignores the requested position; the map from createSeekMap reports the stream as unseekable.
     */
    @Override
    public final void startSeek(long j) {
    }
}
