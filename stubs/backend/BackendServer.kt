// Local stand-in for the app's backend and data host, which can't be had here: a small HTTP server
// on 127.0.0.1 that answers both hosts' paths from BackendState.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Serves the backend (ServerApiService) and the data host (DataApiService) on one ephemeral port; point both
 * base URLs at [baseUrl]. Answers are base64(JSON) as the app's response interceptor expects.
 * Requests may be plain JSON or base64(JSON). Switches, hooks and recorded requests are on [state].
 */
class BackendServer(seed: JSONObject = loadSeed()) {

    val state = BackendState(seed)

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    var port: Int = -1
        private set

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts listening on 127.0.0.1, on [wanted] or else any free one, and returns the port. */
    fun start(wanted: Int = 0): Int {
        check(server == null) { "already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0)
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stub").apply { isDaemon = true }
        }
        http.executor = pool
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        executor = pool
        port = http.address.port
        return port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/')
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = state.handle(path, parseBody(raw))
            if (answer == null) {
                send(exchange, 404, JSONObject().put("code", 404).put("message", "no such path: $path")
                    .put("data", JSONObject.NULL))
            } else {
                send(exchange, 200, answer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, JSONObject().put("code", 500).put("message", e.toString()).put("data", JSONObject.NULL))
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = Base64.getEncoder().encode(json.toString().toByteArray(Charsets.UTF_8))
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {

        /** Plain JSON, or base64 of it; an empty body is an empty object. */
        fun parseBody(raw: String): JSONObject {
            val text = raw.trim()
            if (text.isEmpty()) {
                return JSONObject()
            }
            if (text.startsWith("{")) {
                return JSONObject(text)
            }
            val decoded = try {
                Base64.getDecoder().decode(text)
            } catch (e: IllegalArgumentException) {
                Base64.getUrlDecoder().decode(text)
            }
            return JSONObject(decoded.toString(Charsets.UTF_8))
        }

        /**
         * Reads stubs/backend/seed.json: from the system property "backend.seed" if set, else from
         * the working directory or one of its parents, else from the classpath.
         */
        fun loadSeed(): JSONObject {
            System.getProperty("backend.seed")?.let { return JSONObject(File(it).readText()) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/backend/seed.json")
                if (file.isFile) {
                    return JSONObject(file.readText())
                }
                dir = dir.parentFile
            }
            val stream = BackendServer::class.java.getResourceAsStream("/stubs/backend/seed.json")
                ?: BackendServer::class.java.getResourceAsStream("seed.json")
                ?: throw IllegalStateException("stubs/backend/seed.json not found")
            return JSONObject(stream.use { it.readBytes().toString(Charsets.UTF_8) })
        }
    }
}
