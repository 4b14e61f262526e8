package io.opentelemetry.kotlin.tracing.data

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * The status of a span: unset until set, then ok or an error with an optional description.
 */
@ExperimentalApi
sealed class StatusData {
    data object Unset : StatusData()

    data object Ok : StatusData()

    data class Error(val description: String?) : StatusData()
}
