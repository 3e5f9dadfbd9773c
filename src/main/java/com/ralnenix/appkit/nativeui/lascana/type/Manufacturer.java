package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Manufacturer"; it declares no key fields.
 */
public abstract class Manufacturer {
   public static final ObjectType type = new ObjectType.Builder("Manufacturer").build();
   @NotNull
   public static final Manufacturer$Companion Companion = new Manufacturer$Companion();
}
