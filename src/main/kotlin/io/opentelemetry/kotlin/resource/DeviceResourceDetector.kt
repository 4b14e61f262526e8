/*
 * Turns device attributes into a resource tagged with the semantic-conventions schema URL, or into
 * the factory's empty resource when nothing was detected. The no-argument detect reads the
 * platform values and passes them to the overload that takes attributes, which can also be called
 * directly.
 */
package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.factory.ResourceFactory
import io.opentelemetry.kotlin.init.ResourceDetectionConfigDsl
import io.opentelemetry.kotlin.semconv.SemconvBuildKonfig

/**
 * [ResourceDetector] for [Resource] [Attributes](Attributes) that describe the current device.
 * Current detected attributes are:
 *
 * * device.manufacturer
 * * device.model.identifier
 * * device.model.name
 */
internal object DeviceResourceDetector : ResourceDetector {
    override val name: String = "device"

    internal fun ResourceFactory.detect(attributes: DeviceResourceAttributes): Resource = when {
        // When all three fields are null, the empty resource is returned instead of one that
        // carries only a schema URL.
        attributes.isEmpty() -> empty
        else -> create(SemconvBuildKonfig.SCHEMA_URL) {
            // Each attribute is set only when its value is non-null.
            attributes.manufacturer?.let {
                setStringAttribute("device.manufacturer", it)
            }
            attributes.modelIdentifier?.let {
                setStringAttribute("device.model.identifier", it)
            }
            attributes.modelName?.let {
                setStringAttribute("device.model.name", it)
            }
        }
    }

    override fun ResourceFactory.detect(): Resource = detect(detectDeviceResourceAttributes())
}

/**
 * Kotlin API that allows accessing the [DeviceResourceDetector] from the [ResourceDetectionConfigDsl]
 */
@ExperimentalApi
fun ResourceDetectionConfigDsl.deviceResourceDetector(): ResourceDetector = DeviceResourceDetector
