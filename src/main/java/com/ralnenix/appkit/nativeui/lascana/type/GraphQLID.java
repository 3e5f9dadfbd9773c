/*
 * Describes the built-in scalar "ID", mapped to kotlin.String, as a static descriptor, plus an
 * empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public abstract class GraphQLID {
   public static final CustomScalarType type = new CustomScalarType("ID", "kotlin.String");
   @NotNull
   public static final GraphQLID$Companion Companion = new GraphQLID$Companion();
}
