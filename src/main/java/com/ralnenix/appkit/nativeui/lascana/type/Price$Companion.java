/*
 * Empty final class; Price keeps one instance as its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Price$Companion {
}
