package io.opentelemetry.kotlin.metrics.view

import io.opentelemetry.kotlin.metrics.aggregation.Aggregation

/**
 * A view that applies to instruments matched by [selector] and may override their [name], [description],
 * [aggregation], attributes and cardinality limit.
 */
data class View(
    val selector: InstrumentSelector,
    val name: String? = null,
    val description: String? = null,
    val aggregation: Aggregation? = null,
    val attributesProcessor: AttributesProcessor = AttributesProcessor.Noop,
    val cardinalityLimit: Int = 2000,
)
