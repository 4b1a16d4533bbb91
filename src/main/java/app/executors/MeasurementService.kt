/*
 * Wraps MeasurementManager calls in suspend functions. Each call hands the manager
 * DirectExecutor.INSTANCE and a ReceiveCallback built from the coroutine's continuation, so the
 * caller suspends until that callback is used. MeasurementService defines the contract, and
 * MeasurementManagerService implements it on top of a Context's system service.
 */
package app.executors

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callbacks.ReceiveCallback
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {
    abstract suspend fun getMeasurementApiStatus() : Int
    abstract suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    )

    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun deleteRegistrations(deletionRequest: DeletionRequestData)
    abstract suspend fun registerWebSource(request: WebSourceRequest)
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)

    /**
     * The API-level lint checks are suppressed, so nothing here checks whether the device supports
     * the measurement API; callers must ensure it.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerService(context: Context) : MeasurementService() {
        // Throws NullPointerException at construction when the system provides no
        // MeasurementManager.
        val manager = context.getSystemService(MeasurementManager::class.java)!!

        override suspend fun getMeasurementApiStatus() =
            suspendCancellableCoroutine<Int> {
                // The Int status arrives through the callback; the meaning of its values is
                // defined by MeasurementManager.
                manager.getMeasurementApiStatus(DirectExecutor.INSTANCE, ReceiveCallback(it))
            }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ) = suspendCancellableCoroutine<Unit> {
            // inputEvent may be null and is passed to the manager unchanged.
            manager.registerSource(attributionSource, inputEvent, DirectExecutor.INSTANCE, ReceiveCallback(it))
        }

        override suspend fun registerTrigger(trigger: Uri) = suspendCancellableCoroutine<Unit> {
            manager.registerTrigger(trigger, DirectExecutor.INSTANCE, ReceiveCallback(it))
        }

        // Always fails before any request reaches the manager.
        override suspend fun deleteRegistrations(deletionRequest: DeletionRequestData) = suspendCancellableCoroutine<Unit> {
            DeletionRequest.Builder()
            throw NullPointerException()
        }

        // Always fails before any request reaches the manager.
        override suspend fun registerWebSource(request: WebSourceRequest) = suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }

        // Always fails before any request reaches the manager.
        override suspend fun registerWebTrigger(request: WebTriggerRequest) = suspendCancellableCoroutine<Unit> {
            throw NullPointerException()
        }
    }
}
