/*
 * Runs a native integrity-detection task on a certificate string and turns its answer into a flag.
 * It returns true when the native side answers anything other than "none", including when the
 * native call throws. It returns false when ClassLoadGuard reports this object disabled, or when
 * an error reaches the outer handler.
 */
package app.integrity

import guard.ClassLoadGuard
import tensor.NativeBridge

object IntegrityDetector {

    @JvmField var nativeLoaded = false
    @JvmField var nativeLoadFailed = false

    fun checkIntegrity(cert: String): Boolean {
        if (ClassLoadGuard.isDisabled(this)) 
            return false

        return try {
            // A failed prediction leaves runtime null, which is reported as flagged
            var runtime: String? = null
            if (!ClassLoadGuard.isDisabled(this)) {
                try {
                    // Prepare an empty dense vector
                    val emptyVec = FloatArray(30) { 0.0f }

                    val runtimePayload = NativeBridge.execute(
                        task = NativeBridge.Task.MTML_INTEGRITY_DETECT,
                        vectors = arrayOf(emptyVec),
                        extraStrings = arrayOf(cert)
                    )

                    // A null payload counts as "none", so it is not flagged; for example, ["none"]
                    // yields false and ["x"] yields true.
                    runtime = runtimePayload?.get(0) ?: "none"
                } catch (e: Throwable) {
                    ClassLoadGuard.handle(e, this)
                }
            }
            (runtime != "none")
        } catch (e: Throwable) {
            ClassLoadGuard.handle(e, this)
            false
        }
    }
}
