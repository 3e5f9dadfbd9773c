package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "MoreFromSeries"; the empty list means it declares no key fields.
 */
public abstract class MoreFromSeries {
   public static final ObjectType type = new ObjectType("MoreFromSeries", EmptyList.INSTANCE);
   @NotNull
   public static final MoreFromSeries$Companion Companion = new MoreFromSeries$Companion();
}
