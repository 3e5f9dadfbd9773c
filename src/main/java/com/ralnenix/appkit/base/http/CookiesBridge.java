package com.ralnenix.appkit.base.http;

/*
 * Interface for reading and writing resolved cookies from/to the platform specific cookie storage.
 */
public interface CookiesBridge {

    /**
     * Returns cookies for the given url.
     */
    public Object getCookies(String url);

    /**
     * Sets a cookie for the given url.
     */
    public void setCookie(String url, String cookie);
}
