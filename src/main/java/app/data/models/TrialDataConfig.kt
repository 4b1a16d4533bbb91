/*
 * Wraps a list of PaywallCondition entries as one configuration object.
 */
package app.data.models

data class TrialDataConfig(
    val data: List<PaywallCondition>
)
