/*
 * Supplies the default trace state factory by delegating to a fresh implementation instance.
 */
package io.opentelemetry.kotlin.factory

internal object DefaultTraceStateFactory : TraceStateFactory by TraceStateFactoryImpl()
