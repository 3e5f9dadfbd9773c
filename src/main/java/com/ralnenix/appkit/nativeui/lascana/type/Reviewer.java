package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Reviewer"; the empty list means it declares no key fields.
 */
public abstract class Reviewer {
   public static final ObjectType type = new ObjectType("Reviewer", EmptyList.INSTANCE);
   @NotNull
   public static final Reviewer$Companion Companion = new Reviewer$Companion();
}
