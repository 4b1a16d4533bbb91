package app.data.models

/**
 * When course practice asks for a rating: at question index numberQuestion, at most
 * limitShowRating times, only while hasShowRating is set.
 */
data class RatingDefaultConfig(
    val hasShowRating: Boolean,
    val numberQuestion: Int,
    val limitShowRating: Int
)
