package units

/**
 * Convert common time units from and to others
 */
object TimeUnitConverter {
    /**
     * Converts the given time duration in the given unit to double value of the given unit.
     *
     * @param sourceDuration the time duration in the given `sourceUnit`
     * @param sourceUnit the unit of the `sourceDuration` argument
     * @param targetUnit the unit to which the value shall be converted to
     * @return the double converted value
     */
    @JvmStatic
    fun convertDouble(sourceDuration: Double, sourceUnit: TimeUnitType, targetUnit: TimeUnitType): Double {
        // For 1 second to milliseconds the factor is 1000, giving an exact multiply;
        // TimeUnit.convert truncates, so milliseconds to seconds gives 0.
        val factor = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
        // Result is greater zero --> there is a result that fits into an long
        if (factor > 0)
            return sourceDuration * factor
        // A zero factor means the target is coarser, so divide by the reverse factor instead: 1500
        // ms becomes 1500 / 1000 = 1.5 s.
        return sourceDuration / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    }

    /**
     * Converts the given time duration in the given unit to long value of the given unit.
     *
     * @param sourceDuration the time duration in the given `sourceUnit`
     * @param sourceUnit the unit of the `sourceDuration` argument
     * @param targetUnit the unit to which the value shall be converted to
     * @return the long converted value
     */
    @JvmStatic
    fun convertLong(sourceDuration: Long, sourceUnit: TimeUnitType, targetUnit: TimeUnitType): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow.
        return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
    }
}
