package io.opentelemetry.kotlin.tracing

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Hands out tracers.
 */
@ExperimentalApi
interface TracerProvider
