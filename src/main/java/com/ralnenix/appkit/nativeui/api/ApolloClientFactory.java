package com.ralnenix.appkit.nativeui.api;

import androidx.room.Room;

import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class ApolloClientFactory {
    public static final Companion Companion = new Companion();
    public final OGNativeConfigProvider configProvider;

    public ApolloClientFactory(OGNativeConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Thirty minutes expressed in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public static final long CACHE_EXPIRATION_MILLISECONDS = Duration.getInWholeMilliseconds_impl(Room.toDuration(30, DurationUnit.MINUTES));

    public static final class Companion {
    }
}
