package app.crypto

import java.util.Base64

/**
 * The text is turned into UTF-8 bytes before it is encoded.
 */
object StringUtils {
    /**
     * The header form of the body key: its text, base64 encoded.
     */
    fun encodeBase64(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray())
}
