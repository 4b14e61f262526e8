package io.opentelemetry.kotlin.metrics.view

import io.opentelemetry.kotlin.attributes.AttributesModel

/**
 * A view-based attributes processor.
 */
interface AttributesProcessor {
    fun process(attributes: AttributesModel): AttributesModel

    /**
     * An [AttributesProcessor] that does nothing.
     */
    data object Noop : AttributesProcessor {
        /**
         * Returns the input unchanged, so a view using this processor keeps every attribute.
         */
        override fun process(attributes: AttributesModel): AttributesModel = attributes
    }
}
