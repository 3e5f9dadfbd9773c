/*
 * Has no members; Review creates one instance for its Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Review$Companion {
}
