/*
 * Wraps a list of ContentPaywall entries as one value; it does not sort them.
 */
package app.data.models

data class ContentPaywallConfig(
    val data: List<ContentPaywall>
)
