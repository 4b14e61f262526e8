package io.opentelemetry.kotlin

import android.util.Log

/**
 * Prints the message to the appropriate log output on the current platform.
 */
internal fun platformLog(message: String) {
    // Logs at debug priority under one fixed tag for logcat filtering.
    Log.d("OpenTelemetry", message)
}
