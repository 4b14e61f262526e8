package io.opentelemetry.kotlin.baggage

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Set and remove return a new Baggage rather than changing this one, so code holding a reference
 * keeps seeing the same entries. Setting an existing name replaces its value.
 */
@ExperimentalApi
@ThreadSafe
/**
 * Receives baggage entries which are propagated for cross-cutting concerns.
 *
 * Baggage provides a data context by which you can send metadata about a distributed transaction.
 */
interface Baggage {
    /**
     * Returns the value of the baggage entry with the given name.
     *
     * @param name The name which identifies the entry.
     * @return The value associated if it exists.
     */
    @ThreadSafe
    fun getValue(name: String): String?

    /**
     * Returns a map representation of the baggage contents where the values contain entry metadata.
     */
    @ThreadSafe
    fun asMap(): Map<String, BaggageEntry>

    /**
     * Returns a new [Baggage] with the specified entry set, replacing any existing value for the key.
     *
     * @param name The name to associate the value to.
     * @param value The value of the entry.
     */
    @ThreadSafe
    fun set(name: String, value: String): Baggage

    /**
     * Returns a new [Baggage] with the specified entry set, replacing any existing value for the key.
     *
     * @param name The name to associate the value to.
     * @param value The value of the entry.
     * @param metadata The metadata of the entry.
     */
    @ThreadSafe
    fun set(name: String, value: String, metadata: BaggageEntryMetadata): Baggage

    /**
     * Returns a new [Baggage] with the specified entry removed.
     *
     * @param name The name to remove.
     */
    @ThreadSafe
    fun remove(name: String): Baggage
}
