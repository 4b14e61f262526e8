/*
 * Builds span contexts using the default trace flags and trace state factories.
 */
package io.opentelemetry.kotlin.factory

internal object DefaultSpanContextFactory : SpanContextFactory by SpanContextFactoryImpl(
    traceFlagsFactory = DefaultTraceFlagsFactory,
    traceStateFactory = DefaultTraceStateFactory
)
