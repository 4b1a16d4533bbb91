/*
 * Treats every failed call as an exception that carries either a code and message sent by the
 * server or a local error's message and code. isServerError and isCommon split failures into those
 * every screen shows alike and those a screen handles itself.
 */
package app.remote

/**
 * The failure of a REST call: the server's error answer ([ServerError]) or a local failure such as
 * a time-out or no connection ([ErrorWithCode]). RemoteDataSource throws it; the flows emit it.
 */
sealed class ApiError(override val message: String) : Exception(message) {

    /** Local failures with the message and code they are reported under. */
    enum class ErrorType(val message: String, val code: String) {
        /**
         * Codes are strings because ErrorWithCode takes them that way; for example,
         * NO_INTERNET_EXCEPTION pairs "No internet connection" with "1002".
         */
        UN_KNOW_EXCEPTION("Something went wrong, please try again", "1000"),
        REQUEST_TIME_OUT_EXCEPTION("The request timed out", "1001"),
        NO_INTERNET_EXCEPTION("No internet connection", "1002"),
    }

    class ErrorWithCode(message: String, val code: String) : ApiError(message)

    sealed class ServerError(message: String) : ApiError(message) {
        /**
         * isServerError reads a code that is not a number as 0, so "E42" never counts as a server
         * error, while "503" does.
         */
        class ServerErrorWithMessage(val code: String, message: String) : ServerError(message)
    }

    /** A failure of the server itself (HTTP 5xx), not an answer to a bad request. */
    fun isServerError(): Boolean =
        this is ServerError.ServerErrorWithMessage && (code.toIntOrNull() ?: 0) >= 500

    /**
     * Errors every screen handles alike (no connection, time-out, server failure); the others are
     * the server's answers to the request, which the screen itself handles.
     */
    fun isCommon(): Boolean = this is ErrorWithCode || isServerError()
}
