/*
 * Bundles several independent interface implementations in one stateless class. The MDC methods do
 * nothing and hold no map. The stack-trace strategy caps traces at 1024 frames. The Provider
 * returns the ConfigResolver singleton. The gRPC resource creates a cached thread pool and shuts
 * it down when closed. The DataStore Serializer runs its read and write blocks on the IO
 * scheduler.
 */
package org.slf4j.helpers;

import androidx.datastore.core.FileReadScope$readData$1;
import androidx.datastore.core.FileWriteScope$writeData$1;
import androidx.datastore.core.Serializer;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.firebase.events.EventHandler;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.protobuf.Internal$EnumLiteMap;
import com.ralnenix.ogkit.base.BaseKoinModuleContributor$module$lambda$27$lambda$16$$inlined$jsonDataStore$default$2$1;
import com.ralnenix.ogkit.base.BaseKoinModuleContributor$module$lambda$27$lambda$16$$inlined$jsonDataStore$default$2$2;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.SharedResourceHolder$Resource;

import java.io.FileInputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import okio.RealBufferedSink$outputStream$1;

import org.slf4j.spi.MDCAdapter;

public final class NOPMDCAdapter implements EventHandler, StackTraceTrimmingStrategy, Provider, Internal$EnumLiteMap, Serializer, SharedResourceHolder$Resource, kotlin.reflect.jvm.internal.impl.protobuf.Internal$EnumLiteMap, MDCAdapter {
    /**
     * Returns null instead of an empty map, so callers must handle a missing context.
     */
    @Override // org.slf4j.spi.MDCAdapter
    public Map getCopyOfContextMap() {
        return null;
    }

    @Override // com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // Traces of up to 1024 frames come back as the same array, not copied.
        if (elements.length <= 1024) {
            return elements;
        }
        // Keeps the first 512 and the last 512 frames and drops the middle. For 2000 frames,
        // indices 0–511 and 1488–1999 are kept.
        StackTraceElement[] stackTraceElementArr = new StackTraceElement[1024];
        System.arraycopy(elements, 0, stackTraceElementArr, 0, 512);
        System.arraycopy(elements, elements.length - 512, stackTraceElementArr, 512, 512);
        return stackTraceElementArr;
    }

    /**
     * There is no default value; readers get null when no stored data exists.
     */
    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        return null;
    }

    @Override // org.slf4j.spi.MDCAdapter
    public void setContextMap(Map contextMap) {
    }

    @Override // org.slf4j.spi.MDCAdapter
    public void clear() {
    }

    /**
     * Threads are created on demand and reused, and they are named from the "grpc-okhttp-%d"
     * pattern.
     */
    @Override // io.grpc.internal.SharedResourceHolder$Resource
    public Object create() {
        return Executors.newCachedThreadPool(GrpcUtil.getThreadFactory("grpc-okhttp-%d"));
    }

    /**
     * shutdown stops new tasks from being accepted but lets already submitted tasks finish.
     */
    @Override // io.grpc.internal.SharedResourceHolder$Resource
    public void close(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * checkNotNull fails at once if the resolver singleton is missing, so callers never receive
     * null.
     */
    @Override // javax.inject.Provider
    public Object get() {
        ConfigResolver instance = ConfigResolver.getInstance();
        ResultKt.checkNotNull(instance);
        return instance;
    }

    /**
     * Decoding runs inside withContext on the IO scheduler. The caller suspends until the block
     * returns the decoded value.
     */
    @Override // androidx.datastore.core.Serializer
    public Object readFrom(FileInputStream fileInputStream, FileReadScope$readData$1 continuation) {
        DefaultScheduler scheduler = Dispatchers.Default;
        return JobKt.withContext(DefaultIoScheduler.INSTANCE, new BaseKoinModuleContributor$module$lambda$27$lambda$16$$inlined$jsonDataStore$default$2$1(fileInputStream, null), continuation);
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object obj, RealBufferedSink$outputStream$1 outputStream, FileWriteScope$writeData$1 continuation) {
        DefaultScheduler scheduler = Dispatchers.Default;
        Object withContext = JobKt.withContext(DefaultIoScheduler.INSTANCE, new BaseKoinModuleContributor$module$lambda$27$lambda$16$$inlined$jsonDataStore$default$2$2(obj, outputStream, null), continuation);
        // When the write suspends, the COROUTINE_SUSPENDED marker goes back to the caller.
        // Otherwise the block's result is discarded and Unit is returned.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
