/*
 * Runs the Android host and device resource detectors under Robolectric and compares the
 * attributes and schema URL they produce through a ResourceFactory. Build values are set on
 * ShadowBuild step by step to show that blank values are dropped and that a device with nothing
 * left gives the factory's empty resource.
 */
package io.opentelemetry.kotlin.resource

import io.opentelemetry.kotlin.attributes.AnyValue
import io.opentelemetry.kotlin.factory.ResourceFactory
import io.opentelemetry.kotlin.init.ResourceDetectionConfigDsl
import io.opentelemetry.kotlin.semconv.SemconvBuildKonfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import kotlin.test.assertEquals

@RunWith(RobolectricTestRunner::class)
class ResourceDetectorAndroidTest {

    private val factory = ResourceFactory()

    /**
     * Runs any detector against the one shared factory, so results can be compared with
     * factory.empty.
     */
    private fun ResourceDetector.detectWithFactory(): Resource = factory.detect()

    @Test
    fun hostResourceDescribesAndroid() {
        val resource = ResourceDetectionConfigDsl().hostResourceDetector().detectWithFactory()
        assertEquals(
            mapOf(
                "os.type" to AnyValue.StringValue("linux"),
                "os.name" to AnyValue.StringValue("Android"),
                "os.version" to AnyValue.StringValue("15"),
            ),
            resource.attributes,
        )
        assertEquals(SemconvBuildKonfig.SCHEMA_URL, resource.schemaUrl)
    }

    @Test
    fun deviceResourceComesFromBuildAndLeavesBlankValuesOut() {
        ShadowBuild.setManufacturer("Acme")
        // A device is set, yet no attribute below comes from it.
        ShadowBuild.setDevice("acme_one")
        ShadowBuild.setModel("AC-100")
        val detector = ResourceDetectionConfigDsl().deviceResourceDetector()
        val resource = detector.detectWithFactory()
        assertEquals(
            mapOf(
                "device.manufacturer" to AnyValue.StringValue("Acme"),
                "device.model.identifier" to AnyValue.StringValue("AC-100"),
                "device.model.name" to AnyValue.StringValue("AC-100"),
            ),
            resource.attributes,
        )
        assertEquals(SemconvBuildKonfig.SCHEMA_URL, resource.schemaUrl)

        // A blank model drops both model attributes, while the manufacturer stays.
        ShadowBuild.setModel(" ")
        assertEquals(
            mapOf("device.manufacturer" to AnyValue.StringValue("Acme")),
            detector.detectWithFactory().attributes,
        )

        ShadowBuild.setManufacturer("")
        // With every value blank, the detector returns a resource equal to the factory's empty
        // one.
        assertEquals(factory.empty, detector.detectWithFactory())
    }
}
