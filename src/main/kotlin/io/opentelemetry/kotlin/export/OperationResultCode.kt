package io.opentelemetry.kotlin.export

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * The outcome of an export, flush or shutdown.
 */
@ExperimentalApi
public enum class OperationResultCode {
    Success,
    Failure,
}
