package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Shared by Span and SpanCreationAction for the events recorded on a span.
 */
@ExperimentalApi
interface SpanEventCreator
