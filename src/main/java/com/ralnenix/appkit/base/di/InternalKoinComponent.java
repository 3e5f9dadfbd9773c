package com.ralnenix.appkit.base.di;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.component.KoinComponent;

/**
 * Uses the SDK's own Koin application instead of the global Koin context, so its definitions stay
 * apart from a host app's Koin setup.
 */
public interface InternalKoinComponent extends KoinComponent {
    @Override
    default Koin getKoin() {
        return ((KoinApplication) InternalKoinContext.koinApplication$delegate.getValue()).koin;
    }
}
