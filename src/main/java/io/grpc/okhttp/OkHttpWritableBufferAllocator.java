/*
 * Collects independent helpers in one class. It has a static allocator that clamps a size hint for
 * a new okio-backed writable buffer, and a static routine that sets a ViewGroup's outline clipping
 * from a corner radius. It also has a provider that returns the RemoteConfigManager singleton, a
 * stack-trace trimmer, and an analytics logger hook. There are no fields, so the methods share no
 * state and can be called in any order.
 */
package io.grpc.okhttp;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.protobuf.Internal$EnumLiteMap;
import com.urbanairship.iam.view.ClippableViewDelegate$setClipPathBorderRadius$1;

import java.util.HashMap;

import javax.inject.Provider;

import kotlin.ResultKt;

import okio.Buffer;

public final class OkHttpWritableBufferAllocator implements AnalyticsEventLogger, StackTraceTrimmingStrategy, Provider, Internal$EnumLiteMap, kotlin.reflect.jvm.internal.impl.protobuf.Internal$EnumLiteMap {

    /**
     * Clamps the hint to the range 4096 to 1048576 before wrapping a fresh empty Buffer. For
     * example, a hint of 100 becomes 4096, 20000 stays 20000, and 2000000 becomes 1048576; a
     * negative hint also becomes 4096.
     */
    public static OkHttpWritableBuffer allocate(int capacityHint) {
        return new OkHttpWritableBuffer(new Buffer(), Math.min(1048576, Math.max(4096, capacityHint)));
    }

    public static void setClipPathBorderRadius(ViewGroup viewGroup, float f) {
        // The radius f is converted through the view's display metrics, so the zero test below
        // applies to the converted value, not to f itself.
        float applyDimension = TypedValue.applyDimension(1, f, viewGroup.getResources().getDisplayMetrics());
        // A zero radius turns clipping off and falls back to the plain bounds outline; any other
        // value clips the children to an outline provider built from the converted radius.
        if (applyDimension == 0.0f) {
            viewGroup.setClipToOutline(false);
            viewGroup.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            viewGroup.setClipToOutline(true);
            viewGroup.setOutlineProvider(new ClippableViewDelegate$setClipPathBorderRadius$1(applyDimension));
        }
    }

    @Override
    public Object get() {
        Object obj = RemoteConfigManager.getInstance();
        ResultKt.checkNotNull(obj);
        return obj;
    }

    /** Collapses repeated runs of frames, keeping only the first few repetitions of each run. */
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // Maps each frame to the latest index where it started an iteration; frames skipped inside
        // a copied repeat are not recorded, only the frame that began that repeat.
        HashMap lastSeen = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        // Counts consecutive copies of the current cycle, including its first pass, and resets to
        // 1 whenever a single frame is appended.
        int repeatCount = 1;
        int count = 0;
        int next;
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement stackTraceElement = elements[index];
            Integer previous = (Integer) lastSeen.get(stackTraceElement);
            repeated: {
                if (previous != null) {
                    int previousIndex = previous.intValue();
                    // A candidate cycle has length distance and starts at index; it must fit
                    // inside the array, and it is confirmed only if every frame equals the frame
                    // distance positions earlier.
                    int distance = index - previousIndex;
                    if (index + distance <= elements.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= distance) {
                                int length = index - previous.intValue();
                                // Up to nine repeats are copied after the first pass, so a cycle
                                // appears at most ten times; later repeats are dropped, but next
                                // still jumps past them. Trace for A,B,A,B,A,B,C: A and B are
                                // appended singly, A at index 2 matches the cycle at 0 and copies
                                // A,B (repeatCount 2), A at 4 copies again (3), then C is
                                // appended, giving count 7.
                                if (repeatCount < 10) {
                                    System.arraycopy(elements, index, trimmed, count, length);
                                    count += length;
                                    repeatCount++;
                                }
                                // Puts next on the last frame of the cycle, so the loop's next + 1
                                // resumes right after it.
                                next = index + length - 1;
                                break repeated;
                            }
                            if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                // Reached for a frame not seen before, a cycle that would run past the end, or a
                // mismatch; in each case the frame is kept on its own.
                trimmed[count] = elements[index];
                count++;
                repeatCount = 1;
                next = index;
            }
            lastSeen.put(stackTraceElement, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // When nothing was dropped, as in the trace above where count reaches 7 of 7, the input
        // array itself is returned instead of the compact copy.
        return count < elements.length ? result : elements;
    }

    @Override
    public void logEvent(Bundle bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
