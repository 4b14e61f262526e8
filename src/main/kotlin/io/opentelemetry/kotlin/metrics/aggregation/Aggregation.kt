package io.opentelemetry.kotlin.metrics.aggregation

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * How the measurements of an instrument are combined.
 */
@ExperimentalApi
interface Aggregation
