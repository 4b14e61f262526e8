package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This semantic convention defines the attributes used to represent a crash event.
 */
@ExperimentalApi
@IncubatingApi
class AppCrashEvent(
  /**
   * Application build ID/app config id.
   *
   * This attribute may be used in combination with `service.version`, or `app.version` attributes
   * to uniquely identify a build.
   *
   * Examples:
   * - `13890234`
   * - `android-build-320`
   */
  public val appBuildId: String? = null,
  /**
    * Unique identifier for a crash.
    *
    * Examples:
    * - `aad6113d-0c17-4ed3-a854-0e77528487f0`
    */
  public val appCrashId: String? = null,
  /**
    * The exception message.
    *
    * Examples:
    * - `Division by zero`
    * - `Can't convert 'int' object to str implicitly`
    */
  public val exceptionMessage: String? = null,
  /**
    * A stacktrace as a string in the natural representation for the language runtime. The
    * representation depends on the language and platform of the application.
    *
    * Examples:
    * - `Exception in thread "main" java.lang.RuntimeException: Test exception\n at
    * com.example.GenerateTrace.methodB(GenerateTrace.java:13)\n at
    * com.example.GenerateTrace.methodA(GenerateTrace.java:9)\n at
    * com.example.GenerateTrace.main(GenerateTrace.java:5)`
    */
  public val exceptionStacktrace: String? = null,
  /**
    * The type of the exception (its fully-qualified class name, if applicable). The dynamic type
    * of the exception should be preferred over the static type in languages that support it.
    *
    * Examples:
    * - `java.net.ConnectException`
    * - `OSError`
    */
  public val exceptionType: String? = null,
  /**
    * The operating system name.
    *
    * Examples:
    * - `iOS`
    */
  public val osName: String? = null,
  /**
    * The version string of the operating system.
    *
    * Examples:
    * - `14.2.1`
    * - `18.04.1`
    */
  public val osVersion: String? = null,
  /**
    * The version string of the service API or implementation. The format is not defined by these
    * conventions.
    *
    * Examples:
    * - `2.0.0`
    * - `a01dbef8a`
    */
  public val serviceVersion: String? = null,
  /**
    * A unique id to identify a session.
    *
    * Examples:
    * - `00112233-4455-6677-8899-aabbccddeeff`
    */
  public val sessionId: String? = null,
) : OpenTelemetryEvent {
  /**
   * Every property is optional, so the event always carries its name and only the attributes whose
   * values are non-null. A null value is left out, not written as an empty string.
   */
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    // The event name and the attribute keys below are fixed by the semantic convention. Consumers
    // that match on them break if any of these strings changes.
    logger.emit(eventName = "app.crash") {
      appBuildId?.let { setStringAttribute("app.build_id", it) }
      appCrashId?.let { setStringAttribute("app.crash.id", it) }
      exceptionMessage?.let { setStringAttribute("exception.message", it) }
      // The stacktrace goes out as one string attribute, passed through exactly as given.
      exceptionStacktrace?.let { setStringAttribute("exception.stacktrace", it) }
      exceptionType?.let { setStringAttribute("exception.type", it) }
      osName?.let { setStringAttribute("os.name", it) }
      osVersion?.let { setStringAttribute("os.version", it) }
      serviceVersion?.let { setStringAttribute("service.version", it) }
      sessionId?.let { setStringAttribute("session.id", it) }
      // Caller attributes run after every convention key, so they can add more keys, and any key
      // they repeat is set again after the value here.
      attributes?.invoke(this)
    }
  }
}
