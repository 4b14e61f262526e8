/*
 * Reads Android build properties into device resource attributes.
 */
package io.opentelemetry.kotlin.resource

import android.os.Build

/**
 * Blank values become null, so the detector leaves those attributes out.
 */
internal fun detectDeviceResourceAttributes(): DeviceResourceAttributes =
    DeviceResourceAttributes(
        manufacturer = Build.MANUFACTURER.takeIf { it.isNotBlank() },
        modelIdentifier = Build.MODEL.takeIf { it.isNotBlank() },
        modelName = Build.MODEL.takeIf { it.isNotBlank() },
    )
