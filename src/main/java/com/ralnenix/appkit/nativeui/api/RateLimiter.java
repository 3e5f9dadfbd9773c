package com.ralnenix.appkit.nativeui.api;

import androidx.room.Room;

import co.touchlab.stately.collections.ConcurrentMutableMap;

import kotlin.time.Duration;
import kotlin.time.Duration$Companion;
import kotlin.time.DurationUnit;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Clock$System;

/**
 * Holds a system clock and a concurrent map of timestamps, shared safely across threads.
 */
public final class RateLimiter {
    public static final Companion Companion = new Companion();

    public final Clock clock = Clock$System.INSTANCE;
    public final ConcurrentMutableMap timeStamps = new ConcurrentMutableMap();

    {
        // This block computes a 100 millisecond duration but keeps no reference to it.
        Duration$Companion companion = Duration.Companion;
        // result is not used
        Room.toDuration(100, DurationUnit.MILLISECONDS);
    }

    public static final class Companion {
    }
}
