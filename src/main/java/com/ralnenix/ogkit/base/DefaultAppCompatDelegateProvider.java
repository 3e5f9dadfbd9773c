/*
 * Declares an empty final class with no members of its own.
 */
package com.ralnenix.ogkit.base;

public final class DefaultAppCompatDelegateProvider {
}
