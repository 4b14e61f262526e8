package io.opentelemetry.kotlin.semconv

/**
 * Build-time facts of the semantic conventions in this package.
 */
object SemconvBuildKonfig {
  /**
   * The schema URL of the semantic conventions version these attributes follow.
   */
  const val SCHEMA_URL: String = "https://opentelemetry.io/schemas/1.38.0"
}
