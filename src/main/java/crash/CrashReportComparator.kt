/*
 * Orders crash reports by delegating each comparison to CrashReport.compareWith.
 */
package crash

import instrument.CrashReport

/**
 * Compare crash report
 */
internal object CrashReportComparator : Comparator<CrashReport> {
    override fun compare(r1: CrashReport, r2: CrashReport): Int {
        return r1.compareWith(r2)
    }
}
