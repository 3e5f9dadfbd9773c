package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the schema object type "Attribute"; it declares no key fields, so the key list is empty.
 */
public abstract class Attribute {
   public static final ObjectType type = new ObjectType("Attribute", EmptyList.INSTANCE);
   @NotNull
   public static final Attribute$Companion Companion = new Attribute$Companion();
}
