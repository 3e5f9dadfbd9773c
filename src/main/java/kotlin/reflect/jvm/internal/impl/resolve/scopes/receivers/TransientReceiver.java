/*
 * Passes a KotlinType to the Logger superclass constructor, and prints itself as "{Transient} : "
 * followed by getType().
 */
package kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.koin.core.logger.Logger;

public final class TransientReceiver extends Logger {
    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }

    public TransientReceiver(KotlinType kotlinType) {
        super(kotlinType);
    }
}
