/*
 * Flow that collects a fixed upstream flow through a wrapping collector around the downstream one.
 * $r8$classId picks which wrapping collector is used: 0 uses this package's
 * FlowKt$withInitialValue$1$1 with the number 4, and any other value uses the ogkit class of the
 * same name with 16.
 */
package com.ralnenix.appkit.base;

import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowKt$combineWithPreviousValue$$inlined$filter$1 implements Flow {
    public final int $r8$classId;
    public final FlowUtil$createFlow$$inlined$map$1 $this_unsafeTransform$inlined;

    public FlowKt$combineWithPreviousValue$$inlined$filter$1(FlowUtil$createFlow$$inlined$map$1 upstream, int classId) {
        $r8$classId = classId;
        $this_unsafeTransform$inlined = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Only 0 selects the first branch; any other value, such as 1 or -3, takes the default
        // branch.
        switch ($r8$classId) {
            case 0:
                {
                    FlowKt$withInitialValue$1$1 filterCollector = new FlowKt$withInitialValue$1$1(collector, 4);
                    Object outcome = $this_unsafeTransform$inlined.collect(filterCollector, continuation);
                    // A collect that finishes without suspending has its return value replaced by
                    // Unit, while COROUTINE_SUSPENDED is passed back unchanged so the caller
                    // suspends too.
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    com.ralnenix.ogkit.base.util.FlowKt$withInitialValue$1$1 filterCollector = new com.ralnenix.ogkit.base.util.FlowKt$withInitialValue$1$1(collector,
                            16);
                    Object outcome = $this_unsafeTransform$inlined.collect(filterCollector, continuation);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
