package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.init.ResourceDetectionConfigDsl

/**
 * Kotlin API that allows accessing the [HostResourceDetector] from the [ResourceDetectionConfigDsl]
 */
@ExperimentalApi
fun ResourceDetectionConfigDsl.hostResourceDetector(): ResourceDetector = HostResourceDetector
