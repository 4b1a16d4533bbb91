/*
 * Keeps one process-wide instance in its companion, and instance() always returns that same
 * object.
 */
package b6

/**
 * Remembers for the running process whether the in-app review was already requested.
 */
class ReviewHolder {
    var requested = false

    companion object {
        private val holder = ReviewHolder()

        fun instance(): ReviewHolder? = holder
    }
}
