/*
 * Empty final class; Currency holds one instance as its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Currency$Companion {
}
