package com.ralnenix.ogkit.base

import androidx.datastore.core.Serializer
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the crash-report opt-in as JSON, through [readCrashReportOptInStateJson] and
 * [CrashReportOptInStateWriter].
 */
internal class CrashReportOptInStateSerializer(
    override val defaultValue: CrashReportOptInState,
) : Serializer<CrashReportOptInState> {
    override suspend fun readFrom(input: InputStream) = (input as FileInputStream).readCrashReportOptInStateJson()

    override suspend fun writeTo(t: CrashReportOptInState, output: OutputStream) {
        CrashReportOptInStateWriter(t, output).write()
    }
}

/**
 * Stores one optional string as JSON (the tenant id, the legacy environment), through
 * [readStringJson] and [writeStringJson]; nothing stored reads as null.
 */
internal object StringJsonSerializer : Serializer<String?> {
    override val defaultValue: String? = null

    override suspend fun readFrom(input: InputStream) = (input as FileInputStream).readStringJson()

    override suspend fun writeTo(t: String?, output: OutputStream) = output.writeStringJson(t)
}
