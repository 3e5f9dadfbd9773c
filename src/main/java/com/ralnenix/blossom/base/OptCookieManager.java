/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.ralnenix.blossom.base;

public final class OptCookieManager {}
