/*
 * Declares nothing; DistributingCompanies stores one instance in its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class DistributingCompanies$Companion {
}
