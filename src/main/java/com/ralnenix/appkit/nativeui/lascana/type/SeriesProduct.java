/*
 * Describes the schema object type "SeriesProduct" as a static descriptor with no key fields, plus
 * an empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

public abstract class SeriesProduct {
   public static final ObjectType type = new ObjectType.Builder("SeriesProduct").build();
   @NotNull
   public static final SeriesProduct$Companion Companion = new SeriesProduct$Companion();
}
