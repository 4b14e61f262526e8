/*
 * Offers top-level entry points that hand span context creation to the default factory, taking ids
 * either as strings or as byte arrays.
 */
package io.opentelemetry.kotlin.tracing.contextimpl

import io.opentelemetry.kotlin.factory.DefaultSpanContextFactory
import io.opentelemetry.kotlin.factory.SpanContextCreationAction
import io.opentelemetry.kotlin.factory.create
import io.opentelemetry.kotlin.tracing.model.SpanContext

public fun createInvalidSpanContext(): SpanContext = DefaultSpanContextFactory.invalid

/**
 * The empty default action yields unsampled, non-random, local flags with the default trace state.
 */
public fun createSpanContext(
    traceId: String,
    spanId: String,
    action: SpanContextCreationAction.() -> Unit = {},
): SpanContext = DefaultSpanContextFactory.create(traceId, spanId, action)

public fun createSpanContext(
    traceIdBytes: ByteArray,
    spanIdBytes: ByteArray,
    action: SpanContextCreationAction.() -> Unit = {},
): SpanContext = DefaultSpanContextFactory.create(traceIdBytes, spanIdBytes, action)
