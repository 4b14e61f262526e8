package io.opentelemetry.kotlin.baggage

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Pairs a value with its metadata, and asMap exposes one per entry name.
 */
@ExperimentalApi
/**
 * An item that represents baggage for an application.
 */
interface BaggageEntry {
    /**
     * The value of the entry.
     */
    val value: String

    /**
     * The metadata associated with the entry.
     */
    val metadata: BaggageEntryMetadata
}
