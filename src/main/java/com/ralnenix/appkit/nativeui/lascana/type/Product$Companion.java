/*
 * Declares nothing; Product creates one instance inside its static initializer.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class Product$Companion {
}
