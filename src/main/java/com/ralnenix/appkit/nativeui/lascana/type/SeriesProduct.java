package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "SeriesProduct", kept apart from Product; it declares no key fields.
 */
public abstract class SeriesProduct {
   public static final ObjectType type = new ObjectType("SeriesProduct", EmptyList.INSTANCE);
   @NotNull
   public static final SeriesProduct$Companion Companion = new SeriesProduct$Companion();
}
