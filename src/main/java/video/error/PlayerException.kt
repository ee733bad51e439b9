/*
 * Runtime exception for player failures that carries an optional source, error info and detail
 * string alongside the message and cause.
 */
package video.error

import core.ErrorInfo

class PlayerException(
    val source: ErrorSource?,
    message: String,
    cause: Throwable? = null,
    val error: ErrorInfo? = null,
    val detail: String? = null,
) : RuntimeException(message, cause)
