/*
 * Builds a Ktor HTTP client over a given engine, with one request timeout, and an OkHttp engine to
 * pass to it.
 */
package io.opentelemetry.kotlin.export

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout

/**
 * A client whose requests fail after [timeoutMs].
 */
public fun createDefaultHttpClient(timeoutMs: Long, engine: HttpClientEngine): HttpClient =
    HttpClient(engine) {
        install(HttpTimeout) {
            // This limit covers the whole request.
            requestTimeoutMillis = timeoutMs
        }
    }

public fun createHttpEngine(): HttpClientEngine = OkHttp.create()
