/*
 * Describes the built-in scalar "Float", mapped to kotlin.Double, as a static descriptor, plus an
 * empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public abstract class GraphQLFloat {
   public static final CustomScalarType type = new CustomScalarType("Float", "kotlin.Double");
   @NotNull
   public static final GraphQLFloat$Companion Companion = new GraphQLFloat$Companion();
}
