package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Emits the `device.app.lifecycle` event.
 *
 * This event represents an occurrence of a lifecycle transition on the Android or iOS platform.
 */
@ExperimentalApi
@IncubatingApi
@Suppress("DEPRECATION")
class DeviceAppLifecycleEvent(
    /**
     * (Android only) Android app state.
     */
    val androidAppState: String? = null,
    /**
     * (iOS only) iOS app state.
     */
    val iosAppState: String? = null,
) : OpenTelemetryEvent {
    override fun emit(
        logger: Logger,
        attributes: (AttributesMutator.() -> Unit)?,
    ) {
        logger.emit(
            eventName = "device.app.lifecycle",
        ) {
            // Both states are optional and set independently; nothing here stops both being set or
            // both being absent.
            if (androidAppState != null) {
                setStringAttribute(
                    "android.app.state",
                    androidAppState,
                )
            }
            if (iosAppState != null) {
                setStringAttribute(
                    "ios.app.state",
                    iosAppState,
                )
            }
            // The caller's block runs after the state attributes; a null block is skipped.
            attributes?.invoke(this)
        }
    }
}
