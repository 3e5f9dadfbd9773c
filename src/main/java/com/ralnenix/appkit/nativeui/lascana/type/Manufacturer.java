package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Manufacturer"; the empty list means it declares no key fields.
 */
public abstract class Manufacturer {
   public static final ObjectType type = new ObjectType("Manufacturer", EmptyList.INSTANCE);
   @NotNull
   public static final Manufacturer$Companion Companion = new Manufacturer$Companion();
}
