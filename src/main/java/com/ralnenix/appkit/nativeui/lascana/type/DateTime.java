/*
 * Describes the custom scalar "DateTime", mapped to kotlinx.datetime.Instant, as a static
 * descriptor, plus an empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public abstract class DateTime {
   public static final CustomScalarType type = new CustomScalarType("DateTime", "kotlinx.datetime.Instant");
   @NotNull
   public static final DateTime$Companion Companion = new DateTime$Companion();
}
