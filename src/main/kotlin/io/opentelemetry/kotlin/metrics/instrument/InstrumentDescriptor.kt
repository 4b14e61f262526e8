package io.opentelemetry.kotlin.metrics.instrument

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Describes a metric instrument.
 */
@ExperimentalApi
interface InstrumentDescriptor
