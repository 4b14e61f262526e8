/*
 * Builds span contexts that keep a hex id only when it passes isValidId and otherwise swap in
 * zeros of that id's length. The byte overload turns its arrays into hex and calls the string
 * overload, and the shared invalid context supplies the zero ids.
 */
package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.TraceFlags
import io.opentelemetry.kotlin.tracing.model.TraceState

private const val TRACE_ID_LENGTH = 32
private const val SPAN_ID_LENGTH = 16

/**
 * Needs exactly length characters from 0-9 and a-f with at least one that is not 0. Uppercase hex
 * fails, and so does an all-zero id.
 */
private fun String.isValidId(length: Int): Boolean =
    this.length == length && all { it in '0'..'9' || it in 'a'..'f' } && any { it != '0' }

/**
 * An id that is not valid is replaced by zeros of its length, so both forms of it read as invalid,
 * while flags, trace state and the remote flag are kept as given.
 */
internal class SpanContextFactoryImpl(
    traceFlagsFactory: TraceFlagsFactory,
    traceStateFactory: TraceStateFactory,
) : SpanContextFactory {

    override val invalid: SpanContext = SpanContextImpl(
        traceId = "0".repeat(TRACE_ID_LENGTH),
        spanId = "0".repeat(SPAN_ID_LENGTH),
        traceFlags = traceFlagsFactory.default,
        traceState = traceStateFactory.default,
        isRemote = false,
    )

    override fun create(
        traceId: String,
        spanId: String,
        traceFlags: TraceFlags,
        traceState: TraceState,
        isRemote: Boolean,
    ): SpanContext = SpanContextImpl(
        traceId = traceId.takeIf { it.isValidId(TRACE_ID_LENGTH) } ?: invalid.traceId,
        spanId = spanId.takeIf { it.isValidId(SPAN_ID_LENGTH) } ?: invalid.spanId,
        traceFlags = traceFlags,
        traceState = traceState,
        isRemote = isRemote,
    )

    /**
     * toHexString writes two lowercase hex characters per byte, so 16 bytes give 32 characters. An
     * array of 8 bytes for the trace id gives 16 characters, and that id becomes zeros.
     */
    override fun create(
        traceIdBytes: ByteArray,
        spanIdBytes: ByteArray,
        traceFlags: TraceFlags,
        traceState: TraceState,
        isRemote: Boolean,
    ): SpanContext = create(traceIdBytes.toHexString(), spanIdBytes.toHexString(), traceFlags, traceState, isRemote)

    private class SpanContextImpl(
        override val traceId: String,
        override val spanId: String,
        override val traceFlags: TraceFlags,
        override val traceState: TraceState,
        override val isRemote: Boolean,
    ) : SpanContext {
        // Each read parses the hex string into a new array, and zero ids give all-zero bytes.
        override val traceIdBytes: ByteArray get() = traceId.hexToByteArray()
        override val spanIdBytes: ByteArray get() = spanId.hexToByteArray()
        // Computed once when the context is built, from the ids as stored.
        override val isValid: Boolean = traceId.isValidId(TRACE_ID_LENGTH) && spanId.isValidId(SPAN_ID_LENGTH)
    }
}
