/*
 * Emits a log event named "az.resource.log" through the given logger, writing each non-null field
 * as a string attribute and leaving unset fields out.
 */
package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Deprecated
 */
@Deprecated(
  message = "Replaced by `azure.resource.log`.",
)
@ExperimentalApi
@IncubatingApi
class AzResourceLogEvent(
  public val azServiceRequestId: String? = null,
  /**
    * Full Azure Resource ID string.
    *
    * Examples:
    * - `/subscriptions/<SUBSCRIPTION_GUID>/resourceGroups/<RG>/providers/Microsoft.Storage/storageAccounts/<StorageAccountname>`
    */
  public val cloudResourceId: String? = null,
) : OpenTelemetryEvent {
  override fun emit(logger: Logger, attributes: (AttributesMutator.() -> Unit)?) {
    logger.emit(eventName = "az.resource.log") {
      azServiceRequestId?.let { setStringAttribute("az.service_request_id", it) }
      cloudResourceId?.let { setStringAttribute("cloud.resource_id", it) }
      // Runs after the field attributes in the same emit block, so callers can add extra
      // attributes to this event; a null block adds nothing.
      attributes?.invoke(this)
    }
  }
}
