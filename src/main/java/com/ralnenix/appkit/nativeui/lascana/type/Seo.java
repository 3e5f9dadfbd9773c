package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Seo"; it declares no key fields.
 */
public abstract class Seo {
   public static final ObjectType type = new ObjectType.Builder("Seo").build();
   @NotNull
   public static final Seo$Companion Companion = new Seo$Companion();
}
