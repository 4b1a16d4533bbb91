/*
 * Listener objects whose behaviour depends on kind: kind 1 sets an analytics flag, and every other
 * kind starts ScheduledReporter once and schedules ReportTask. Both paths act only on a true state
 * change. The start path is serialized on the ScheduledReporter class, skipped when ClassLoadGuard
 * reports a class disabled, and sends any Throwable to handleThrowable. The companion holds four
 * shared instances, kinds 0 to 3.
 */
package app.paywall

import analytics.AnalyticsSettings
import com.android.billingclient.api.BillingResult
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import features.FeatureCheck
import guard.ClassLoadGuard
import registry.RegistrarProcessor
import reporting.ReportTask
import reporting.ScheduledReporter
import java.util.concurrent.TimeUnit

class BillingStateListener(private val kind: Int) :
    FeatureCheck.Callback,
    RegistrarProcessor {

    fun onBillingResult(billingResult: BillingResult, debugMessage: String) {
        val responseCode = billingResult.responseCode
    }

    override fun onStateChanged(value: Boolean) {
        // Example: SUBSCRIPTION (kind 1) only sets the flag, while INITIAL, PURCHASE and RESTORE
        // all share the one-time start below.
        when (kind) {
            1 -> {
                // A false value changes nothing, so this branch never clears the flag.
                if (value) AnalyticsSettings.featureEnabled = true
            }

            else -> {
                if (value) {
                    // The lock spans the whole start, so a second caller cannot run report or
                    // scheduling while the first is still inside.
                    synchronized(ScheduledReporter::class.java) {
                        if (!ClassLoadGuard.isClassDisabled(ScheduledReporter::class.java)) {
                            try {
                                // Start only once; the flag is set on the first enabled callback
                                if (!ScheduledReporter.started.getAndSet(true)) {
                                    // The started flag is already true at this point, so if
                                    // settings are not initialized, this report is not retried on
                                    // later callbacks.
                                    if (AnalyticsSettings.isInitialized()) {
                                        ScheduledReporter.report()
                                    }
                                    if (!ClassLoadGuard.isClassDisabled(ReportTask::class.java)) {
                                        try {
                                            // First run is immediate; each later run starts 500 ms
                                            // after the previous one finishes.
                                            ReportTask.executor.scheduleWithFixedDelay(
                                                ReportTask.task,
                                                0L,
                                                500,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            // A scheduling failure is reported against ReportTask
                                            // and does not undo the started flag.
                                            ClassLoadGuard.handleThrowable(e, ReportTask::class.java)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Catches anything thrown by report or the guard checks inside
                                // this block, attributing it to ScheduledReporter.
                                ClassLoadGuard.handleThrowable(e, ScheduledReporter::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the registrar's components as they are.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    companion object {
        val INITIAL = BillingStateListener(0)
        val SUBSCRIPTION = BillingStateListener(1)
        val PURCHASE = BillingStateListener(2)
        val RESTORE = BillingStateListener(3)
    }

}
