/*
 * Declares no members; GraphQLID holds one instance in its Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class GraphQLID$Companion {
}
