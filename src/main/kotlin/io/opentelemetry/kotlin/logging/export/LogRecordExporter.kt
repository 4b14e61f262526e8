/*
 * Declares the export, flush and shutdown calls of a log record exporter, each answered with a
 * result code.
 */
package io.opentelemetry.kotlin.logging.export

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.export.OperationResultCode
import io.opentelemetry.kotlin.logging.model.ReadableLogRecord

/**
 * Sends emitted log records somewhere.
 */
@ExperimentalApi
interface LogRecordExporter {
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun export(telemetry: List<ReadableLogRecord>): OperationResultCode

    suspend fun forceFlush(): OperationResultCode

    suspend fun shutdown(): OperationResultCode
}
