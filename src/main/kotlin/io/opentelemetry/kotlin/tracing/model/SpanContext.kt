package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Identifies a span by trace and span identifiers, each exposed both as hex text and as raw bytes.
 * All members are read-only; isValid reports whether the identifiers are valid.
 */
@ThreadSafe
@ExperimentalApi
interface SpanContext {

    /**
     * Returns hex encoded value of the trace identifier.
     */
    @ThreadSafe
    val traceId: String

    /**
     * Returns bytes of the trace identifier.
     */
    @ThreadSafe
    val traceIdBytes: ByteArray

    /**
     * Returns hex encoded value of span identifier.
     */
    @ThreadSafe
    val spanId: String

    /**
     * Returns bytes of span identifier.
     */
    @ThreadSafe
    val spanIdBytes: ByteArray

    /**
     * Returns the flags for this trace.
     */
    @ThreadSafe
    val traceFlags: TraceFlags

    /**
     * Whether this span context contains valid identifiers.
     */
    @ThreadSafe
    val isValid: Boolean

    /**
     * Returns true if the [SpanContext] was propagated from a remote parent.
     */
    @ThreadSafe
    val isRemote: Boolean

    /** The trace state for this span. */
    @ThreadSafe
    val traceState: TraceState
}
