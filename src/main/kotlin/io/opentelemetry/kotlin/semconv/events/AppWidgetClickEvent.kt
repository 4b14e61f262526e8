package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents a click/tap on a widget.
 */
@ExperimentalApi
@IncubatingApi
class AppWidgetClickEvent(
  /**
   * The x (horizontal) coordinate of a screen coordinate, in screen pixels.
   *
   * Examples:
   * - `0`
   * - `131`
   */
  public val appScreenCoordinateX: Long? = null,
  /**
    * The y (vertical) component of a screen coordinate, in screen pixels.
    */
  public val appScreenCoordinateY: Long? = null,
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
  /**
    * An identifier that uniquely differentiates this widget from other widgets in the same
    * application.
    *
    * Examples:
    * - `io.opentelemetry.example.button`
    */
  public val appWidgetId: String,
  /**
    * The name of an application widget.
    *
    * Examples:
    * - `button`
    * - `menu`
    */
  public val appWidgetName: String? = null,
) : OpenTelemetryEvent {
  /**
   * Unlike the screen click, the coordinates here are optional and the widget id is the one
   * required value. It is therefore the only attribute set on every emit.
   */
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    logger.emit(eventName = "app.widget.click") {
      appScreenCoordinateX?.let { setLongAttribute("app.screen.coordinate.x", it) }
      appScreenCoordinateY?.let { setLongAttribute("app.screen.coordinate.y", it) }
      appScreenId?.let { setStringAttribute("app.screen.id", it) }
      appScreenName?.let { setStringAttribute("app.screen.name", it) }
      // There is no null check because appWidgetId is non-null, so this key is always written.
      setStringAttribute("app.widget.id", appWidgetId)
      appWidgetName?.let { setStringAttribute("app.widget.name", it) }
      // This is applied last, so caller attributes come after every convention key and can add to
      // or repeat them.
      attributes?.invoke(this)
    }
  }
}
