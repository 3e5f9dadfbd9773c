package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Seo"; the empty list means it declares no key fields.
 */
public abstract class Seo {
   public static final ObjectType type = new ObjectType("Seo", EmptyList.INSTANCE);
   @NotNull
   public static final Seo$Companion Companion = new Seo$Companion();
}
