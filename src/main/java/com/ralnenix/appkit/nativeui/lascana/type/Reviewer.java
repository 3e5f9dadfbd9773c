package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "Reviewer"; it declares no key fields.
 */
public abstract class Reviewer {
   public static final ObjectType type = new ObjectType.Builder("Reviewer").build();
   @NotNull
   public static final Reviewer$Companion Companion = new Reviewer$Companion();
}
