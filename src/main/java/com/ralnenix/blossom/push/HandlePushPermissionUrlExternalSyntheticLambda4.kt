/*
 * Implements five callback interfaces in one object, and each method reads the same three untyped
 * fields through casts that match its own use. apply upserts a dropped-event counter in SQLite.
 * execute schedules a transport context's next call time inside a store transaction. handle
 * prepares a Crashlytics native session, onActivityResult forwards a permission result to
 * HandlePushPermissionUrl, and then runs a remote config fetch. The creator must put into first
 * and second the types the invoked method casts to, or a ClassCastException is thrown.
 */
package com.ralnenix.blossom.push

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.activity.result.ActivityResultCallback

import coil3.EventListenerFactoryExternalSyntheticLambda0

import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.model.AutoValue_StaticSessionData
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.urbanairship.channel.ChannelAuthApiClientExternalSyntheticLambda0

public final class HandlePushPermissionUrlExternalSyntheticLambda4(
    public val first: Any?,
    public val longArgument: Long,
    public val second: Any?,
) :
    CriticalSection<Any?>,
    Function<Any?, Any?>,
    DeferredHandler<CrashlyticsNativeComponent>, Continuation<ConfigContainer, Any?>,
    ActivityResultCallback<Any?>
{
    /**
     * Only reorders arguments so the long can be passed last.
     */
    public constructor(first: Any?, second: Any?, longArgument: Long) : this(first, longArgument, second)

    /**
     * Looks for a row keyed by first as log source and the reason's number, then either inserts a
     * row or adds to the existing count.
     */
    override fun apply(p0: Any?): Any? {
        val sQLiteDatabase = p0 as SQLiteDatabase
        val reason = second as Reason
        (SQLiteEventStore.tryWithCursor(sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", arrayOf(first as String, reason.number.toString())), EventListenerFactoryExternalSyntheticLambda0(7)) as Boolean).let { exists ->
            if (!exists) {
                // A new row starts its count at longArgument, for example 5 dropped events.
                ContentValues().let { values ->
                    values.put("log_source", first as String)
                    values.put("reason", Integer.valueOf(reason.number))
                    values.put("events_dropped_count", longArgument)
                    sQLiteDatabase.insert("log_event_dropped", null as String?, values)
                }
            } else {
                // longArgument is concatenated into the SQL text while the key values stay bound,
                // so an existing count of 5 with longArgument 3 becomes 8.
                sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + longArgument + " WHERE log_source = ? AND reason = ?", arrayOf(first as String, reason.number.toString()))
            }
        }
        return null
    }

    /**
     * longArgument is a delay added to the uploader clock's current time, and the result is stored
     * with the transport context in a single transaction.
     */
    override fun execute(): Any? {
        val jobInfoScheduler = first as Uploader
        longArgument.let { delta ->
            (jobInfoScheduler.clock.time + delta).let { nextCallTime ->
                (jobInfoScheduler.eventStore as SQLiteEventStore).let { store ->
                    store.inTransaction(ChannelAuthApiClientExternalSyntheticLambda0(nextCallTime, second as AutoValue_TransportContext))
                    return null
                }
            }
        }
    }

    override fun handle(
        deferred: Provider<CrashlyticsNativeComponent>
    ) {
        deferred.get().let { component ->
            val sessionData = second as AutoValue_StaticSessionData
            Log.isLoggable("FirebaseCrashlytics", 2)
            component.prepareNativeSession(first as String, longArgument, sessionData)
        }
    }

    /**
     * Here first holds the URL, longArgument the request start time and second the handler,
     * matching handlePermissionResult's parameters.
     */
    override fun onActivityResult(permissionGranted: Any?) {
        val typedPermissionResult = permissionGranted as Boolean
        (second as HandlePushPermissionUrl).handlePermissionResult(first as String, longArgument, typedPermissionResult)
    }

    /**
     * Hands the finished task, longArgument and the map from second to ConfigFetchHandler and
     * returns its result unchanged.
     */
    override fun then(task: Task<ConfigContainer>): Any? {
        @Suppress("UNCHECKED_CAST")
        val acKey = second as HashMap<String, String>
        (first as ConfigFetchHandler).let { fch ->
            return fch.fetchIfCacheExpiredAndNotThrottled(task, longArgument, acKey)
        }
    }
}
