/*
 * Exposes one shared instance, built by passing 21 to the Logger superclass constructor.
 */
package kotlinx.serialization.json.internal;

import org.koin.core.logger.Logger;

public final class ByteArrayPool8k extends Logger {
    public static final ByteArrayPool8k INSTANCE = new ByteArrayPool8k(21);

    public ByteArrayPool8k(int i) {
        super(i);
    }
}
