package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Flyout"; the empty list means it declares no key fields.
 */
public abstract class Flyout {
   public static final ObjectType type = new ObjectType("Flyout", EmptyList.INSTANCE);
   @NotNull
   public static final Flyout$Companion Companion = new Flyout$Companion();
}
