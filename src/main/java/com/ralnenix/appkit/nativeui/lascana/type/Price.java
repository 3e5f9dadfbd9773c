package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Price"; it declares no key fields.
 */
public abstract class Price {
   public static final ObjectType type = new ObjectType.Builder("Price").build();
   @NotNull
   public static final Price$Companion Companion = new Price$Companion();
}
