/*
 * Gives descending natural order by swapping the operands; reversed() gives
 * NaturalOrderComparator.
 */
package app.ordering

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any>>  {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
