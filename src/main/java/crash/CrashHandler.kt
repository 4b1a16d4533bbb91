/*
 * Handles uncaught exceptions by checking each stack frame of the throwable and its causes with
 * CrashFiles.isCrashElement. On the first match the top-level throwable is logged and saved as a
 * CrashReport, and the call is always passed on afterwards to the handler given at construction.
 * The companion's sendReports loads saved reports from CrashFiles' directory, keeps the sendable
 * ones ordered by CrashReportComparator, and stores at most five of them as a JSON array.
 */
package crash

import callback.ReportCallback
import instrument.CrashFileFilter
import instrument.CrashFiles
import instrument.CrashLogger
import instrument.CrashReport
import org.json.JSONArray
import utility.JsonUtils
import java.io.File
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min

/**
 * Crash handler singleton class.
 */
class CrashHandler(defaultExceptionHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {
    // Default exception handler
    val defaultUncaughtExceptionHandler: UncaughtExceptionHandler?

    init {
        defaultUncaughtExceptionHandler = defaultExceptionHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        // Holds the throwable inspected last, so a cause that refers to itself matches it and ends
        // the loop.
        var isDztCursor : Throwable? = null;

        // Walk the cause chain until it ends or repeats itself
        outer@ while (throwable !== null && throwable !== isDztCursor) {
            // check if crash for this lib
            for(element in throwable.stackTrace)
            {
                if(CrashFiles.isCrashElement(element))
                {
                    // Reports e, the top-level throwable, even when the matching frame belongs to
                    // one of its causes.
                    CrashLogger.log(e)
                    CrashReport(e, CrashReport.Type.CrashReport).save()
                    break@outer
                }
            }

            isDztCursor = throwable
            throwable = throwable.cause
        }

        defaultUncaughtExceptionHandler?.uncaughtException(t, e)
    }

    companion object {
        /**
         * The classname of the CrashHandler
         */
        val TAG: String? = CrashHandler::class.java!!.getCanonicalName()


        /**
         * Static singleton instance of CrashHandler.
         */
        var instance: CrashHandler? = null

        fun sendReports() {
            if (JsonUtils.isReportingDisabled())
                return

            val directory = CrashFiles.directory()
            // A missing directory or a failed listing gives an empty array, so nothing is added to
            // json.
            val logFiles = directory?.listFiles(CrashFileFilter.FILTER) ?: arrayOf<File>()
            val crashReports = Array(logFiles.size, { CrashReport.fromFile(logFiles[it]) })

            // sort and filter send candidates
            val candidates = crashReports.filter { it.isSendable() }.sortedWith(CrashReportComparator)

            // Send at most five crash reports
            val json = JSONArray()
            for (i in 0 until min(candidates.size, 5)) {
                val crashReport = candidates[i]
                json.put(crashReport)
            }

            // The callback gets every candidate, not only the ones put into json.
            CrashFiles.store(
                "crash_reports", json,
                ReportCallback(candidates, 1)
            )
        }
    }
}
