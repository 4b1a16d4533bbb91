/*
 * Wraps a list of PaywallCondition entries as one configuration value.
 */
package app.data.models

data class ConditionPaywallConfig(
    val data: List<PaywallCondition>
)
