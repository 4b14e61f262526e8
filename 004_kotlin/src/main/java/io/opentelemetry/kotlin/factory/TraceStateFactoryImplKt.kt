package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.TraceState
import io.opentelemetry.kotlin.tracing.TraceStateCreationAction
import io.opentelemetry.kotlin.tracing.createSpanContext

/**
 * Builds a span context with empty id arrays and keeps only its traceState.
 */
public fun buildTraceState(action: TraceStateCreationAction.() -> Unit): TraceState {
    return createSpanContext(
        traceIdBytes = byteArrayOf(),
        spanIdBytes = byteArrayOf(),
    ) {
        traceState(action = action)
    }.traceState
}
