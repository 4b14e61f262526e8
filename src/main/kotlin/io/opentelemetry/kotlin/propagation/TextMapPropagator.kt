package io.opentelemetry.kotlin.propagation

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Injects values into and extracts them from text carriers.
 */
@ExperimentalApi
interface TextMapPropagator
