/*
 * Sends log-record batches over OTLP by giving a log-export lambda to TelemetryExporter, along
 * with the caller's delay, interval and attempt limits unchanged. The class keeps no state of its
 * own, so any ordering between export, flush and shutdown is whatever that one exporter enforces.
 */
package io.opentelemetry.kotlin.logging.export

import io.opentelemetry.kotlin.export.OperationResultCode
import io.opentelemetry.kotlin.export.OtlpClient
import io.opentelemetry.kotlin.export.TelemetryExporter
import io.opentelemetry.kotlin.logging.model.ReadableLogRecord

/**
 * Export, forceFlush and shutdown all go to one TelemetryExporter built from the given delay,
 * interval and attempt limits.
 */
class OtlpHttpLogRecordExporter(
    private val otlpClient: OtlpClient,
    initialDelayMs: Long,
    maxAttemptIntervalMs: Long,
    maxAttempts: Int,
) : LogRecordExporter {

    /**
     * Each time the lambda runs, it calls exportLogs once, prints the outcome to standard output
     * and returns that same value, so TelemetryExporter sees the client's result unaltered.
     */
    private val exporter = TelemetryExporter(
        initialDelayMs = initialDelayMs,
        maxAttemptIntervalMs = maxAttemptIntervalMs,
        maxAttempts = maxAttempts,
        exporter = { telemetry ->
            val result = otlpClient.exportLogs(telemetry)
            println("OTLP exported log: $result")
            result
        }
    )

    override suspend fun export(telemetry: List<ReadableLogRecord>): OperationResultCode {
        return exporter.export(telemetry)
    }

    override suspend fun forceFlush(): OperationResultCode {
        return exporter.forceFlush()
    }

    override suspend fun shutdown(): OperationResultCode {
        return exporter.shutdown()
    }
}
