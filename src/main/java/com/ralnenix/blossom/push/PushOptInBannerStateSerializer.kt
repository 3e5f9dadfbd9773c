package com.ralnenix.blossom.push

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerState
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Serializer for [PushOptInBannerState] object, stored as Json.
 *
 * @property defaultValue The default instance of [PushOptInBannerState].
 */
class PushOptInBannerStateSerializer(
    override val defaultValue: PushOptInBannerState
) : Serializer<PushOptInBannerState> {

    /**
     * Deserializes the [InputStream] into an instance of [PushOptInBannerState].
     *
     * @param input The raw data as input stream.
     * @return The deserialized [PushOptInBannerState] instance.
     */
    override suspend fun readFrom(input: InputStream): PushOptInBannerState {
        // Decoding runs on the IO dispatcher because the whole stream is read into one string
        // first, which blocks the calling thread.
        return withContext(Dispatchers.IO) {
            try {
                Json.decodeFromString(PushOptInBannerState.serializer(),
                    input.bufferedReader().readText())
            } catch (serialization: SerializationException) {
                // Only SerializationException is caught here, while IO errors from reading the
                // stream pass through unchanged.
                Timber.e("Error with local json", serialization)
                // Rethrowing as CorruptionException lets DataStore treat the file as corrupt, so a
                // configured corruption handler can replace it, while other exceptions just fail
                // the read.
                throw CorruptionException("Error with local json", serialization)
            }
        }
    }

    /**
     * Serialize and write the data to the [OutputStream].
     *
     * @param t The data that should be serialized.
     * @param output The [OutputStream] where raw data can be written to.
     */
    override suspend fun writeTo(t: PushOptInBannerState, output: OutputStream) {
        // Like reading, the whole state is encoded into one string and written to the stream.
        withContext(Dispatchers.IO) {
            output.bufferedWriter().apply {
                write(Json.encodeToString(PushOptInBannerState.serializer(), t))
                // The buffered writer is flushed but never closed, because DataStore owns the
                // output stream and closes it itself. Without the flush, buffered bytes could be
                // lost.
                flush()
            }
        }
    }
}
