package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AnyValue

/**
 * The entity that produces telemetry: its attributes and the URL of the schema they follow.
 */
@ExperimentalApi
data class Resource(
    val attributes: Map<String, AnyValue>,
    val schemaUrl: String?,
)
