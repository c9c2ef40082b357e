package app.intercept

/**
 * The backend client's two interceptors: the recorder outside, so it sees the plain request and
 * the decoded response, and the crypto/decoding one inside.
 */
object ServerInterceptor {
    val OUTER = LoggingInterceptor.RECORDING_INTERCEPTOR
    val INNER = LoggingInterceptor.CRYPTO_INTERCEPTOR
}
