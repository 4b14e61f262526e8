/*
 * Encodes spans and log records as OTLP JSON and posts each batch in one request. exportTraces and
 * exportLogs each give encode their three nesting keys, two accessors to group by and a lambda
 * that writes one record's fields. encode nests the records under their resource and then their
 * scope, and post sends the result. Attribute maps pass through the two toJson extensions, which
 * recurse into list and map values. The client keeps no state but baseUrl and httpClient, so calls
 * do not depend on each other.
 */
package io.opentelemetry.kotlin.export

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import io.opentelemetry.kotlin.InstrumentationScopeInfo
import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.logging.model.ReadableLogRecord
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.tracing.data.SpanData
import io.opentelemetry.kotlin.tracing.data.StatusData
import io.opentelemetry.kotlin.tracing.model.SpanKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.IOException
import java.util.Base64

/**
 * Posts telemetry to an OTLP/HTTP collector at [baseUrl] in OTLP's JSON encoding, grouped by
 * resource and then by scope. A 2xx answer is Success; any other answer or an I/O error is Failure.
 */
public class OtlpClient(
    private val baseUrl: String,
    private val httpClient: HttpClient,
) {

    public suspend fun exportTraces(telemetry: List<SpanData>): OperationResultCode = post(
        path = "/v1/traces",
        body = encode(telemetry, "resourceSpans", "scopeSpans", "spans", SpanData::resource, SpanData::instrumentationScopeInfo) {
            put("traceId", it.spanContext.traceId)
            put("spanId", it.spanContext.spanId)
            // A root span's parent context is invalid, so no parentSpanId field is written for it.
            if (it.parent.isValid) put("parentSpanId", it.parent.spanId)
            val traceState = it.spanContext.traceState.asMap()
            // Entries are joined in asMap order, so a state holding a=1 then b=2 gives "a=1,b=2".
            // An empty state writes no field.
            if (traceState.isNotEmpty()) put("traceState", traceState.entries.joinToString(",") { (k, v) -> "$k=$v" })
            put("name", it.name)
            put("kind", it.spanKind.code)
            // Nanosecond times are written as decimal strings, as OTLP JSON does for 64-bit
            // integers.
            put("startTimeUnixNano", it.startTimestamp.toString())
            put("endTimeUnixNano", it.endTimestamp.toString())
            put("attributes", it.attributes.toJson())
            // The codes 0, 1 and 2 stand for unset, ok and error. Only an error with a non-null
            // description adds a message.
            putJsonObject("status") {
                when (val status = it.status) {
                    StatusData.Unset -> put("code", 0)
                    StatusData.Ok -> put("code", 1)
                    is StatusData.Error -> {
                        put("code", 2)
                        status.description?.let { description -> put("message", description) }
                    }
                }
            }
        }
    )

    public suspend fun exportLogs(telemetry: List<ReadableLogRecord>): OperationResultCode = post(
        path = "/v1/logs",
        body = encode(telemetry, "resourceLogs", "scopeLogs", "logRecords", ReadableLogRecord::resource, ReadableLogRecord::instrumentationScopeInfo) {
            put("timeUnixNano", it.timestamp.toString())
            put("observedTimeUnixNano", it.observedTimestamp.toString())
            // A null event name writes no eventName field.
            it.eventName?.let { eventName -> put("eventName", eventName) }
            put("attributes", it.attributes.toJson())
            // The ids are written only when the record's span context is valid. Otherwise the
            // record is linked to no span.
            if (it.spanContext.isValid) {
                put("traceId", it.spanContext.traceId)
                put("spanId", it.spanContext.spanId)
            }
        }
    )

    /**
     * Only an IOException becomes Failure. Any other exception reaches the caller.
     */
    private suspend fun post(path: String, body: JsonObject): OperationResultCode = try {
        val response = httpClient.post(baseUrl + path) {
            setBody(TextContent(body.toString(), ContentType.Application.Json))
        }
        // Any 2xx status counts as Success, so 200 and 204 succeed while 400 or 503 fail.
        if (response.status.isSuccess()) OperationResultCode.Success else OperationResultCode.Failure
    } catch (e: IOException) {
        OperationResultCode.Failure
    }

    /**
     * Example: spans A(r1,s1), B(r2,s1) and C(r1,s2) encode as r1 holding s1:[A] and s2:[C], then
     * r2 holding s1:[B].
     */
    private fun <T> encode(
        telemetry: List<T>,
        resourcesKey: String,
        scopesKey: String,
        recordsKey: String,
        resourceOf: (T) -> Resource,
        scopeOf: (T) -> InstrumentationScopeInfo,
        record: JsonObjectBuilder.(T) -> Unit,
    ): JsonObject = buildJsonObject {
        putJsonArray(resourcesKey) {
            // groupBy keeps keys in first-seen order and compares resources by equality, so equal
            // but distinct Resource objects share one group. An empty list still posts an empty
            // resources array.
            telemetry.groupBy(resourceOf).forEach { (resource, inResource) ->
                addJsonObject {
                    putJsonObject("resource") { put("attributes", resource.attributes.toJson()) }
                    resource.schemaUrl?.let { put("schemaUrl", it) }
                    putJsonArray(scopesKey) {
                        inResource.groupBy(scopeOf).forEach { (scope, inScope) ->
                            addJsonObject {
                                putJsonObject("scope") {
                                    put("name", scope.name)
                                    scope.version?.let { put("version", it) }
                                }
                                putJsonArray(recordsKey) { inScope.forEach { addJsonObject { record(it) } } }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These are OTLP's span kind numbers. 0, unspecified, is never produced.
     */
    private val SpanKind.code: Int
        get() = when (this) {
            SpanKind.INTERNAL -> 1
            SpanKind.SERVER -> 2
            SpanKind.CLIENT -> 3
            SpanKind.PRODUCER -> 4
            SpanKind.CONSUMER -> 5
        }

    private fun Map<String, AnyValue>.toJson(): JsonArray = buildJsonArray {
        forEach { (key, value) ->
            addJsonObject {
                put("key", key)
                put("value", value.toJson())
            }
        }
    }

    /**
     * NullValue gives an empty object. Long values go out as decimal strings, and bytes go out as
     * standard Base64.
     */
    private fun AnyValue.toJson(): JsonObject = buildJsonObject {
        when (val value = this@toJson) {
            AnyValue.NullValue -> Unit
            is AnyValue.StringValue -> put("stringValue", value.value)
            is AnyValue.BoolValue -> put("boolValue", value.value)
            is AnyValue.LongValue -> put("intValue", value.value.toString())
            is AnyValue.DoubleValue -> put("doubleValue", value.value)
            is AnyValue.BytesValue -> put("bytesValue", Base64.getEncoder().encodeToString(value.value))
            is AnyValue.ListValue -> putJsonObject("arrayValue") {
                // Each element is encoded by this same function, so lists may nest lists or maps.
                putJsonArray("values") { value.values.forEach { add(it.toJson()) } }
            }
            is AnyValue.MapValue -> putJsonObject("kvlistValue") { put("values", value.values.toJson()) }
        }
    }
}
