/*
 * Holds immutable trace states backed by ordered maps, and builds one from a DSL action by
 * creating a throwaway span context and keeping only its trace state.
 */
package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.TraceState
import io.opentelemetry.kotlin.tracing.TraceStateCreationAction
import io.opentelemetry.kotlin.tracing.contextimpl.createSpanContext

public fun buildTraceState(action: TraceStateCreationAction.() -> Unit): TraceState {
    // Empty id arrays are enough because only the trace state of the result is read.
    return createSpanContext(
        traceIdBytes = byteArrayOf(),
        spanIdBytes = byteArrayOf(),
    ) {
        traceState(action = action)
    }.traceState
}

internal class TraceStateFactoryImpl : TraceStateFactory {

    override val default: TraceState = TraceStateImpl(emptyMap())

    /**
     * As W3C trace context asks, a put entry moves to the front, ahead of the entries already held.
     */
    private class TraceStateImpl(private val entries: Map<String, String>) : TraceState {
        override fun get(key: String): String? = entries[key]

        override fun asMap(): Map<String, String> = entries

        // For entries a=1, b=2, putting b=3 gives b=3, a=1, because map addition keeps insertion
        // order.
        override fun put(key: String, value: String): TraceState = TraceStateImpl(mapOf(key to value) + (entries - key))

        override fun remove(key: String): TraceState = if (key in entries) TraceStateImpl(entries - key) else this
    }
}
