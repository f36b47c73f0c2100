/*
 * Stand-in for the IM SDK's client (the IM service can't be had). While connected it takes the messages that the
 * red-packet chat server's sessions hold for this app (their send_msg queue, at the address the app's clients use,
 * app/net/BaseUrl) about once a second, and delivers each, in order and on the main thread, to the app's IM event
 * stream (com.mc.cpyr.chat.work.IMWork.eventBus). Disconnecting stops the delivery.
 */
package im.sdk.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.net.BaseUrl
import com.google.gson.JsonParser
import com.mc.cpyr.chat.work.IMWork
import common.im.model.event.bus.entity.IMEvent
import okhttp3.OkHttpClient
import okhttp3.Request

object IMClient {

    private const val PATH = "redPackMsg/v1/send_msg"
    private const val INTERVAL_MS = 1000L

    private val http = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var connection: Thread? = null

    @JvmStatic
    fun connect(context: Context) {
        if (connection != null) return
        val thread = Thread {
            while (connection === Thread.currentThread()) {
                val events = try { fetch() } catch (e: Exception) { emptyList() }
                events.forEach { event -> main.post { IMWork.eventBus.value = event } }
                try { Thread.sleep(INTERVAL_MS) } catch (e: InterruptedException) { break }
            }
        }
        thread.isDaemon = true
        connection = thread
        thread.start()
    }

    @JvmStatic
    fun disconnect(context: Context) {
        connection?.interrupt()
        connection = null
    }

    private fun fetch(): List<IMEvent> {
        val base = BaseUrl.or("")
        if (base.isEmpty()) return emptyList()
        http.newCall(Request.Builder().url(base.trimEnd('/') + "/" + PATH).build()).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body.isNullOrEmpty()) return emptyList()
            val data = JsonParser.parseString(body).asJsonObject.getAsJsonArray("data") ?: return emptyList()
            return data.flatMap { session ->
                val queue = session.asJsonObject.getAsJsonArray("queue") ?: return@flatMap emptyList<IMEvent>()
                queue.map { it.asJsonObject }.map { m ->
                    fun s(key: String) = m.get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                    IMEvent(m.get("mid")?.asInt ?: 0, s("sessionId"), s("name"), s("head"), s("message"), s("type"), m.get("msgTime")?.asLong ?: 0L)
                }
            }
        }
    }
}
