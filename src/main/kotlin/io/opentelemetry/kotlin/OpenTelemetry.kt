/*
 * Gathers into one interface the tracer, logger and meter providers, the factories for span,
 * context, trace and baggage values, and a text map propagator, so callers reach these entry
 * points from one object.
 */
package io.opentelemetry.kotlin

import io.opentelemetry.kotlin.factory.BaggageFactory
import io.opentelemetry.kotlin.factory.ContextFactory
import io.opentelemetry.kotlin.factory.SpanContextFactory
import io.opentelemetry.kotlin.factory.SpanFactory
import io.opentelemetry.kotlin.factory.TraceFlagsFactory
import io.opentelemetry.kotlin.factory.TraceStateFactory
import io.opentelemetry.kotlin.logging.LoggerProvider
import io.opentelemetry.kotlin.metrics.MeterProvider
import io.opentelemetry.kotlin.propagation.TextMapPropagator
import io.opentelemetry.kotlin.tracing.TracerProvider

@ExperimentalApi
interface OpenTelemetry {
    val tracerProvider: TracerProvider
    val loggerProvider: LoggerProvider
    val meterProvider: MeterProvider
    /**
     * Holds a factory, not a span context; each factory property below is likewise named after
     * what it creates.
     */
    val spanContext: SpanContextFactory
    val traceFlags: TraceFlagsFactory
    val traceState: TraceStateFactory
    val context: ContextFactory
    val span: SpanFactory
    val baggage: BaggageFactory
    val propagator: TextMapPropagator
}
