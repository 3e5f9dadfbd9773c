package com.ralnenix.appkit.base.di;

import com.ralnenix.appkit.deals.model.Deals$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public abstract class InternalKoinContext {
    /**
     * Created on first access and guarded by a lock, so concurrent first callers share one Koin
     * application.
     */
    public static final SynchronizedLazyImpl koinApplication$delegate = LazyKt__LazyJVMKt.lazy(new Deals$$ExternalSyntheticLambda0(1));
}
