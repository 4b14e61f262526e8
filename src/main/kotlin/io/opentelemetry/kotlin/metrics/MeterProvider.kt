package io.opentelemetry.kotlin.metrics

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Hands out meters.
 */
@ExperimentalApi
interface MeterProvider
