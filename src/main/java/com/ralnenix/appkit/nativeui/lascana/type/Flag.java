package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Flag"; it declares no key fields.
 */
public abstract class Flag {
   public static final ObjectType type = new ObjectType.Builder("Flag").build();
   @NotNull
   public static final Flag$Companion Companion = new Flag$Companion();
}
