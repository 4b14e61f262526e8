package io.opentelemetry.kotlin.tracing.model

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Key-value entries carried by a SpanContext. put and remove return a TraceState rather than
 * changing this one, so callers must keep the result; remove may return this same instance.
 */
@ThreadSafe
@ExperimentalApi
interface TraceState {

    /**
     * Gets entry with the given key
     * @param key the key of the wanted entry
     * @return associated value or `null` if none
     */
    @ThreadSafe
    fun get(key: String): String?

    /**
     * Returns a {@link Map} view of this [TraceState] instance.
     * @return a {@link Map} view of the [TraceState] instance.
     */
    @ThreadSafe
    fun asMap(): Map<String, String>

    /**
     * Adds or updates a key-value pair and returns a new instance.
     *
     * @param key the key of the entry.
     * @param value the value of the entry.
     * @return a new [TraceState] with the new or updated entry.
     */
    @ThreadSafe
    fun put(key: String, value: String): TraceState

    /**
     * Removes a key and returns new instance without the key value pair (if such key exists)
     *
     * @param key the key to delete.
     * @return new instance without the key value pair (if such key exists) or this instance if key
     * is not present
     */
    @ThreadSafe
    fun remove(key: String): TraceState
}
