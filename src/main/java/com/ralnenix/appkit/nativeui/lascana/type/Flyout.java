package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Flyout"; it declares no key fields.
 */
public abstract class Flyout {
   public static final ObjectType type = new ObjectType.Builder("Flyout").build();
   @NotNull
   public static final Flyout$Companion Companion = new Flyout$Companion();
}
