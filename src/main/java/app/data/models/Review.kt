/*
 * Pairs two Int resource references for a title and a description.
 */
package app.data.models

data class Review(
    val titleResource: Int,
    val descriptionResource: Int,
)
