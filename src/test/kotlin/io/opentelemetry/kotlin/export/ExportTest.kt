/*
 * Drives the OTLP HTTP exporters against a mocked Ktor engine that records each request path and
 * parsed JSON body. The first tests check the encoded payloads of spans, log records and nested
 * attribute values; the rest check how status codes and IO errors become results and how a failed
 * batch is retried in the background, cut short by forceFlush, capped by a retry limit, and
 * stopped by shutdown. Shared fixtures give one span with a parent, trace state, attributes and an
 * error status.
 */
package io.opentelemetry.kotlin.export

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.HttpStatusCode
import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.factory.ResourceFactory
import io.opentelemetry.kotlin.init.LogExportConfigDsl
import io.opentelemetry.kotlin.init.TraceExportConfigDsl
import io.opentelemetry.kotlin.logging.export.otlpHttpLogRecordExporter
import io.opentelemetry.kotlin.logging.model.ReadableLogRecord
import io.opentelemetry.kotlin.tracing.contextimpl.createInvalidSpanContext
import io.opentelemetry.kotlin.tracing.contextimpl.createSpanContext
import io.opentelemetry.kotlin.tracing.data.SpanData
import io.opentelemetry.kotlin.tracing.data.StatusData
import io.opentelemetry.kotlin.tracing.export.OtlpHttpSpanExporter
import io.opentelemetry.kotlin.tracing.export.otlpHttpSpanExporter
import io.opentelemetry.kotlin.tracing.model.SpanKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Shared by the parent and the span, so the exported span and the log record carry this one trace
 * id.
 */
private const val TRACE_ID = "4bf92f3577b34da6a3ce929d0e0e4736"

class ExportTest {

    private val resource = ResourceFactory().create("https://example.com/schema") { setStringAttribute("service.name", "svc") }
    private val scope = InstrumentationScopeInfo("lib", "1.0")
    /**
     * Default flags and trace state; its span id becomes the exported parentSpanId and the log
     * record's spanId.
     */
    private val parent = createSpanContext(TRACE_ID, "1111111111111111")
    /**
     * Carries a trace state, two attribute kinds and an error status, so one exported span covers
     * each of those encodings.
     */
    private val span = SpanData(
        spanContext = createSpanContext(TRACE_ID, "00f067aa0ba902b7") { traceState { put("vendor", "x") } },
        parent = parent,
        name = "work",
        spanKind = SpanKind.CLIENT,
        startTimestamp = 1_000,
        endTimestamp = 2_000,
        attributes = mapOf("count" to AnyValue.LongValue(2), "ok" to AnyValue.BoolValue(true)),
        status = StatusData.Error("failed"),
        resource = resource,
        instrumentationScopeInfo = scope,
    )

    /** Answers each request with the next status, repeating the last one. */
    private class Collector(vararg statuses: HttpStatusCode) {
        // Request n gets status n, and every request after the last listed status gets that last
        // one.
        private val statuses = statuses.toList()
        // Request handling appends here, background retries included, while the test reads it; a
        // copy-on-write list lets both go on at once.
        val bodies = CopyOnWriteArrayList<Pair<String, JsonElement>>()
        val client = HttpClient(MockEngine { request ->
            bodies += request.url.encodedPath to Json.parseToJsonElement(String(request.body.toByteArray()))
            // The index counts the request just added, so the first request reads index 0; with
            // three statuses the fourth request gets min(4, 3) - 1 = 2, the last status again.
            respond("{}", statuses[minOf(bodies.size, statuses.size) - 1])
        })

        // Polls every 5 ms; if count requests have not arrived within 5 seconds, withTimeout
        // throws and the test fails.
        suspend fun awaitRequests(count: Int) = withTimeout(5_000) {
            while (bodies.size < count) delay(5)
        }
    }

    /**
     * Walks a path where an Int indexes a JSON array and a String names an object key; a missing
     * key throws from getValue.
     */
    private fun JsonElement.at(vararg path: Any): JsonElement = path.fold(this) { element, key ->
        if (key is Int) element.jsonArray[key] else element.jsonObject.getValue(key as String)
    }

