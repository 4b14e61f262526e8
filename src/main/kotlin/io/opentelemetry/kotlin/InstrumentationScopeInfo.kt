package io.opentelemetry.kotlin

/**
 * The library or module that produced a piece of telemetry.
 */
@ExperimentalApi
data class InstrumentationScopeInfo(
    val name: String,
    val version: String? = null,
)
