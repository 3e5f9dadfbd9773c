package com.ralnenix.ogkit.base.util;

import com.ralnenix.ogkit.gallery.ImageGalleryKt$$ExternalSyntheticLambda0;

import kotlin.UnsignedKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;

public abstract class SerializationKt {
    /**
     * Lenient JSON built from the default configuration with the settings from lambda case 19.
     */
    public static final JsonImpl lenientJson = UnsignedKt.Json(Json.Default, new ImageGalleryKt$$ExternalSyntheticLambda0(19));

    static {
        // Builds a second configuration from lenientJson with case 20, but the result is
        // discarded.
        UnsignedKt.Json(lenientJson, new ImageGalleryKt$$ExternalSyntheticLambda0(20));
    }
}
