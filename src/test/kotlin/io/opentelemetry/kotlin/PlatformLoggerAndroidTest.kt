/*
 * Runs platformLog under Robolectric and reads ShadowLog to check that exactly one entry lands
 * under the OpenTelemetry tag, with its message unchanged and at debug level.
 */
package io.opentelemetry.kotlin

import android.util.Log
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import kotlin.test.assertEquals

@RunWith(RobolectricTestRunner::class)
class PlatformLoggerAndroidTest {

    @Test
    fun logsUnderTheOpenTelemetryTag() {
        platformLog("exported 3 spans")
        val entry = ShadowLog.getLogsForTag("OpenTelemetry").single()
        assertEquals("exported 3 spans", entry.msg)
        assertEquals(Log.DEBUG, entry.type)
    }
}
