package mainscreen

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout

class ErrorLogger : OnFailureListener {
    /**
     * The exception is ignored, with no rethrow, so callers continue after a failure.
     */
    override fun onFailure(e: Exception) {
    }

    companion object {
        @JvmField
        val ERROR_LOGGER = ErrorLogger()

        @JvmField
        val ERROR_LOGGER_ALT = ErrorLogger()
    }
}
