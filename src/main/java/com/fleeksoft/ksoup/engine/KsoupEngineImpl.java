/*
 * Engine type with no fields, exposed through the shared INSTANCE.
 */
package com.fleeksoft.ksoup.engine;

public final class KsoupEngineImpl {
    public static final KsoupEngineImpl INSTANCE = new KsoupEngineImpl();
}
