package io.opentelemetry.kotlin.export

import io.opentelemetry.kotlin.ExperimentalApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Exports telemetry through [exporter]. A batch that fails is kept and tried again in the
 * background after [initialDelayMs], the wait doubling up to [maxAttemptIntervalMs], until it
 * succeeds or has had [maxAttempts] tries in all; export returns the first try's result at once.
 */
@ExperimentalApi
public class TelemetryExporter<T>(
    private val initialDelayMs: Long,
    private val maxAttemptIntervalMs: Long,
    private val maxAttempts: Int,
    private val exporter: suspend (List<T>) -> OperationResultCode,
) {
    private class Pending<T>(val telemetry: List<T>) {
        var attempts = 1
    }

    private val shutdownState = MutableShutdownState()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mutex = Mutex()
    private val pending = mutableListOf<Pending<T>>()

    /**
     * Fails without trying once shut down.
     */
    public suspend fun export(telemetry: List<T>): OperationResultCode {
        if (shutdownState.isShutdown()) {
            return OperationResultCode.Failure
        }
        val result = exporter(telemetry)
        if (result == OperationResultCode.Failure && maxAttempts > 1) {
            val batch = Pending(telemetry)
            mutex.withLock { pending += batch }
            scope.launch { retry(batch) }
        }
        return result
    }

    /**
     * Tries every pending batch at once; Success when none is left failing.
     */
    public suspend fun forceFlush(): OperationResultCode = mutex.withLock {
        val results = pending.toList().map { attempt(it) }
        if (results.all { it == OperationResultCode.Success }) OperationResultCode.Success else OperationResultCode.Failure
    }

    /**
     * Ends the retries and drops what is pending.
     */
    public suspend fun shutdown(): OperationResultCode = shutdownState.shutdown {
        scope.cancel()
        mutex.withLock { pending.clear() }
        OperationResultCode.Success
    }

    private suspend fun retry(batch: Pending<T>) {
        var wait = initialDelayMs
        while (true) {
            delay(wait)
            mutex.withLock {
                // A flush may have sent or dropped the batch meanwhile.
                if (batch !in pending) return
                attempt(batch)
            }
            wait = minOf(wait * 2, maxAttemptIntervalMs)
        }
    }

    /**
     * Called with [mutex] held: the batch leaves [pending] once it succeeds or its tries run out.
     */
    private suspend fun attempt(batch: Pending<T>): OperationResultCode {
        val result = exporter(batch.telemetry)
        batch.attempts++
        if (result == OperationResultCode.Success || batch.attempts >= maxAttempts) {
            pending -= batch
        }
        return result
    }
}
