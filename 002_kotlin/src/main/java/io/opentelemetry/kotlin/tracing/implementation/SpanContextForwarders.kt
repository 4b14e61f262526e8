package io.opentelemetry.kotlin.tracing.implementation

import io.opentelemetry.kotlin.factory.DefaultSpanContextFactory
import io.opentelemetry.kotlin.factory.SpanContextCreationAction
import io.opentelemetry.kotlin.factory.create
import io.opentelemetry.kotlin.tracing.SpanContext

/**
 * Forwards to DefaultSpanContextFactory.invalid rather than building a new context.
 */
public actual fun createInvalidSpanContext(): SpanContext = DefaultSpanContextFactory.invalid

public actual fun createSpanContext(
    traceId: String,
    spanId: String,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext = DefaultSpanContextFactory.create(traceId, spanId, action)

/**
 * Byte form of the string overload above; both hand ids and action unchanged to one factory.
 */
public actual fun createSpanContext(
    traceIdBytes: ByteArray,
    spanIdBytes: ByteArray,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext =
    DefaultSpanContextFactory.create(traceIdBytes, spanIdBytes, action)
