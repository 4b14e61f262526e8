package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.TraceState
import io.opentelemetry.kotlin.tracing.TraceStateCreationAction
import io.opentelemetry.kotlin.tracing.TracingDsl

/**
 * Creation action for a [SpanContext]
 */
@TracingDsl
public class SpanContextCreationAction {

    /**
     * Whether or not the parent trace decided to include this span in sampling
     */
    public var isSampled: Boolean = false

    /**
     * Whether or not this span uses a [TraceId] that was generated following the highest level of requirements
     * specified by [W3C randomness](https://www.w3.org/TR/trace-context-2/#randomness-of-trace-id)
     */
    public var isRandom: Boolean = false

    /**
     * Whether or not this span was extracted from a remote entity
     */
    public var isRemote: Boolean = false

    /**
     * Starts at the default trace state, so a span context built without calling traceState gets
     * the default. Only traceState(action) can replace it.
     */
    internal var traceState: TraceState = DefaultTraceStateFactory.default
        private set

    /**
     * Add a [TraceState] using [action]
     */
    public fun traceState(action: TraceStateCreationAction.() -> Unit) {
        // Each call replaces the previous trace state instead of merging with it.
        traceState = TraceStateCreationAction().apply(action).traceState
    }
}
