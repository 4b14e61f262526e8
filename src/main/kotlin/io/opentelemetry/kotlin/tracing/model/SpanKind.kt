package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * An enum representing the span kinds. The span kind is used as a hint as to what span type to
 * create when the tracer creates a span.
 */
@ThreadSafe
@ExperimentalApi
enum class SpanKind {
    /**
     * Indicates that the span covers server-side handling of a synchronous RPC or other remote
     * request like an http request. This span kind should be used when describing a request to the
     * current system from a remote service.
     */
    SERVER,

    /**
     * Indicates that the span describes a request to some remote service. This span kind should be
     * used when describing a request from the current system to a remote service.
     */
    CLIENT,

    /**
     * Indicates that the span describes the parent operation of an
     * asynchronous producer request.
     */
    PRODUCER,

    /**
     * Indicates that the span describes the child operation of an
     * asynchronous consumer request.
     */
    CONSUMER,

    /** Indicates that the span is used internally in the application. */
    INTERNAL
}
