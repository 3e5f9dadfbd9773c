package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Review"; the empty list means it declares no key fields.
 */
public abstract class Review {
   public static final ObjectType type = new ObjectType("Review", EmptyList.INSTANCE);
   @NotNull
   public static final Review$Companion Companion = new Review$Companion();
}
