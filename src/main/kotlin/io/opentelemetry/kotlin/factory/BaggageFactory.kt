package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Builds baggage.
 */
@ExperimentalApi
interface BaggageFactory
