package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.ExperimentalApi

/**
 * Receiver of the calls that pick resource detectors, such as hostResourceDetector().
 */
@ExperimentalApi
class ResourceDetectionConfigDsl
