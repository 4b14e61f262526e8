package io.opentelemetry.kotlin.tracing

import io.opentelemetry.kotlin.factory.DefaultTraceStateFactory
import io.opentelemetry.kotlin.tracing.model.TraceState

/**
 * Creation action for a [TraceState]
 */
@TracingDsl
public class TraceStateCreationAction {

    /**
     * Starts at the default trace state; each put adds to it.
     */
    internal var traceState: TraceState = DefaultTraceStateFactory.default
        private set

    /**
     * Add the entry [key]=[value], replacing any value already held for [key]
     */
    public fun put(key: String, value: String) {
        traceState = traceState.put(key, value)
    }
}
