package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.TraceFlags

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
