package com.ralnenix.appkit.nativeui.model.ui;

import com.ralnenix.appkit.tracking.ModuleKt$$ExternalSyntheticLambda1;

import kotlin.UnsignedKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;

/**
 * Holds one shared Json instance so configuration is parsed the same way everywhere.
 */
public abstract class ComponentConfigsKt {
    public static final JsonImpl jsonInstance;

    static {
        // Builder configuration for the shared Json instance
        ModuleKt$$ExternalSyntheticLambda1 configure = new ModuleKt$$ExternalSyntheticLambda1(18);
        // Built once at class load from the defaults plus the configure block.
        jsonInstance = UnsignedKt.Json(Json.Default, configure);
    }
}
