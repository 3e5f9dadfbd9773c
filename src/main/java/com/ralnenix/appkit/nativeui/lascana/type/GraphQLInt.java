/*
 * Describes the built-in scalar "Int", mapped to kotlin.Int, as a static descriptor, plus an empty
 * Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public abstract class GraphQLInt {
   public static final CustomScalarType type = new CustomScalarType("Int", "kotlin.Int");
   @NotNull
   public static final GraphQLInt$Companion Companion = new GraphQLInt$Companion();
}
