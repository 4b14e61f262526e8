package io.opentelemetry.kotlin.semconv

/**
 * Marks a semantic convention that is still incubating and may change.
 */
@MustBeDocumented
annotation class IncubatingApi
