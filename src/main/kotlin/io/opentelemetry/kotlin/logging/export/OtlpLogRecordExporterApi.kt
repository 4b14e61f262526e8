/*
 * Builds OTLP-over-HTTP log record exporters for the log export DSL. Each overload wraps an HTTP
 * client in an OtlpClient for baseUrl, then passes it to OtlpHttpLogRecordExporter with the same
 * fixed attempt settings.
 */
package io.opentelemetry.kotlin.logging.export

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.export.OtlpClient
import io.opentelemetry.kotlin.export.createDefaultHttpClient
import io.opentelemetry.kotlin.export.createHttpEngine
import io.opentelemetry.kotlin.init.LogExportConfigDsl

@ExperimentalApi
public fun LogExportConfigDsl.otlpHttpLogRecordExporter(
    baseUrl: String,
    httpClientEngine: HttpClientEngine = createHttpEngine(),
    timeoutMs: Long = 10_000,
): LogRecordExporter {

    // The client is built from httpClientEngine with timeoutMs, which defaults to 10_000 ms (10
    // s).
    val client = OtlpClient(
        baseUrl = baseUrl,
        httpClient = createDefaultHttpClient(
            timeoutMs = timeoutMs,
            engine = httpClientEngine,
        )
    )

    // 30_000 ms is 30 s and 600_000 ms is 10 minutes; callers cannot change these values or the 8
    // attempts.
    return OtlpHttpLogRecordExporter(
        otlpClient = client,
        initialDelayMs = 30_000,
        maxAttemptIntervalMs = 600_000,
        maxAttempts = 8
    )
}

@ExperimentalApi
public fun LogExportConfigDsl.otlpHttpLogRecordExporter(
    baseUrl: String,
    httpClient: HttpClient,
): LogRecordExporter {

    // The caller's HttpClient is passed on as given, so its own timeout and engine apply.
    val client = OtlpClient(
        baseUrl = baseUrl,
        httpClient = httpClient
    )

    return OtlpHttpLogRecordExporter(
        otlpClient = client,
        initialDelayMs = 30_000,
        maxAttemptIntervalMs = 600_000,
        maxAttempts = 8
    )
}
