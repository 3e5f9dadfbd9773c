/*
 * Describes the built-in scalar "String", mapped to kotlin.String, as a static descriptor,
 * together with an empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public abstract class GraphQLString {
   public static final CustomScalarType type = new CustomScalarType("String", "kotlin.String");
   @NotNull
   public static final GraphQLString$Companion Companion = new GraphQLString$Companion();
}
