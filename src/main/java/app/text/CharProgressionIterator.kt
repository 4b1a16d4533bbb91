/*
 * Yields characters from start toward end, adding step each time, and stops at end or at the last
 * value before it would be passed; for example 'a' to 'f' with step 2 gives a, c, e. If start
 * already lies beyond end, no values are yielded.
 */
package app.text

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

public class CharProgressionIterator(start: Char, end: Char, step: Int) : CharIterator() {
    private val end: Char
    private val step: Int
    private var more: Boolean
    private var next: Int = 0
    init {
        this.end = end
        this.step = step
        this.more = if (step > 0) start.toInt() <= end.toInt() else start.toInt() >= end.toInt()
        this.next = if (this.more) start.toInt() else end.toInt()
    }

    override fun hasNext(): Boolean=more

    override fun nextChar(): Char {
        val value: Int = next
        if (value == end.toInt()) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            next += step
            // On overshoot, next is clamped to end and more is cleared, so the last call returns
            // the final in-range value.
            if (if (step > 0) next > end.toInt() else next < end.toInt()) {
                more = false
                next = end.toInt()
            }
        }
        return value.toChar()
    }
}
