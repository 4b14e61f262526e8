package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents a click/tap on a screen.
 */
@ExperimentalApi
@IncubatingApi
class AppScreenClickEvent(
  /**
   * The x (horizontal) coordinate of a screen coordinate, in screen pixels.
   *
   * Examples:
   * - `0`
   * - `131`
   */
  public val appScreenCoordinateX: Long,
  /**
    * The y (vertical) component of a screen coordinate, in screen pixels.
    */
  public val appScreenCoordinateY: Long,
  /**
    * An identifier that uniquely differentiates this screen from other screens in the same
    * application.
    *
    * Examples:
    * - `io.opentelemetry.example.MainActivity`
    * - `io.opentelemetry.example.settings/SettingsFragment`
    */
  public val appScreenId: String? = null,
  /**
    * The name of an application screen.
    *
    * Examples:
    * - `MainActivity`
    * - `SettingsFragment`
    */
  public val appScreenName: String? = null,
) : OpenTelemetryEvent {
  /**
   * Both coordinates are required constructor parameters, so every click event carries x and y.
   * Only the screen id and name may be missing.
   */
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    logger.emit(eventName = "app.screen.click") {
      setLongAttribute("app.screen.coordinate.x", appScreenCoordinateX)
      setLongAttribute("app.screen.coordinate.y", appScreenCoordinateY)
      appScreenId?.let { setStringAttribute("app.screen.id", it) }
      appScreenName?.let { setStringAttribute("app.screen.name", it) }
      // Extra caller attributes are applied after the coordinate and screen keys, so a repeated
      // key is set again after these.
      attributes?.invoke(this)
    }
  }
}
