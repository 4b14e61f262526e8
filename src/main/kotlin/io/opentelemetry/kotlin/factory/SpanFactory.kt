package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Builds spans.
 */
@ExperimentalApi
interface SpanFactory
