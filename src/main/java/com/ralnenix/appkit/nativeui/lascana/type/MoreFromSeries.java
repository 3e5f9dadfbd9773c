package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "MoreFromSeries"; it declares no key fields.
 */
public abstract class MoreFromSeries {
   public static final ObjectType type = new ObjectType.Builder("MoreFromSeries").build();
   @NotNull
   public static final MoreFromSeries$Companion Companion = new MoreFromSeries$Companion();
}
