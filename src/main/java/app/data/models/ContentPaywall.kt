/*
 * Plain value holding an index, a title and a description for paywall content.
 */
package app.data.models

data class ContentPaywall(
    val index: Int,
    val title: String,
    val description: String,
)
