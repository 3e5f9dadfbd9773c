package com.ralnenix.ogkit.download.data

import android.content.Context
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.network.SessionRepository
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.buffer
import okio.sink

/**
 * File downloader.
 * The target download directory is "context.cacheDir/downloads".
 * The directory and all files contained will be deleted when the repository is instantiated.
 * So be careful when changing the location.
 *
 */
internal class DownloadRepository(
    private val sessionRepository: SessionRepository,
    private val context: Context,
    private val featureConfig: Flow<DownloadFeatureConfig>
) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val downloadData = mutableMapOf<String, String>()

    init {
        //Prepare/clean Downloads Dir
        val downloadsDir = File(context.cacheDir, "downloads")
        // Files from earlier instances are removed here, so a path returned by downloadFile stays
        // valid only until the next repository is created.
        if (downloadsDir.exists()) {
            downloadsDir.deleteRecursively()
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private suspend fun writePdfUrlContentsToFile(url: String): File {
        // remove() makes each stored entry single-use, so a second download of the same URL throws
        // IllegalStateException, which downloadFile returns as Either.Error.
        val pdfData = checkNotNull(downloadData.remove(url)) {
            "No URL found for $url"
        }
        val downloadsDir = File(context.cacheDir, "downloads")
        // mkdir() is repeated on every download because init deletes the directory and does not
        // recreate it.
        downloadsDir.mkdir()
        val prefix: String = featureConfig.first().filePrefix
        return withContext(ioDispatcher) {
            val now = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
            val outputFile = File.createTempFile(
                "${prefix}_$now",
                ".pdf",
                downloadsDir
            )
            // The payload may arrive URL-encoded, so it is decoded first; URLDecoder turns '+'
            // into a space, which the replace below reverses before Base64 decoding.
            val decoded = URLDecoder.decode(pdfData.removePrefix("data:application/pdf;base64").removePrefix(","), "utf-8")

            val binaryPdf: ByteArray = Base64.decode(
                // drop carriage returns and newlines, turn spaces back into '+'
                source = decoded
                    .replace("\r", "")
                    .replace("\n", "")
                    .replace(" ", "+")
            )

            FileOutputStream(outputFile).use {
                it.write(binaryPdf)
            }
            outputFile
        }
    }

    /**
     * downloads the file from the given url.
     * To handle forced downloads, the mimetype is used to determine the file type (e.g. PDFs)
     *
     */
    suspend fun downloadFile(
        url: String,
        mimetype: String?,
    ): Either<File> = try {
        Either.Success(withContext(ioDispatcher) {
            // A URL with this prefix is never fetched; its data must already be stored in
            // downloadData under the same URL, or writePdfUrlContentsToFile fails.
            if (url.startsWith(pdfDownloadPrefix)) {
                writePdfUrlContentsToFile(url)
            } else {
                //Do request to get the file
                val client = sessionRepository.getOkHttpClient()
                val response = client.newCall(
                    Request.Builder()
                        .url(url)
                        .build()
                ).await()

                if (!response.isSuccessful) {
                    response.close()
                    error("Download failed with HTTP ${response.code}")
                }

                val resBody = checkNotNull(response.body) { "No Body found" }

                // Only a quoted filename is matched; the greedy group runs to the last quote in
                // the header, and a missing or unmatched header falls back to "file".
                val filenameRegex = Regex("(filename=\")(.*)(\")")
                val filename: String = response.headers["Content-Disposition"]?.let { cd ->
                    filenameRegex.find(cd)?.groupValues?.getOrNull(2) ?: "file"
                } ?: "file"

                val downloadsDir = File(context.cacheDir, "downloads")
                downloadsDir.mkdir()

                // limit = 2 splits at the first dot only, so "report.final.pdf" gives basename
                // "report" and extension ".final.pdf".
                val (basename, extension) = if (filename.contains(".")) {
                    filename.split(".", limit = 2).let {
                        it[0] to ".${it[1]}"
                    }
                } else {
                    filename to if (
                        response.headers["Content-Type"] == "application/pdf" ||
                        mimetype == "application/pdf"
                    ) {
                        // the caller's mimetype also marks a PDF when the server does not
                        ".pdf"
                    } else {
                        // A null suffix makes createTempFile append ".tmp".
                        null
                    }
                }

                val outputFile = withContext(ioDispatcher) {
                    // createTempFile needs a prefix of at least three characters, so a shorter
                    // basename throws IllegalArgumentException and ends up as Either.Error.
                    File.createTempFile(basename, extension, downloadsDir)
                }

                val fileSink = withContext(ioDispatcher) {
                    outputFile.sink().buffer()
                }
                fileSink.writeAll(resBody.source())
                fileSink.close()
                outputFile
            }
        })
    } catch (cause: Throwable) {
        // Every failure, including a missing body or bad Base64, is caught and returned as
        // Either.Error instead of being thrown.
        Either.Error(cause.toOGKitError())
    }

    /**
     * returns true if the given [url] is actually a file.
     * When making a HEAD call to the url, the response headers must contain a Content-Type
     * of a file, not HTML
     *
     * @param url the url to check
     */
    suspend fun isActuallyAFile(url: String): Either<Boolean> = try {
        Either.Success(
            if (url.startsWith(pdfDownloadPrefix)) {
                // Data URLs are accepted without a HEAD request, since no server is involved.
                true
            } else {
                withContext(ioDispatcher) {
                    val client = sessionRepository.getOkHttpClient()
                    val response = client.newCall(
                        Request.Builder()
                            .method("HEAD", null)
                            .url(url)
                            .build()
                    ).await()
                    val contentType = response.headers["Content-Type"] ?: ""
                    // A missing Content-Type counts as a file; only HTML or XHTML responses are
                    // treated as pages.
                    !(contentType.contains("text/html") || contentType.contains("application/xhtml+xml"))
                }
            }
        )
    } catch (cause: Throwable) {
        Either.Error(cause.toOGKitError())
    }

    companion object {
        private const val pdfDownloadPrefix = "app://download/data/"
    }
}
