package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.TraceFlags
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

/**
 * Create a [SpanContext] using [action]
 *
 * If [action] throws, this [SpanContext] will be [SpanContext.isValid] == false
 */
@Suppress("LocalVariableName")
public fun SpanContextFactory.create(
    traceId: String,
    spanId: String,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext {
    // Any Throwable from action, errors included, returns the invalid span context before the ids
    // are used.
    val _action = try {
        SpanContextCreationAction().apply(action)
    } catch (t: Throwable) {
        return invalid
    }

    // Flags are read only after action finishes, so the last values assigned inside action win.
    return create(
        traceId = traceId,
        spanId = spanId,
        traceFlags = _action.traceFlags(),
        traceState = _action.traceState,
        isRemote = _action.isRemote
    )
}

/**
 * Create a [SpanContext] using [action]
 *
 * If [action] throws, this [SpanContext] will be [SpanContext.isValid] == false
 */
@Suppress("LocalVariableName")
public fun SpanContextFactory.create(
    traceIdBytes: ByteArray,
    spanIdBytes: ByteArray,
    action: SpanContextCreationAction.() -> Unit,
): SpanContext {
    // As in the string overload, any Throwable from action returns invalid.
    val _action = try {
        SpanContextCreationAction().apply(action)
    } catch (t: Throwable) {
        return invalid
    }

    return create(
        traceIdBytes = traceIdBytes,
        spanIdBytes = spanIdBytes,
        traceFlags = _action.traceFlags(),
        traceState = _action.traceState,
        isRemote = _action.isRemote
    )
}

/**
 * Always uses DefaultTraceFlagsFactory, whichever SpanContextFactory the create call runs on.
 */
private fun SpanContextCreationAction.traceFlags(): TraceFlags {
    return DefaultTraceFlagsFactory.create(
        isSampled = isSampled,
        isRandom = isRandom
    )
}
