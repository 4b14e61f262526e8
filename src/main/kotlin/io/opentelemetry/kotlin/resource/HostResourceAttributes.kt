/*
 * Holds optional operating-system attributes for host resource detection.
 */
package io.opentelemetry.kotlin.resource

/**
 * Host resource attributes.
 */
data class HostResourceAttributes(
    val osType: String? = null,
    val osName: String? = null,
    val osVersion: String? = null,
) {
    /**
     * True only when no field is set.
     */
    fun isEmpty(): Boolean = osType == null && osName == null && osVersion == null
}
