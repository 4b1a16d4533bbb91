package app.data.models

/**
 * Free clicks on theory terms and videos before the paywall; a missing value means none.
 */
data class TheoryConfig(
    val limitTermClicked: Int?,
    val limitVideoClicked: Int?
)
