/*
 * Holds three Boolean switches, one for each ad format named by its field.
 */
package app.data.models

data class ConfigAdmobTest(
    val showNative: Boolean,
    val showBanner: Boolean,
    val showInlineBanner: Boolean
)
