/*
 * Converts JSON text to and from JsonValue through two static helpers, and acts as a log handler
 * whose override evaluates the message lambda but writes nothing.
 */
package io.ktor.events

import android.util.Log
import com.google.protobuf.Internal
import com.urbanairship.AirshipLogHandler
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class EventDefinition : Internal.EnumLiteMap, AirshipLogHandler,
    kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap {

    constructor()

    constructor(manager: LockBasedStorageManager) {
        val packageName = LockBasedStorageManager.PACKAGE_NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        /**
         * Converts a JsonValue string to JsonValue. Will swallow any parsing errors.
         */
        @JvmStatic
        fun jsonValueFromString(jsonValue: String?): JsonValue? {
            // A null input returns null before any parsing is attempted.
            jsonValue ?: return null

            return try {
                JsonValue.parseString(jsonValue)
            } catch (e: JsonException) {
                UALog.e(e, "Unable to parse json value: $jsonValue")
                null
            }
        }

        /**
         * Converts JsonValue to a string.
         */
        @JvmStatic
        fun jsonValueToString(jsonValue: JsonValue?): String? {
            jsonValue ?: return null
            return jsonValue.toString(false)
        }
    }

    // The message is only evaluated; nothing is written out.
    override fun log(tag: String, priority: Int, throwable: Throwable?, message: () -> String) {
        // Without a throwable the message is evaluated for every priority.
        if (throwable == null) {
            message()
            return
        }
        // With a throwable, only the six standard android.util.Log priorities evaluate the
        // message; any other value skips it.
        when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT -> message()
        }
    }

}
