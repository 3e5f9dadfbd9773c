package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Currency"; the empty list means it declares no key fields.
 */
public abstract class Currency {
   public static final ObjectType type = new ObjectType("Currency", EmptyList.INSTANCE);
   @NotNull
   public static final Currency$Companion Companion = new Currency$Companion();
}
