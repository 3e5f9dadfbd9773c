package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Review"; it declares no key fields.
 */
public abstract class Review {
   public static final ObjectType type = new ObjectType.Builder("Review").build();
   @NotNull
   public static final Review$Companion Companion = new Review$Companion();
}
