package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Price"; the empty list means it declares no key fields.
 */
public abstract class Price {
   public static final ObjectType type = new ObjectType("Price", EmptyList.INSTANCE);
   @NotNull
   public static final Price$Companion Companion = new Price$Companion();
}