    @Test
    fun spansArePostedAsOtlpJson() = runBlocking {
        val collector = Collector(HttpStatusCode.OK)
        // The mocked client takes every request, so the collector sees exactly what the exporter
        // posts.
        val exporter = TraceExportConfigDsl().otlpHttpSpanExporter("http://collector", collector.client)

        assertEquals(OperationResultCode.Success, exporter.export(listOf(span)))
        val (path, body) = collector.bodies.single()
        assertEquals("/v1/traces", path)
        val resourceSpans = body.at("resourceSpans", 0)
        assertEquals(
            Json.parseToJsonElement("""[{"key":"service.name","value":{"stringValue":"svc"}}]"""),
            resourceSpans.at("resource", "attributes"),
        )
        // toString of a JSON string keeps its quotes, which trim removes before comparing.
        assertEquals("https://example.com/schema", resourceSpans.at("schemaUrl").toString().trim('"'))
        assertEquals(Json.parseToJsonElement("""{"name":"lib","version":"1.0"}"""), resourceSpans.at("scopeSpans", 0, "scope"))
        // OTLP JSON writes 64-bit integers such as timestamps and intValue as strings, CLIENT as
        // kind 3 and an error status as code 2 with its description as message.
        val expected = """{"traceId":"$TRACE_ID","spanId":"00f067aa0ba902b7","parentSpanId":"1111111111111111",
            "traceState":"vendor=x","name":"work","kind":3,"startTimeUnixNano":"1000","endTimeUnixNano":"2000",
            "attributes":[{"key":"count","value":{"intValue":"2"}},{"key":"ok","value":{"boolValue":true}}],
            "status":{"code":2,"message":"failed"}}"""
        assertEquals(Json.parseToJsonElement(expected), resourceSpans.at("scopeSpans", 0, "spans", 0))
        assertEquals(OperationResultCode.Success, exporter.shutdown())
    }

    @Test
    fun logRecordsArePostedAsOtlpJsonGroupedByScope() = runBlocking {
        // Accepted, not OK, so a 2xx code other than 200 still counts as success.
        val collector = Collector(HttpStatusCode.Accepted)
        val exporter = LogExportConfigDsl().otlpHttpLogRecordExporter("http://collector", collector.client)
        // The first two arguments come out as timeUnixNano 5 and observedTimeUnixNano 6 in the
        // expected JSON below.
        val record = ReadableLogRecord(5, 6, "session.start", mapOf("session.id" to AnyValue.StringValue("s")), parent, resource, scope)
        // No event name, an invalid span context and its own scope: its JSON leaves out eventName,
        // traceId and spanId, and it lands in a second scopeLogs entry.
        val other = record.copy(eventName = null, spanContext = createInvalidSpanContext(), instrumentationScopeInfo = InstrumentationScopeInfo("other"))

        assertEquals(OperationResultCode.Success, exporter.export(listOf(record, other)))
        val (path, body) = collector.bodies.single()
        assertEquals("/v1/logs", path)
        val scopeLogs = body.at("resourceLogs", 0, "scopeLogs")
        assertEquals(
            Json.parseToJsonElement(
                """{"timeUnixNano":"5","observedTimeUnixNano":"6","eventName":"session.start",
                "attributes":[{"key":"session.id","value":{"stringValue":"s"}}],"traceId":"$TRACE_ID","spanId":"1111111111111111"}"""
            ),
            scopeLogs.at(0, "logRecords", 0),
        )
        // Records of different scopes go in separate scopeLogs entries, in the order first seen.
        assertEquals(Json.parseToJsonElement("""{"name":"other"}"""), scopeLogs.at(1, "scope"))
        // The attributes stay, while the event name and ids are left out.
        assertEquals(
            Json.parseToJsonElement("""{"timeUnixNano":"5","observedTimeUnixNano":"6","attributes":[{"key":"session.id","value":{"stringValue":"s"}}]}"""),
            scopeLogs.at(1, "logRecords", 0),
        )
    }

