package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.tracing.TracingDsl
import io.opentelemetry.kotlin.tracing.data.SpanSchema
import io.opentelemetry.kotlin.tracing.data.StatusData

/**
 * A span.
 */
@ExperimentalApi
@ThreadSafe
@TracingDsl
interface Span :
    SpanSchema,
    AttributesMutator,
    SpanLinkCreator,
    SpanEventCreator {
    /** The span name. */
    @ThreadSafe
    override var name: String

    /** The span status. */
    @ThreadSafe
    override var status: StatusData

    /**
     * Marks the end of Span execution.
     */
    @ThreadSafe
    fun end()

    /**
     * Marks the end of Span execution with specified [timestamp] (nanoseconds since epoch UTC).
     *
     * @param timestamp the explicit end (nanoseconds since the epoch UTC).
     */
    @ThreadSafe
    fun end(timestamp: Long)

    /** Returns `true` if this span is recording information like events, attributes, etc. */
    @ThreadSafe
    fun isRecording(): Boolean
}
