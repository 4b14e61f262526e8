package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents a Jank _(UI freeze occurred when a frame disrupts the smooth flow of
 * animation)_.
 *
 * * `app.jank.frame_count` represents the total number of dropped frames.
 * * `app.jank.period` represents the period duration over which the jank frames were observed.
 * * `app.jank.threshold` represents the FPS threshold used to report jank frames.
 */
@ExperimentalApi
@IncubatingApi
class AppJankEvent(
  /**
   * The number of the dropped frames.
   *
   * Examples:
   * - `123`
   */
  public val appJankFrameCount: Long? = null,
  /**
    * The time period, in seconds, for which this jank is being reported.
    */
  public val appJankPeriod: Double? = null,
  /**
    * The minimum rate of frames at which a session considered to be janky.
    *
    * Examples:
    * - `0.1`
    */
  public val appJankThreshold: Double? = null,
) : OpenTelemetryEvent {
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    logger.emit(eventName = "app.jank") {
      // Frame count goes out as a long, while period and threshold go out as doubles. Each setter
      // matches its property type, and a null value produces no attribute.
      appJankFrameCount?.let { setLongAttribute("app.jank.frame_count", it) }
      appJankPeriod?.let { setDoubleAttribute("app.jank.period", it) }
      appJankThreshold?.let { setDoubleAttribute("app.jank.threshold", it) }
      // This runs last, after the jank keys, so caller attributes are applied on top of them.
      attributes?.invoke(this)
    }
  }
}
