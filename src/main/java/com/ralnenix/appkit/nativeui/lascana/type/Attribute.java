package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Holds the schema object type "Attribute"; it declares no key fields.
 */
public abstract class Attribute {
   public static final ObjectType type = new ObjectType.Builder("Attribute").build();
   @NotNull
   public static final Attribute$Companion Companion = new Attribute$Companion();
}
