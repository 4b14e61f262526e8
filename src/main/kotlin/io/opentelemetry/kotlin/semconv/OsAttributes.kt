package io.opentelemetry.kotlin.semconv

/**
 * Namespace: os
 */
object OsAttributes {
  /**
   * Values for the `os.type` attribute. Record `value`, not the enum `name`.
   */
  @IncubatingApi
  enum class OsTypeValues(
    val `value`: String,
  ) {
    /**
     * Linux
     */
    LINUX("linux"),
  }
}
