package io.opentelemetry.kotlin.logging

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe
import io.opentelemetry.kotlin.attributes.AttributesMutator

/**
 * Emits log records.
 */
@ExperimentalApi
@ThreadSafe
interface Logger {
    /**
     * Emits a log record named [eventName] that holds what [attributes] sets.
     */
    fun emit(eventName: String, attributes: AttributesMutator.() -> Unit)
}
