package io.opentelemetry.kotlin.tracing.data

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * What a live span and its exported data both hold.
 */
@ExperimentalApi
interface SpanSchema {
    val name: String

    val status: StatusData
}
