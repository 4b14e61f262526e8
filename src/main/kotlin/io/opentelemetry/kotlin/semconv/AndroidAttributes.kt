package io.opentelemetry.kotlin.semconv

/**
 * Namespace: android
 */
object AndroidAttributes {
  /**
   * Uniquely identifies the framework API revision offered by a version (`os.version`) of the
   * android operating system.
   */
  @IncubatingApi
  const val ANDROID_OS_API_LEVEL: String = "android.os.api_level"

  /**
   * This attribute represents the state of the application.
   * Note: The Android lifecycle states are defined in [Activity lifecycle callbacks](https://developer.android.com/guide/components/activities/activity-lifecycle#lc).
   */
  @IncubatingApi
  const val ANDROID_APP_STATE: String = "android.app.state"

  /**
   * The state of the application, superseded by `android.app.state`.
   */
  @Deprecated(message = "Replaced by `android.app.state`.")
  const val ANDROID_STATE: String = "android.state"

  /**
   * Values for the `android.app.state` attribute. Record `value`, not the enum `name`:
   * `CREATED.name` gives "CREATED", while the attribute value is the lowercase "created".
   */
  @IncubatingApi
  enum class AndroidAppStateValues(
    val `value`: String,
  ) {
    /**
     * Any time before Activity.onResume() or, if the app has no Activity, Context.startService()
     *     has been called in the app for the first time.
     */
    CREATED("created"),
    /**
     * Any time after Activity.onPause() or, if the app has no Activity,
     * Context.stopService() has been called when the app was in the foreground state.
     */
    BACKGROUND("background"),
    /**
     * Any time after Activity.onResume() or, if the app has no Activity,
     * Context.startService() has been called when the app was in either the created or background
     * states.
     */
    FOREGROUND("foreground"),
  }

  /**
   * Values for the deprecated `android.state` attribute. The strings match `AndroidAppStateValues`
   * one for one, so moving to `android.app.state` only changes the attribute key. Keep the two
   * enums in step if either changes.
   */
  @Deprecated(message = "Replaced by `android.app.state`.")
  enum class AndroidStateValues(
    val `value`: String,
  ) {
    /**
     * Any time before Activity.onResume() or, if the app has no Activity, Context.startService()
     *     has been called in the app for the first time.
     */
    CREATED("created"),
    /**
     * Any time after Activity.onPause() or, if the app has no Activity,
     * Context.stopService() has been called when the app was in the foreground state.
     */
    BACKGROUND("background"),
    /**
     * Any time after Activity.onResume() or, if the app has no Activity,
     * Context.startService() has been called when the app was in either the created or background
     * states.
     */
    FOREGROUND("foreground"),
  }
}
