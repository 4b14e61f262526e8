package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Receiver of the calls that build span exporters.
 */
@ExperimentalApi
class TraceExportConfigDsl
