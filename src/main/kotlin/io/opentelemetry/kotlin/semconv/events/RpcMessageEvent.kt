package io.opentelemetry.kotlin.semconv.events

import io.opentelemetry.kotlin.ExperimentalApi
import io.opentelemetry.kotlin.attributes.AttributesMutator
import io.opentelemetry.kotlin.logging.Logger
import io.opentelemetry.kotlin.semconv.IncubatingApi

/**
 * Deprecated, no replacement at this time.
 */
@Deprecated("Deprecated, no replacement at this time.")
@ExperimentalApi
@IncubatingApi
public class RpcMessageEvent(
  /**
   * The rpc.message.compressed_size attribute. Compressed size of the message in bytes.
   */
  public val rpcMessageCompressedSize: Long? = null,
  /**
   * The rpc.message.id attribute.
   */
  public val rpcMessageId: Long? = null,
  /**
   * The rpc.message.type attribute.
   */
  public val rpcMessageType: String? = null,
  /**
   * The rpc.message.uncompressed_size attribute. Uncompressed size of the message in bytes.
   */
  public val rpcMessageUncompressedSize: Long? = null,
) : OpenTelemetryEvent {
  /**
   * Fields left null are left out of the record. The three numeric fields are written as long
   * attributes with no range check, so a zero or negative size passes through unchanged.
   */
  override fun emit(logger: Logger, attributes: ((AttributesMutator) -> Unit)?) {
    logger.emit(
      eventName = "rpc.message",
    ) {
      rpcMessageCompressedSize?.let {
        setLongAttribute("rpc.message.compressed_size", it)
      }
      rpcMessageId?.let {
        setLongAttribute("rpc.message.id", it)
      }
      rpcMessageType?.let {
        setStringAttribute("rpc.message.type", it)
      }
      rpcMessageUncompressedSize?.let {
        setLongAttribute("rpc.message.uncompressed_size", it)
      }

      // Caller attributes run last on the same mutator, after the event's own keys, and are
      // skipped when null.
      attributes?.invoke(this)
    }
  }
}
