package io.opentelemetry.kotlin.tracing.sampling

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Decides whether a span is recorded and exported.
 */
@ExperimentalApi
interface Sampler