    @Test
    fun nestedAttributeValuesAreEncoded() = runBlocking {
        val collector = Collector(HttpStatusCode.OK)
        val value = AnyValue.MapValue(
            mapOf(
                "list" to AnyValue.ListValue(listOf(AnyValue.DoubleValue(1.5), AnyValue.NullValue)),
                "bytes" to AnyValue.BytesValue(byteArrayOf(1, 2, 3)),
            )
        )
        // Calls the client directly, bypassing the exporter and its retries, to see only the
        // encoding.
        OtlpClient("http://collector", collector.client).exportTraces(listOf(span.copy(attributes = mapOf("v" to value))))
        // A map becomes kvlistValue and a list arrayValue, NullValue becomes an empty object, and
        // BytesValue becomes a base64 string.
        assertEquals(
            Json.parseToJsonElement(
                """{"kvlistValue":{"values":[{"key":"list","value":{"arrayValue":{"values":[{"doubleValue":1.5},{}]}}},
                {"key":"bytes","value":{"bytesValue":"AQID"}}]}}"""
            ),
            collector.bodies.single().second.at("resourceSpans", 0, "scopeSpans", 0, "spans", 0, "attributes", 0, "value"),
        )
    }

    @Test
    fun aNon2xxAnswerOrAnIoErrorIsFailure() = runBlocking {
        // A 400 answer makes the export fail, with no exception thrown.
        val collector = Collector(HttpStatusCode.BadRequest)
        assertEquals(OperationResultCode.Failure, OtlpClient("http://collector", collector.client).exportTraces(listOf(span)))
        // The engine throws for every request; the client reports this as Failure as well.
        val failing = HttpClient(MockEngine { throw IOException("refused") })
        assertEquals(OperationResultCode.Failure, OtlpClient("http://collector", failing).exportTraces(listOf(span)))
    }

    @Test
    fun aFailedExportIsRetriedInTheBackgroundUntilItSucceeds() = runBlocking {
        // Two error answers, then OK: the first attempt fails and two background retries follow.
        val collector = Collector(HttpStatusCode.ServiceUnavailable, HttpStatusCode.InternalServerError, HttpStatusCode.OK)
        val exporter = OtlpHttpSpanExporter(OtlpClient("http://collector", collector.client), 10, 20, 5)

        // export reports the first attempt only; the retries run after it returns.
        assertEquals(OperationResultCode.Failure, exporter.export(listOf(span)))
        collector.awaitRequests(3)
        // Leaves room for any further retry to show up, so the count below proves they stopped
        // once one succeeded.
        delay(100)
        assertEquals(3, collector.bodies.size)
        // Nothing is pending after the successful retry, so forceFlush succeeds without posting
        // again.
        assertEquals(OperationResultCode.Success, exporter.forceFlush())
        assertEquals(3, collector.bodies.size)
    }

    @Test
    fun retriesStopAfterMaxAttempts() = runBlocking {
        // Every answer is an error, so only the retry limit can stop the attempts.
        val collector = Collector(HttpStatusCode.InternalServerError)
        val exporter = OtlpHttpSpanExporter(OtlpClient("http://collector", collector.client), 5, 10, 3)

        exporter.export(listOf(span))
        collector.awaitRequests(3)
        delay(100)
        // With 3 as the last constructor argument, three requests are made in all, the first
        // included.
        assertEquals(3, collector.bodies.size)
    }

    @Test
    fun forceFlushTriesWhatIsPendingAtOnce() = runBlocking {
        val collector = Collector(HttpStatusCode.InternalServerError, HttpStatusCode.OK)
        // With 60_000 in the first two arguments, only the forced attempt is expected to follow
        // the first.
        val exporter = OtlpHttpSpanExporter(OtlpClient("http://collector", collector.client), 60_000, 60_000, 3)

        assertEquals(OperationResultCode.Failure, exporter.export(listOf(span)))
        // forceFlush sends the pending batch now; the second answer is OK, so it succeeds.
        assertEquals(OperationResultCode.Success, exporter.forceFlush())
        assertEquals(2, collector.bodies.size)
    }

    @Test
    fun shutdownEndsRetriesAndLaterExportsFailWithoutARequest() = runBlocking {
        val collector = Collector(HttpStatusCode.InternalServerError)
        val exporter = OtlpHttpSpanExporter(OtlpClient("http://collector", collector.client), 20, 20, 5)

        exporter.export(listOf(span))
        // Shutdown succeeds even with a failed batch still pending.
        assertEquals(OperationResultCode.Success, exporter.shutdown())
        assertEquals(OperationResultCode.Failure, exporter.export(listOf(span)))
        delay(100)
        // Only the first export reached the collector: the pending retry did not run, and the
        // export after shutdown made no request.
        assertEquals(1, collector.bodies.size)
    }
}
