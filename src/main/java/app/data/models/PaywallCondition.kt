package app.data.models

/**
 * One entry of a per-screen paywall switch: the screen's condition name and whether it is on.
 */
data class PaywallCondition(
    val name: String?,
    val value: Boolean
)
