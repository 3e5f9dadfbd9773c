/*
 * Has no members; Flyout creates one instance for its Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Flyout$Companion {
}
