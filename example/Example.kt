/*
 * Builds one finished client span and one session-start event by hand, sends each through an
 * OTLP/HTTP exporter and prints every result code. The span and the event share one resource, one
 * instrumentation scope and one span context, so the event record carries that span's trace and
 * span ids. The span goes straight to the span exporter. The event passes through RecordingLogger,
 * which only buffers records until they are handed to the log exporter. Export, flush and shutdown
 * run in that order.
 */
package io.opentelemetry.kotlin.example

import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.attributes.AttributesModel
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.config.envar.EnvVarReader
import io.opentelemetry.kotlin.factory.ResourceFactory
import io.opentelemetry.kotlin.getCurrentTimeNanos
import io.opentelemetry.kotlin.init.LogExportConfigDsl
import io.opentelemetry.kotlin.init.TraceExportConfigDsl
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.logging.export.otlpHttpLogRecordExporter
import io.opentelemetry.kotlin.logging.model.ReadableLogRecord
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.semconv.events.SessionStartEvent
import io.opentelemetry.kotlin.tracing.contextimpl.createInvalidSpanContext
import io.opentelemetry.kotlin.tracing.contextimpl.createSpanContext
import io.opentelemetry.kotlin.tracing.data.SpanData
import io.opentelemetry.kotlin.tracing.data.StatusData
import io.opentelemetry.kotlin.tracing.export.otlpHttpSpanExporter
import io.opentelemetry.kotlin.tracing.model.SpanContext
import io.opentelemetry.kotlin.tracing.model.SpanKind
import kotlinx.coroutines.runBlocking

/**
 * Turns each emitted event into a [ReadableLogRecord] in the span it was emitted in.
 */
private class RecordingLogger(
    private val spanContext: SpanContext,
    private val resource: Resource,
    private val scope: InstrumentationScopeInfo,
) : Logger {
    /**
     * Grows by one record per emit and is read once, when it is passed to the log exporter.
     */
    val records = mutableListOf<ReadableLogRecord>()

    override fun emit(eventName: String, attributes: AttributesMutator.() -> Unit) {
        // One clock read serves as both the timestamp and the observed timestamp, so the two are
        // always equal.
        val now = getCurrentTimeNanos()
        // Attributes are collected in a fresh AttributesModel, and its attributes property hands
        // back a copy.
        records += ReadableLogRecord(now, now, eventName, AttributesModel().apply(attributes).attributes, spanContext, resource, scope)
    }
}

/**
 * Exports one span and one event to the collector named by OTEL_EXPORTER_OTLP_ENDPOINT.
 */
fun main() = runBlocking {
    // When the reader yields null, a local default endpoint is used instead.
    val endpoint = EnvVarReader(System::getenv).readString("OTEL_EXPORTER_OTLP_ENDPOINT") ?: "http://127.0.0.1:4318"
    // This resource and the scope below are shared by the span and the log record.
    val resource = ResourceFactory().create(schemaUrl = null) { setStringAttribute("service.name", "example") }
    val scope = InstrumentationScopeInfo("example", "1.0")
    val spanContext = createSpanContext("4bf92f3577b34da6a3ce929d0e0e4736", "00abbad3b4a0df1b") {
        isSampled = true
        traceState { put("example", "1") }
    }

    val start = getCurrentTimeNanos()
    // The end is the start plus 1_000_000 ns, so the span lasts 1 ms, and the invalid parent makes
    // it a root span.
    val span = SpanData(
        spanContext = spanContext,
        parent = createInvalidSpanContext(),
        name = "load-home",
        spanKind = SpanKind.CLIENT,
        startTimestamp = start,
        endTimestamp = start + 1_000_000,
        attributes = AttributesModel().apply {
            setStringAttribute("http.request.method", "GET")
            setLongAttribute("http.response.status_code", 200)
        }.attributes,
        status = StatusData.Ok,
        resource = resource,
        instrumentationScopeInfo = scope,
    )
    // Both exporters are built from the same base endpoint.
    val spanExporter = TraceExportConfigDsl().otlpHttpSpanExporter(endpoint)
    println("span export: ${spanExporter.export(listOf(span))}")

    val logger = RecordingLogger(spanContext, resource, scope)
    // Emitting through the logger appends one record to logger.records with the span context,
    // resource and scope given above.
    SessionStartEvent(sessionId = "session-1").emit(logger) { setStringAttribute("app.screen.name", "home") }
    val logExporter = LogExportConfigDsl().otlpHttpLogRecordExporter(endpoint)
    println("log export: ${logExporter.export(logger.records)}")

    // The flush and shutdown results are printed on one line per step, span exporter first.
    println("span flush: ${spanExporter.forceFlush()}, log flush: ${logExporter.forceFlush()}")
    println("span shutdown: ${spanExporter.shutdown()}, log shutdown: ${logExporter.shutdown()}")
}
