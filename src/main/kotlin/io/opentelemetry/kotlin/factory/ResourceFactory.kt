package io.opentelemetry.kotlin.factory

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesModel
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.resource.Resource

/**
 * Builds [Resource] instances.
 */
@ExperimentalApi
class ResourceFactory {

    /**
     * A resource with no attributes and no schema URL.
     */
    val empty: Resource = Resource(emptyMap(), null)

    fun create(schemaUrl: String?, attributes: AttributesMutator.() -> Unit): Resource =
        Resource(AttributesModel().apply(attributes).attributes, schemaUrl)
}
