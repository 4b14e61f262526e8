package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.TraceFlags
import io.opentelemetry.kotlin.tracing.model.TraceState

/**
 * Builds [SpanContext] instances from hex or byte identifiers.
 */
@ExperimentalApi
@ThreadSafe
interface SpanContextFactory {

    /**
     * A span context whose identifiers are all zeros, so [SpanContext.isValid] is false.
     */
    val invalid: SpanContext

    /**
     * Ids of the wrong length, not in lowercase hex, or all zeros give a context that is not valid.
     */
    fun create(
        traceId: String,
        spanId: String,
        traceFlags: TraceFlags,
        traceState: TraceState,
        isRemote: Boolean,
    ): SpanContext

    /**
     * Byte form of the above: the trace id takes 16 bytes and the span id 8.
     */
    fun create(
        traceIdBytes: ByteArray,
        spanIdBytes: ByteArray,
        traceFlags: TraceFlags,
        traceState: TraceState,
        isRemote: Boolean,
    ): SpanContext
}
