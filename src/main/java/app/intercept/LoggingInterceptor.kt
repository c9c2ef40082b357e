/*
 * Two OkHttp interceptors chosen by type. Type 0 changes traffic to hosts whose base URL contains
 * a fixed prefix: for GET and DELETE it Base64-encodes the query, for other methods it
 * AES-encrypts the body and adds an encoded key header; it then Base64-decodes each response that
 * has a body and content type. Any other type records each request in
 * RequestRunner.pendingRequests under its request-order header, then adds the response body and
 * time. That header is set by AppIdInterceptor, so recording must run after it in the chain, or
 * every entry lands under key 0.
 */
package app.intercept

import android.util.Base64
import app.crypto.AesKeys
import app.crypto.StringUtils
import app.request.RequestRunner
import com.app.rewardreef.data.entity.local.RequestInfo
import com.tencent.bugly.crashreport.CrashReport
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.Locale
import javax.crypto.Cipher
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Only type 0 takes the encrypting branch; every other value, including the companion's 1, takes
 * the recording branch.
 */
class LoggingInterceptor(@JvmField val type: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        when (type) {
            0->{
                // Starts as UTF-8 and is replaced by the body's declared charset in the body
                // branch.
                var charset = Charset.forName("UTF-8")
                val request = chain.request()
                val method = request.method.lowercase(Locale.ROOT).trim()
                val requestUrl = request.url
                val url = "${requestUrl.scheme}://${requestUrl.host}:${requestUrl.port}${requestUrl.encodedPath}".trim()
                val baseUrl ="${requestUrl.scheme}://${requestUrl.host}/".trim()
                var defaultRequest = request
                // 判断是否是需要加密的请求
                val isEncrypt = baseUrl.contains("https://api.example")
                // GET and DELETE carry their data in the query, so only the query is encoded;
                // other methods on matching hosts go to the body branch.
                if (isEncrypt && (method == "get" || method == "delete")) {
                    if (requestUrl.encodedQuery != null) {
                        try {
                            requestUrl.encodedQuery?.let {
                                // The whole raw query, e.g. a=1&b=2, becomes one standard Base64
                                // string that stands as the entire new query, with no parameter
                                // name.
                                val encodedQuery = java.util.Base64.getEncoder().encodeToString(
                                    it.toByteArray(charset!!)
                                )
                                val newUrl = "$url?$encodedQuery"
                                defaultRequest = request.newBuilder()
                                    .url(newUrl)
                                    .build()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Requests without a body, and multipart bodies, are sent unchanged.
                    if (isEncrypt) run {
                        val body = request.body ?: return@run
                        val contentTypes: MediaType? = body.contentType()
                        if (contentTypes != null) {
                            charset = contentTypes.charset(Charset.forName("UTF-8"))
                            val mediaType: String = contentTypes.type.lowercase(Locale.ROOT)
                            if (mediaType == "multipart") {
                                return@run
                            }
                        }

                        // Any failure while reading or encrypting leaves defaultRequest as the
                        // original request.
                        try {
                            val buffer = Buffer()
                            body.writeTo(buffer)
                            val json = buffer.readString(buffer.size, charset!!).trim()
                            // A missing or unencodable key yields an empty header value instead of
                            // failing the request.
                            val encodedKey = try {
                                val key = Base64.encodeToString(AesKeys.secretKey!!.encoded, Base64.NO_WRAP)
                                StringUtils.encodeBase64(key)
                            } catch (e: Exception) {
                                ""
                            }
                            // The encrypted Base64 text keeps the original content type; if
                            // encrypt fails it returns an empty string, which becomes an empty
                            // body.
                            val encryptedBody = encrypt(json).toRequestBody(contentTypes)
                            val requestBuilder = request.newBuilder()
                                .addHeader("cnNhLXBr", encodedKey)
                            // Only POST and PUT receive the encrypted body; other methods such as
                            // PATCH keep their original body but still carry the key header.
                            if (method == "post") {
                                requestBuilder.method("POST", encryptedBody)
                            } else if (method == "put") {
                                requestBuilder.method("PUT", encryptedBody)
                            }
                            defaultRequest = requestBuilder.build()
                        } catch (e: Exception) {
                        }
                    }
                }
                // Response decoding is not limited to matching hosts: it runs on every response
                // that has a body and content type.
                val defaultResponse = chain.proceed(defaultRequest)
                val responseBody = defaultResponse.body ?: return defaultResponse
                val contentType = responseBody.contentType() ?: return defaultResponse
                val responseCharset = contentType.charset(Charset.forName("UTF-8"))
                val source = responseBody.source()
                // Buffers the whole body; reading a clone leaves the original bytes in place, so
                // returning defaultResponse after a decode failure still hands back a readable
                // body.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer.clone()
                val responseBodyString = buffer.readString(buffer.size, responseCharset!!)
                return try {
                    // A body that is not valid Base64 throws IllegalArgumentException, caught
                    // below; decoded bytes are always read as UTF-8, whatever charset the response
                    // declares.
                    val decodeBody =
                    java.util.Base64.getDecoder().decode(responseBodyString).toString(Charsets.UTF_8)

                    defaultResponse.newBuilder()
                        .body(decodeBody.toResponseBody(contentType))
                        .build()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    // Reports the handled decode failure to the crash reporter before falling back
                    // to the undecoded response.
                    CrashReport.postCatchedException(e)
                    defaultResponse
                }

            }

            else->{
                var charset = Charset.forName("UTF-8")
                val request = chain.request()
                val requestBody = request.body
                val isMultipart: Boolean
                var body: String? = null
                if (requestBody != null) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)

                    val contentType = requestBody.contentType()
                    if (contentType != null) {
                        val requestCharset = contentType.charset(charset)
                        isMultipart = contentType.type.lowercase(Locale.ROOT) == "multipart"
                        // Multipart bodies are recorded as a fixed placeholder instead of their
                        // file contents.
                        body = if (isMultipart) {
                            "文件"
                        } else {
                            // Reads only the copied buffer; the request body itself is sent
                            // unchanged below.
                            buffer.readString(buffer.size, requestCharset!!)
                        }
                    }
                }

                val url = request.url.toString()
                val method = request.method
                val headers = request.headers
                val headerText=headers.toString()
                val time = System.currentTimeMillis()
                val requestInfo = RequestInfo(url, method, headerText, body, time)
                val pendingRequests = RequestRunner.pendingRequests
                // Entries without the header all share key 0 and replace one another, and a
                // non-numeric header value throws NumberFormatException here.
                pendingRequests.put(headers.get("request-order")?.toInt() ?: 0, requestInfo)

                String.format(
                    "发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s",
                    request.method, request.url, headers, body
                )

                val response = chain.proceed(request)
                val responseBody = response.body
                var responseBodyString: String? = null
                if (responseBody != null) {
                    val source = responseBody.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    val contentType = responseBody.contentType()
                    if (contentType != null) {
                        try {
                            // An unsupported declared charset keeps the previous value, UTF-8.
                            charset = contentType.charset(charset)
                        } catch (e: UnsupportedCharsetException) {
                            e.printStackTrace()
                        }
                    }
                    // Reading a clone leaves the buffered bytes for whoever later consumes
                    // response.body.
                    responseBodyString = buffer.clone().readString(charset!!)

                }
                // requestInfo is the object stored in pendingRequests, so the recorded entry gains
                // its response data in place.
                requestInfo.responseBody = responseBodyString
                requestInfo.responseTime = System.currentTimeMillis()

                String.format(
                    "收到响应\n%s %s\n请求url：\t%s\nheaders: \t{%s}\n请求body：\t%s\n响应body：\t%s",
                    response.code,
                    response.message,
                    response.request.url,
                    headers.toString().removeSuffix("\n").replace("\n", ", "),
                    body,
                    responseBodyString
                )

                return response
            }
        }
    }

    companion object {
        /**
         * Shared instances whose only state is the immutable type, so one of each can serve many
         * clients.
         */
        @JvmField
        val CRYPTO_INTERCEPTOR = LoggingInterceptor(0)

        @JvmField
        val RECORDING_INTERCEPTOR = LoggingInterceptor(1)

        /**
         * AES in ECB mode with PKCS5 padding under the shared key, returned as Base64 without line
         * breaks; e.g. 5 bytes of text pad to 16 encrypted bytes, giving 24 Base64 characters.
         */
        @JvmStatic
        fun encrypt(text: String?): String {
            return try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                val key = AesKeys.secretKey
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val bytes: ByteArray?
                if (text != null) {
                    bytes = text.toByteArray()
                } else {
                    bytes = null
                }
                // A null key or null text makes init or doFinal throw, and the catch turns any
                // such failure into an empty string.
                val encrypted = cipher.doFinal(bytes)
                //转成base64
                Base64.encodeToString(encrypted, Base64.NO_WRAP)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
