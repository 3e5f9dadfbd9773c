package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Flag"; the empty list means it declares no key fields.
 */
public abstract class Flag {
   public static final ObjectType type = new ObjectType("Flag", EmptyList.INSTANCE);
   @NotNull
   public static final Flag$Companion Companion = new Flag$Companion();
}
