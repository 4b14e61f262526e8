/*
 * Exposes span-context creation as top-level functions that each forward to
 * DefaultSpanContextFactory, giving callers an invalid context or one built from string or
 * byte-array IDs.
 */
package io.opentelemetry.kotlin.tracing.implementation

import io.opentelemetry.kotlin.factory.DefaultSpanContextFactory
import io.opentelemetry.kotlin.factory.SpanContextCreationAction
import io.opentelemetry.kotlin.factory.create
import io.opentelemetry.kotlin.tracing.model.SpanContext

public fun createInvalidSpanContext(): SpanContext = DefaultSpanContextFactory.invalid

public fun createSpanContext(
    traceId: String,
    spanId: String,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext = DefaultSpanContextFactory.create(traceId, spanId, action)

/**
 * Byte-array overload: like the string overload, it hands the action block to the factory
 * unchanged.
 */
public fun createSpanContext(
    traceIdBytes: ByteArray,
    spanIdBytes: ByteArray,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext =
    DefaultSpanContextFactory.create(traceIdBytes, spanIdBytes, action)
