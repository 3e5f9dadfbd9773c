package io.ktor.http.cio

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url

/**
 * Exception thrown and propagated to request and response due to invalid state or error.
 *
 * @property classId Selects which kind of error this instance represents.
 */
public class ParserException : IllegalStateException {
    /**
     * Fixed at construction; each constructor assigns it exactly once.
     */
    public val classId: Int

    /**
     * Exception without a cause; kind 4 reports a closed client.
     * @param classId The kind of error.
     */
    public constructor(classId: Int) :
        super(when (classId) {
            // Kinds other than 4 get a null message when built from a kind alone.
            4 -> "Client already closed"
            else -> null
        }) {
        this.classId = classId
    }

    /**
     * Exception with a message and an explicit kind.
     * @param message The details of the exception which are typically recorded in logs.
     * @param classId The kind of error.
     */
    public constructor(message: String, classId: Int) : super(message) {
        this.classId = classId
    }

    /**
     * Exception with a message; the flag is ignored.
     * @param message The details of the exception which are typically recorded in logs.
     */
    public constructor(message: String, flag: Boolean) : super(message) {
        // The flag has no effect; the kind is always 0, same as the message-only constructor.
        this.classId = 0
    }

    /**
     * Exception with a message and a cause; kind 8 reports concurrent attempts of a task.
     * @param classId The kind of error.
     * @param message The details of the exception, or the task name for kind 8.
     * @param cause The underlying error.
     */
    public constructor(classId: Int, message: String?, cause: Throwable?) : super(
        when(classId) {
            // The message must be non-null for kind 8, or the !! throws a NullPointerException
            // during construction.
            8 -> "Concurrent ${message!!} attempts"
            else -> message
        }, cause) {
        this.classId = classId
    }

    /**
     * Exception thrown because of invalid ([response]) could not be parsed,
     * @param response The response that could not be parsed.
     * @param cachedResponseText The response payload.
     */
    public constructor(response: HttpResponse, cachedResponseText: String) : super(
        "Bad response: $response. Text: \"$cachedResponseText\"",
    ) {
        // Kind 5 marks a response that could not be parsed; the message embeds both the response
        // and its cached text.
        this.classId = 5
    }

    /**
     * Exception thrown due to invalid state resulting presumably from a parser bug.
     * @param message The details of the exception which are typically recorded in logs.
     */
    public constructor(message: String) : super(message) {
        this.classId = 0
    }

    /**
     * Exception thrown because of missing entry in the response cache.
     * @param requestUrl The [Url] that could not be found in the cache.
     */
    public constructor(requestUrl: Url) :super("The entry for url: $requestUrl was removed from cache") {
        // Kind 7 marks a cache entry that vanished for the given URL.
        this.classId = 7
    }

    /**
     * Kind 4 always reports no cause, even if the superclass was given one; every other kind
     * returns the stored cause.
     */
    override val cause: Throwable?
        get() = when (classId) {
            4 -> null
            else -> super.cause
        }
}
