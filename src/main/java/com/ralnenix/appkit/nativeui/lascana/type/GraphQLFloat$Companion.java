/*
 * Declares no members; GraphQLFloat holds one instance in its Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class GraphQLFloat$Companion {
}
