/*
 * Forwards each fragment lifecycle call of a SupportMapFragment to a remote map delegate over
 * Binder, plus a getMapAsync call. Each method builds a request parcel with zza_4, writes its
 * arguments and sends it under a fixed transaction code. Calls that need a reply use zzJ and read
 * the reply parcel; the rest use zzc. Incoming Bundles are copied into fresh ones before sending
 * and copied back afterwards, so the caller's Bundle gets whatever the remote side wrote. Every
 * RemoteException is rethrown as HttpException.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import coil3.network.HttpException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzk;
import com.google.maps.android.compose.MapViewDelegate$awaitMap$$inlined$awaitMap$1;

import kotlin.UnsignedKt;

public final class zzav implements LifecycleDelegate {
    /**
     * Fragment whose arguments supply the MapOptions entry during onCreate.
     */
    public final SupportMapFragment zza;
    /**
     * Remote delegate that receives every call; the constructor does not null-check it.
     */
    public final zzk zzb;

    public zzav(SupportMapFragment fragment, zzk delegate) {
        this.zzb = delegate;
        com.google.android.gms.common.internal.zzah.checkNotNull(fragment);
        this.zza = fragment;
    }

    public final void getMapAsync(MapViewDelegate$awaitMap$$inlined$awaitMap$1 callback) {
        try {
            zzk remote = this.zzb;
            // Wraps the caller's callback in a Binder-capable zzag so the remote side can call
            // back when the map is ready.
            zzag readyCallback = new zzag(callback, 1);
            Parcel parcel = remote.zza_4();
            zzc.zzg(parcel, readyCallback);
            // Sent through zzc because no reply is read here, unlike onCreateView and
            // onSaveInstanceState, which use zzJ.
            remote.zzc(parcel, 12);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            UnsignedKt.zzb(bundle, bundle2);
            Bundle fragmentArgs = this.zza.mArguments;
            // MapOptions is added only when the fragment has arguments that contain that key; with
            // null arguments the state goes out without options.
            if (fragmentArgs != null && fragmentArgs.containsKey("MapOptions")) {
                UnsignedKt.zzc(bundle2, "MapOptions", fragmentArgs.getParcelable("MapOptions"));
            }
            zzk remote = this.zzb;
            Parcel parcel = remote.zza_4();
            zzc.zze(parcel, bundle2);
            remote.zzc(parcel, 3);
            UnsignedKt.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        IObjectWrapper wrappedView;
        try {
            Bundle bundle2 = new Bundle();
            UnsignedKt.zzb(bundle, bundle2);
            // The thread policy is relaxed to permitAll just for the remote view creation.
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy customPolicy = new StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build();
            StrictMode.setThreadPolicy(customPolicy);
            try {
                zzk remote = this.zzb;
                ObjectWrapper wrappedInflater = new ObjectWrapper(inflater);
                ObjectWrapper wrappedContainer = new ObjectWrapper(container);
                Parcel parcel = remote.zza_4();
                zzc.zzg(parcel, wrappedInflater);
                zzc.zzg(parcel, wrappedContainer);
                zzc.zze(parcel, bundle2);
                // zzJ returns a reply parcel whose strong binder wraps the created view; the reply
                // is recycled once read.
                Parcel result = remote.zzJ(parcel, 4);
                wrappedView = ObjectWrapper.asInterface(result.readStrongBinder());
                result.recycle();
            } finally {
                // Restored in finally, so a RemoteException still puts the caller's original
                // policy back.
                StrictMode.setThreadPolicy(oldPolicy);
            }
            UnsignedKt.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
        // Unwrapped outside the try; the object behind the binder must be a View or this cast
        // fails.
        return (View) ObjectWrapper.unwrap(wrappedView);
    }

    @Override
    public final void onDestroy() {
        try {
            // The no-argument lifecycle calls send an otherwise empty request parcel, differing
            // only in the transaction code.
            this.zzb.zzc(this.zzb.zza_4(), 8);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 7);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle options, Bundle savedInstanceState) {
        // Read before the try, so the options Bundle must be non-null and any MapOptions value
        // must be a GoogleMapOptions.
        GoogleMapOptions options2 = (GoogleMapOptions) options.getParcelable("MapOptions");
        try {
            Bundle innerState = new Bundle();
            UnsignedKt.zzb(savedInstanceState, innerState);
            zzk remote = this.zzb;
            ObjectWrapper wrappedActivity = new ObjectWrapper(activity);
            Parcel parcel = remote.zza_4();
            zzc.zzg(parcel, wrappedActivity);
            zzc.zze(parcel, options2);
            zzc.zze(parcel, innerState);
            remote.zzc(parcel, 2);
            // Copies whatever the remote side put into the sent state back to the caller's Bundle.
            UnsignedKt.zzb(innerState, savedInstanceState);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 9);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 6);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 5);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle tempState = new Bundle();
            UnsignedKt.zzb(savedInstanceState, tempState);
            zzk remote = this.zzb;
            Parcel parcel = remote.zza_4();
            zzc.zze(parcel, tempState);
            // The state is sent and the updated copy comes back in the reply.
            Parcel result = remote.zzJ(parcel, 10);
            // A nonzero int means a Bundle follows in the reply; on zero, tempState keeps the
            // values it was sent with.
            if (result.readInt() != 0) {
                tempState.readFromParcel(result);
            }
            result.recycle();
            // Copies the result into the caller's Bundle even when the reply held no Bundle.
            UnsignedKt.zzb(tempState, savedInstanceState);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 15);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.zzb.zzc(this.zzb.zza_4(), 16);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }
}
