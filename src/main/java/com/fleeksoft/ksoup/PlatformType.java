/*
 * Lists target platforms; entries caches every value as Kotlin EnumEntries, built through
 * DecodeUtils.enumEntries.
 */
package com.fleeksoft.ksoup;

import coil3.decode.DecodeUtils;

import kotlin.enums.EnumEntries;

public enum PlatformType {
    ANDROID,
    JVM,
    IOS,
    LINUX,
    JS,
    MAC,
    WINDOWS,
    WASM_JS;

    private static final EnumEntries entries = DecodeUtils.enumEntries(values());
}
