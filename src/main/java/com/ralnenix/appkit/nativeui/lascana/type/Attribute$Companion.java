/*
 * Declares no members; Attribute keeps one instance in its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Attribute$Companion {
}
