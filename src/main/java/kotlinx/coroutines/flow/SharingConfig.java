/*
 * Holds one of several unrelated setups, chosen by constructor, in four shared fields. The Context
 * constructor builds a network-type observer. In that setup, upstream holds a main-looper Handler,
 * onBufferOverflow holds a list of weak listener references, context is the lock object, and
 * extraBufferCapacity is the current network type. It registers for connectivity broadcasts, and
 * _access$200 records each new type and notifies listeners. getInstance lazily creates one shared
 * observer, and getNetworkType reads the type under the same lock that writers use. The other
 * constructors copy fields from an OutboundFlowController, store flow settings, or prepare
 * frame-metrics storage.
 */
package kotlinx.coroutines.flow;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator$FrameMetricsApi24Impl$1;
import androidx.media3.common.util.NetworkTypeObserver$Receiver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter$$ExternalSyntheticLambda0;

import com.urbanairship.android.layout.util.ConstraintSetBuilder;
import com.urbanairship.images.ImageLoader$ImageLoadedCallback;
import com.urbanairship.push.PushMessage;

import io.grpc.okhttp.OutboundFlowController;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SharingConfig {
    public Object upstream;
    public final Object onBufferOverflow;
    public final Object context;
    public int extraBufferCapacity;
    public static SharingConfig staticInstance;
    public static Handler sHandler;
    public static HandlerThread sHandlerThread;

    public SharingConfig(int extraBufferCapacity, CoroutineContext coroutineContext, BufferOverflow bufferOverflow,
            Flow flow) {
        this.upstream = flow;
        this.extraBufferCapacity = extraBufferCapacity;
        this.onBufferOverflow = bufferOverflow;
        this.context = coroutineContext;
    }

    /**
     * Copies the controller's fields in place, casting them to the callback and constraint-builder
     * types this variant expects.
     */
    public SharingConfig(OutboundFlowController outboundFlowController) {
        this.upstream = (String) outboundFlowController.transport;
        this.extraBufferCapacity = outboundFlowController.initialWindowSize;
        this.onBufferOverflow = (ImageLoader$ImageLoadedCallback) outboundFlowController.frameWriter;
        this.context = (ConstraintSetBuilder) outboundFlowController.connectionState;
    }

    /**
     * Copies the same controller fields, but casts them to String and PushMessage types; the
     * boolean only selects this overload.
     */
    public SharingConfig(OutboundFlowController outboundFlowController, boolean z) {
        this.extraBufferCapacity = outboundFlowController.initialWindowSize;
        this.upstream = (String) outboundFlowController.transport;
        this.context = (PushMessage) outboundFlowController.connectionState;
        this.onBufferOverflow = (String) outboundFlowController.frameWriter;
    }

    public SharingConfig(Context context) {
        this.upstream = new Handler(Looper.getMainLooper());
        this.onBufferOverflow = new CopyOnWriteArrayList();
        this.context = new Object();
        // The type starts at 0, so the first report of any other value counts as a change and
        // notifies listeners.
        this.extraBufferCapacity = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Subscribes to connectivity-change broadcasts with a receiver that holds this instance,
        // so later broadcasts can reach _access$200.
        context.registerReceiver(new NetworkTypeObserver$Receiver(0, this), intentFilter);
    }

    public SharingConfig() {
        // Nine empty slots; the callback below receives this instance so it can fill them.
        this.upstream = new SparseIntArray[9];
        this.onBufferOverflow = new ArrayList();
        this.context = new FrameMetricsAggregator$FrameMetricsApi24Impl$1(this);
        this.extraBufferCapacity = 1;
    }

    // Stores the new network type and notifies live listeners, dropping cleared ones.
    public static void _access$200(SharingConfig config, int networkType) {
        // The check and the write happen under the lock that getNetworkType also takes, so readers
        // never see a half-finished update. A repeated type returns early and notifies nobody.
        synchronized (config.context) {
            if (config.extraBufferCapacity == networkType) {
                return;
            }
            config.extraBufferCapacity = networkType;
        }
        // Listeners are notified outside the lock. The CopyOnWriteArrayList iterator walks a
        // snapshot, so removing cleared references during the loop neither throws nor skips
        // entries.
        Iterator iterator = ((CopyOnWriteArrayList) config.onBufferOverflow).iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            DefaultBandwidthMeter$$ExternalSyntheticLambda0 listener = (DefaultBandwidthMeter$$ExternalSyntheticLambda0) reference.get();
            // A null referent means the listener was garbage-collected; its reference is removed
            // below instead of being called.
            if (listener != null) {
                listener.onNetworkTypeChanged(networkType);
                continue;
            }
            ((CopyOnWriteArrayList) config.onBufferOverflow).remove(reference);
        }
    }

    /**
     * Only the first call's Context is used to build the observer; later calls return that same
     * instance and ignore their argument.
     */
    public static synchronized SharingConfig getInstance(Context context) {
        SharingConfig sharingConfig;
        synchronized (SharingConfig.class) {
            if (staticInstance == null) {
                staticInstance = new SharingConfig(context);
            }
            sharingConfig = staticInstance;
        }
        return sharingConfig;
    }

    public int getNetworkType() {
        synchronized (this.context) {
            return this.extraBufferCapacity;
        }
    }
}
