package app.crypto

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The AES key the request interceptor encrypts bodies with, made once per process.
 */
object AesKeys {
    /**
     * A 128-bit key made on first read and kept for the process, so each restart brings a new key.
     */
    val secretKey: SecretKey? by lazy { KeyGenerator.getInstance("AES").apply { init(128) }.generateKey() }
}
