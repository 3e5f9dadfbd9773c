/*
 * Exposes the single KsoupEngineImpl instance through a static field set when the class loads.
 */
package com.fleeksoft.ksoup;

import com.fleeksoft.ksoup.engine.KsoupEngineImpl;

public abstract class KsoupEngineInstance {
    public static final KsoupEngineImpl ksoupEngine;

    static {
        ksoupEngine = KsoupEngineImpl.INSTANCE;
    }
}
