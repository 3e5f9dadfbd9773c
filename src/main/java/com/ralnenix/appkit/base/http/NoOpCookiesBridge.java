package com.ralnenix.appkit.base.http;

import kotlin.collections.EmptyMap;

/*
 * No-op implementation of {@link CookiesBridge}.
 */
public final class NoOpCookiesBridge implements CookiesBridge {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final NoOpCookiesBridge INSTANCE = new NoOpCookiesBridge();

    @Override
    public final Object getCookies(String url) {
        // Always reports no cookies, whatever the url.
        return EmptyMap.INSTANCE;
    }

    @Override
    public final void setCookie(String url, String cookie) {
    }
}
