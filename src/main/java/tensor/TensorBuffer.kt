package tensor

/**
 * Float buffer sized to hold every element of a tensor with the given shape.
 */
class TensorBuffer(shape: IntArray) {
    /** Dimension extents of the tensor. */
    var shape: IntArray = shape

    /** Total number of elements in this tensor.  */
    var flatSize = computeFlatSize(shape)

    /** Element values, one float per element. */
    var floatData = FloatArray(flatSize)

    companion object {
        /**
         * Calculates number of elements in a tensor.
         *
         * @throws UnsupportedOperationException if the shape is empty.
         */
        fun computeFlatSize(shape: IntArray): Int {
            // For example, shape [2, 3, 4] gives 24. reduce throws on an empty shape, and large
            // products wrap Int silently.
            return shape.reduce { prod, s -> prod * s }
        }
    }
}
