/*
 * Handles incoming Binder transactions for a Street View panorama callback. Only transaction code
 * 1 is accepted; its binder argument is turned into a zzbx delegate.
 */
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzbx;

public final class zzax extends zzb {
    @Override // com.google.android.gms.internal.maps.zzb
    public final boolean zza(int method, Parcel parcel, Parcel result) {
        zzbx delegate = null;
        // Any other code returns false, which leaves the transaction unhandled.
        if (method != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        // A same-process binder yields its local zzbx directly; otherwise a zzbx proxy is created
        // around the binder with the panorama delegate descriptor. A null binder leaves delegate
        // null.
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (iface instanceof zzbx) {
                delegate = (zzbx) iface;
            } else {
                delegate = new zzbx(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 2);
            }
        }
        zzc.zzd(parcel);
        com.google.android.gms.common.internal.zzah.checkNotNull("delegate", delegate);
        throw null;
    }

    public zzax(String descriptor, int code) {
        super(descriptor, code);
    }
}
