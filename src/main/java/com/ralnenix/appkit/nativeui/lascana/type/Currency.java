package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Currency"; it declares no key fields.
 */
public abstract class Currency {
   public static final ObjectType type = new ObjectType.Builder("Currency").build();
   @NotNull
   public static final Currency$Companion Companion = new Currency$Companion();
}
