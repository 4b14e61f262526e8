package io.opentelemetry.kotlin.tracing

/**
 * Keeps the receivers of nested tracing DSL blocks apart.
 */
@DslMarker
annotation class TracingDsl
