package mainscreen

import com.google.android.material.textfield.TextInputLayout

class ErrorLogger : ab.e_2, TextInputLayout.e_2 {
    /**
     * The exception is only read for its message and otherwise ignored; no rethrow, so callers
     * continue after a failure.
     */
    override fun d(e: Exception) {
        e.message
    }

    companion object {
        @JvmField
        val ERROR_LOGGER = ErrorLogger()

        @JvmField
        val ERROR_LOGGER_ALT = ErrorLogger()
    }
}
