package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * This event represents the logs emitted from Azure services.
 */
@ExperimentalApi
@IncubatingApi
class AzureResourceLogEvent(
  /**
   * Unique identifier of the service request.
   */
  public val azureServiceRequestId: String? = null,
  /**
    * Full Azure Resource ID string.
    *
    * Examples:
    * - `/subscriptions/<SUBSCRIPTON_GUID>/resourceGroups/<RG>/providers/Microsoft.Storage/storageAccounts/<STORAGE_ACCOUNT_NAME>`
    */
  public val cloudResourceId: String? = null,
) : OpenTelemetryEvent {
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    // This replaces AzResourceLogEvent. The request id moves to azure.service.request.id, while
    // cloud.resource_id keeps the same key in both events.
    logger.emit(eventName = "azure.resource.log") {
      azureServiceRequestId?.let { setStringAttribute("azure.service.request.id", it) }
      cloudResourceId?.let { setStringAttribute("cloud.resource_id", it) }
      // This runs after both keys, so caller attributes are applied last.
      attributes?.invoke(this)
    }
  }
}
