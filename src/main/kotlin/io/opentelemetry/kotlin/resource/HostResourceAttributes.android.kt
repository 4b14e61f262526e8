/*
 * Supplies Android host attributes: the Linux OS type and the build release version.
 */
package io.opentelemetry.kotlin.resource

import android.os.Build
import io.opentelemetry.kotlin.semconv.OsAttributes

internal fun detectHostResourceAttributes(): HostResourceAttributes {
    val osType = OsAttributes.OsTypeValues.LINUX.value
    val osName = "Android"
    // A blank release becomes null, so it is left out.
    val osVersion = Build.VERSION.RELEASE.takeIf { it.isNotBlank() }
    return HostResourceAttributes(osType, osName, osVersion)
}
