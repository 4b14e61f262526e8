package io.opentelemetry.kotlin.config

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.ThreadSafe

/**
 * Holds only instrumentation settings that the SDK never reads, so arbitrary keys may appear.
 */
@ExperimentalApi
@ThreadSafe
interface ConfigProvider{

    /**
     * Returns configuration for the user-provided instrumentation libraries.
     * May contain arbitrary keys/values (e.g. instrumentation.okhttp.capture-headers.server.0=Content-Type).
     * Not intended for internal SDK use; does not contain data which the SDK depends on to function.
     */
    val instrumentationConfig: ConfigProperties

}
