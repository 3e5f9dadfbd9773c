/*
 * Declares nothing; DistributingCompany stores one instance in its static Companion field.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

public final class DistributingCompany$Companion {
}
