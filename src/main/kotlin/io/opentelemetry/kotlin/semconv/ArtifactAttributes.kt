package io.opentelemetry.kotlin.semconv

/**
 * Namespace: artifact
 */
object ArtifactAttributes {
  /**
   * The provenance filename of the built attestation
   */
  @IncubatingApi
  const val ARTIFACT_ATTESTATION_FILENAME: String = "artifact.attestation.filename"

  /**
   * The human readable file name of the artifact, typically generated during build and release processes
   * Note: Often includes the package name and version in the file name.<br>
   *     This file name can also act as the
   *     package name in cases where the package ecosystem maps accordingly.<br>
   *     Additionally, the artifact can be published
   *     for others, but that is not a guarantee.
   */
  @IncubatingApi
  const val ARTIFACT_FILENAME: String = "artifact.filename"

  /**
   * The version of the corresponding build artifact
   */
  @IncubatingApi
  const val ARTIFACT_VERSION: String = "artifact.version"

  /**
   * The ID of the build attestation record, specifically the [UUID of the Rekor entry](https://docs.sigstore.dev/logging/sign-artifacts/#inspecting-transparency-log-entries) for provenance
   */
  @IncubatingApi
  const val ARTIFACT_ATTESTATION_ID: String = "artifact.attestation.id"

  /**
   * A [package URL](https://github.com/package-url/purl-spec) for the corresponding build artifact, following the [SLSA Package format](https://slsa.dev/spec/v1.0/distributing-provenance#package-name)
   * Note: This field references the package URL of the corresponding
   *     Build Artifact.
   */
  @IncubatingApi
  const val ARTIFACT_PURL: String = "artifact.purl"

  /**
   * A cryptographic hash of the corresponding build artifact
   * Note: The specific algorithm used to create the cryptographic hash value is
   *     not defined. In situations where an artifact has multiple
   *     cryptographic hashes, it is up to the implementer to choose which
   *     hash value to set here; this should be the most secure hash algorithm
   *     that is suitable for the situation and consistent with the
   *     corresponding attestation. The implementer can then provide the other
   *     hash values through an additional set of attribute extensions as they
   *     deem necessary.
   */
  @IncubatingApi
  const val ARTIFACT_HASH: String = "artifact.hash"

  /**
   * The hash of the build attestation record corresponding artifact
   * Note: The specific algorithm used to calculate the digest value is not
   * defined. In situations where an artifact has multiple digest values, it is up
   * to the implementer to choose which digest value to set here; this should be
   * the most secure digest algorithm that is suitable for the situation and
   * consistent with the artifact as published.
   */
  @IncubatingApi
  const val ARTIFACT_ATTESTATION_HASH: String = "artifact.attestation.hash"
}
