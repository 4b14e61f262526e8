package io.opentelemetry.kotlin.semconv

/**
 * Namespace: app
 */
object AppAttributes {
  /**
   * A unique identifier representing the installation of an application on a specific device
   * Note: Its value SHOULD persist across launches of the same application installation, including
   *     through application upgrades.
   *     It SHOULD change if the application is uninstalled or if all applications of the vendor are
   *     uninstalled.
   *     Additionally, users might be able to reset this value (e.g. by clearing application data).
   *     If an app is installed multiple times on the same device (e.g. in different accounts on
   *     Android), each `app.installation.id` SHOULD have a different value.
   *     If multiple OpenTelemetry SDKs are used within the same application, they SHOULD use the
   *     same value for `app.installation.id`.
   *     Hardware IDs (e.g. serial number, IMEI, MAC address) MUST NOT be used as the
   *     `app.installation.id`.<br>
   *     For iOS, this value SHOULD be equal to the [vendor identifier](https://developer.apple.com/documentation/uikit/uidevice/identifierforvendor).<br>
   *     For Android, examples of `app.installation.id` implementations include:<br>
   *     [Firebase Installation ID](https://firebase.google.com/docs/projects/manage-installations).<br>
   *     A globally unique UUID which is persisted across sessions in your application.<br>
   *     [App set ID](https://developer.android.com/training/articles/app-set-id).<br>
   *     [`Settings.getString(Settings.Secure.ANDROID_ID)`](https://developer.android.com/reference/android/provider/Settings.Secure#ANDROID_ID).<br>
   *     More information about Android identifier best practices can be found [here](https://developer.android.com/training/articles/user-data-ids).
   */
  @IncubatingApi
  const val APP_INSTALLATION_ID: String = "app.installation.id"

  /**
   * An unique identifier string for the widget
   */
  @IncubatingApi
  const val APP_WIDGET_ID: String = "app.widget.id"

  /**
   * The name of an application widget
   */
  @IncubatingApi
  const val APP_WIDGET_NAME: String = "app.widget.name"

  /**
   * An identifier that uniquely differentiates this screen from other screens in the same
   * application
   */
  @IncubatingApi
  const val APP_SCREEN_ID: String = "app.screen.id"

  /**
   * The x (horizontal) coordinate of a screen coordinate, in screen pixels
   */
  @IncubatingApi
  const val APP_SCREEN_COORDINATE_X: String = "app.screen.coordinate.x"

  /**
   * The y (vertical) coordinate of a screen coordinate, in screen pixels
   */
  @IncubatingApi
  const val APP_SCREEN_COORDINATE_Y: String = "app.screen.coordinate.y"

  /**
   * A screen name
   */
  @IncubatingApi
  const val APP_SCREEN_NAME: String = "app.screen.name"

  /**
   * The app jank threshold
   */
  @IncubatingApi
  const val APP_JANK_THRESHOLD: String = "app.jank.threshold"

  /**
   * The minimum rendering period for a frame
   * Note: Mobile Apps often render frames using a time loop. The individual frames are rendered
   *     every period.
   *     This attribute specifies the period as `duration`.
   */
  @IncubatingApi
  const val APP_JANK_PERIOD: String = "app.jank.period"

  /**
   * The identifier of the crash
   * Note: When a new crash is registered the id should be a unique value.
   */
  @IncubatingApi
  const val APP_CRASH_ID: String = "app.crash.id"

  /**
   * The number of frames rendered late within the rendering threshold
   */
  @IncubatingApi
  const val APP_JANK_FRAME_COUNT: String = "app.jank.frame_count"

  /**
   * Unique identifier for a particular build of the application
   */
  @IncubatingApi
  const val APP_BUILD_ID: String = "app.build_id"
}
