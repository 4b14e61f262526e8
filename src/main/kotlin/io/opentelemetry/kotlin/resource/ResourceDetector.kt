package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.factory.ResourceFactory

/**
 * Detects a [Resource] from the environment the program runs in.
 */
@ExperimentalApi
interface ResourceDetector {
    val name: String

    fun ResourceFactory.detect(): Resource
}
