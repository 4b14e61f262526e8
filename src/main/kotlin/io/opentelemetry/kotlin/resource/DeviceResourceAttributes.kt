package io.opentelemetry.kotlin.resource

/**
 * Device resource attributes.
 */
data class DeviceResourceAttributes(
    /**
     * The manufacturer of the device, for example Apple or Samsung.
     */
    val manufacturer: String? = null,
    /**
     * The model identifier for the device, for example "AppleT8103" or "SM-G920F".
     */
    val modelIdentifier: String? = null,
    /**
     * The marketing name for the device, for example "iPhone 6s Plus" or "Samsung Galaxy S6".
     */
    val modelName: String? = null,
) {
    /**
     * True only when all three fields are null; the detector then returns an empty resource
     * instead of creating one.
     */
    fun isEmpty(): Boolean = manufacturer == null && modelIdentifier == null && modelName == null
}
