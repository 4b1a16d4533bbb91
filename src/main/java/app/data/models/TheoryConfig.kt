package app.data.models

/**
 * Remote config: how many terms and videos a user who has not paid may open.
 */
data class TheoryConfig(
    val limitTermClicked: Int? = null,
    val limitVideoClicked: Int? = null,
)
