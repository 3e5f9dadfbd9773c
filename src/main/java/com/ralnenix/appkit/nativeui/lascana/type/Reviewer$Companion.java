/*
 * Empty final class; Reviewer keeps one instance as its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Reviewer$Companion {
}
