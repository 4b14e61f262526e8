package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.factory.ResourceFactory
import io.opentelemetry.kotlin.init.ResourceDetectionConfigDsl
import io.opentelemetry.kotlin.semconv.SemconvBuildKonfig

/**
 * [ResourceDetector] for [Resource] [Attributes](Attributes) that describe the current host. Current
 * detected attributes are:
 *
 * * os.type
 * * os.name
 * * os.version
 */
internal object HostResourceDetector : ResourceDetector {
    override val name: String = "host"

    /**
     * Null fields are left out; all-null input returns the factory's empty resource.
     */
    internal fun ResourceFactory.detect(attributes: HostResourceAttributes): Resource = when {
        attributes.isEmpty() -> empty
        else -> create(SemconvBuildKonfig.SCHEMA_URL) {
            attributes.osType?.let { setStringAttribute("os.type", it) }
            attributes.osName?.let { setStringAttribute("os.name", it) }
            attributes.osVersion?.let { setStringAttribute("os.version", it) }
        }
    }

    /**
     * On Android os.type and os.name are constant, so this never yields empty.
     */
    override fun ResourceFactory.detect(): Resource = detect(detectHostResourceAttributes())
}

/**
 * Kotlin API that allows accessing the [HostResourceDetector] from the [ResourceDetectionConfigDsl]
 */
@ExperimentalApi
fun ResourceDetectionConfigDsl.hostResourceDetector(): ResourceDetector = HostResourceDetector
