/*
 * Declares no members; GraphQLInt holds one instance in its Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class GraphQLInt$Companion {
}
