/*
 * Empty final class; Flag keeps one instance as its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Flag$Companion {
}
