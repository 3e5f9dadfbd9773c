/*
 * Empty holder referenced by the static Companion field of SoftPool.
 */
package com.fleeksoft.ksoup.internal;

public final class SoftPool$Companion {
}
