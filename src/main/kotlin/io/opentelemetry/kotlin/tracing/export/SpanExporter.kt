/*
 * Declares the suspending contract for sending finished spans: export takes a batch of SpanData,
 * and export, forceFlush and shutdown each report an OperationResultCode.
 */
package io.opentelemetry.kotlin.tracing.export

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.export.OperationResultCode
import io.opentelemetry.kotlin.tracing.data.SpanData

/**
 * Sends finished spans somewhere.
 */
@ExperimentalApi
interface SpanExporter {
    suspend fun export(telemetry: List<SpanData>): OperationResultCode

    suspend fun forceFlush(): OperationResultCode

    suspend fun shutdown(): OperationResultCode
}
