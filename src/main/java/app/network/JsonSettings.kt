package app.network

import kotlinx.serialization.json.JsonBuilder

object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Only unknown keys are ignored, so replies may carry fields the models do not read.
        builder.ignoreUnknownKeys = true
    }
}
