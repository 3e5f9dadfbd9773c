package com.ralnenix.appkit.base.http

/*
 * Interface for reading and writing resolved cookies from/to the platform specific cookie storage.
 */
interface CookiesBridge {

    /**
     * Returns cookies for the given url.
     */
    fun getCookies(url: String): Map<String, String>

    /**
     * Sets a cookie for the given url.
     */
    fun setCookie(url: String, cookie: String)
}
