/*
 * Stand-in for the app's servers (remote config, coins, red-packet user/wallet/chat), which can't be had.
 * A small working server on okhttp's MockWebServer, on this machine only (loopback). It serves the paths the
 * app's API interfaces name (app/net/sign/ConfigApi, app/coins/api/CoinsApi, app/data/dao2/RedPackApi) and
 * keeps the state those calls imply; every answer is computed from the request and that state.
 * It speaks the protocol as this build's client does: the hidden salts, keys and field names are what the
 * client's decoders give (""), so signatures are MD5 over the joined fields plus an empty salt, and nothing
 * is encrypted (the client's AES transformation is hidden, so it could not decrypt).
 * start() sets the system property [PROPERTY] that the app's clients take their address from (app/net/BaseUrl).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class LocalBackend : Dispatcher() {

    class User(val userid: String, val apiToken: String, val pid: String) {
        var openid: String = ""
        var nickName: String = ""
        var redTicket: Int = 0
        var logins: Int = 0
        val withdrawals = mutableListOf<JsonObject>()
    }

    /** Coins account of one device (CoinsApi). */
    class Account(val deviceId: String) {
        var coins: Int = 0
        var day: String = ""
        var videosToday: Int = 0
        var withdrawnToday: Int = 0
        /** Reward claims of the day, by the kind the app names as the account (RedPacketComponent: the GoldType value). */
        val claimsToday = linkedMapOf<String, Int>()
        val withdrawals = mutableListOf<JsonObject>()
        val log = mutableListOf<String>()
        var lastHeartbeat: Long = 0L
    }

    class Session(val sessionId: String, val name: String, val icon: String, val gid: Int) {
        /** Messages not yet fetched by the app (send_msg hands them out). */
        val queue = mutableListOf<JsonObject>()
    }

    private val server = MockWebServer()
    private val gson = Gson()

    /** The remote app config (ProxyConfig as the client's Gson reads it: field names), incl. the home's tabs under "channel". */
    val config = JsonObject()
    /** App versions the config server reports (name → version). */
    val versions = linkedMapOf<String, String>()
    /** Coins each withdrawal option costs, by money (CoinsApi fetchConfig). */
    val withdrawOptions = linkedMapOf<String, Int>()
    var dailyWithdrawLimit = 1
    /** Coins one claim of a reward kind pays (kind = the account field of a Withdraw, e.g. "news"); empty until set. */
    val rewards = linkedMapOf<String, Int>()
    /** Red-packet cash-out amounts (yuan) → how many of each a user may take a day. */
    val redPackAmounts = linkedMapOf<String, Int>()
    val users = linkedMapOf<String, User>()
    /** The trackers' key/value store (store/json). */
    val store = linkedMapOf<String, String>()
    val accounts = linkedMapOf<String, Account>()
    val sessions = linkedMapOf<String, Session>()
    /** While set, the server is down for maintenance: every request is answered 503. */
    @Volatile
    var unavailable = false
    /** Every request served, in order (path and decoded parameters). */
    val requests = mutableListOf<String>()
    private var nextMid = 1
    private var activatedAt = 0L

    val url: String get() = server.url("/").toString()

    fun start(port: Int = 0): String {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), port)
        System.setProperty(PROPERTY, url)
        return url
    }

    fun stop() {
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
        server.shutdown()
    }

    /** Sets the home's tab config (ProxyConfig.channel): tab key (tab1…tab4) → its TabInfo fields. */
    @Synchronized
    fun setTab(key: String, type: String, vararg fields: Pair<String, String>) {
        val tabs = config.getAsJsonObject("channel") ?: JsonObject().also { config.add("channel", it) }
        tabs.add(key, JsonObject().apply { addProperty("type", type); fields.forEach { addProperty(it.first, it.second) } })
    }

    /** Sets a value of the config's params map (what ConfigReader / RemoteConfigStore read). */
    @Synchronized
    fun setParam(key: String, value: String) {
        val params = config.getAsJsonObject("params") ?: JsonObject().also { config.add("params", it) }
        params.addProperty(key, value)
    }

    @Synchronized
    fun addSession(name: String, icon: String = ""): String {
        val id = "s" + (sessions.size + 1)
        sessions[id] = Session(id, name, icon, sessions.size + 1)
        return id
    }

    /** A member of the session says [text]; the app gets it with its next send_msg. */
    @Synchronized
    fun postMessage(sessionId: String, name: String, text: String, type: String = "text") {
        val session = sessions[sessionId] ?: error("no session $sessionId")
        session.queue += JsonObject().apply {
            addProperty("mid", nextMid++); addProperty("name", name); addProperty("message", text)
            addProperty("type", type); addProperty("sessionId", sessionId); addProperty("head", session.icon)
            addProperty("msgTime", System.currentTimeMillis())
        }
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().trimStart('/')
        val query = request.requestUrl?.queryParameter("value").orEmpty()
        val body = request.body.readUtf8()
        requests += "$path ${decode(query)}${decode(body)}"
        if (unavailable) return MockResponse().setResponseCode(503)
        val reply = when {
            path.startsWith("appCfg/") -> ok(config.deepCopy())
            path.startsWith("getAppVersions/") -> ok(JsonArray().apply {
                versions.forEach { (n, v) -> add(JsonObject().apply { addProperty("name", n); addProperty("version", v) }) }
            })
            path.startsWith("atActive/") -> activate()
            path.startsWith("coins/") -> coins(path.removePrefix("coins/").substringBefore('/'), body, query)
            path.startsWith("redPackUser/") -> redPackUser(path.substringAfterLast('/'), json(query))
            path == "store/json" -> return storeJson(request, body)
            path.startsWith("redPackMsg/") -> redPackMsg(path.substringAfterLast('/'), json(query))
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(reply))
    }

    private fun activate(): JsonObject {
        if (activatedAt == 0L) activatedAt = System.currentTimeMillis()
        return ok(JsonObject().apply { addProperty("atTime", activatedAt) })
    }

    // ---- coins (CoinsApi: POST, body = base64url(JSON) signed with MD5 over the common fields) ----

    private fun coins(name: String, body: String, query: String): JsonObject {
        if (name == "dailyReward" || name == "welfare") {
            // Only the code in "value" is sent: no device, so nothing to credit.
            return fail(400, "no device")
        }
        val req = json(body) ?: return fail(400, "unreadable body")
        val f = { k: String -> req.get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty() }
        val extra = when (name) {
            "getCon" -> listOf(f("timestamp"), "", "", f("adType"))
            "getVideoW" -> listOf(f("timestamp"), f("userKey"), f("account"))
            "Deduct" -> listOf(f("uid"), f("userKey"), f("content"))
            "Withdraw" -> listOf(f("account"), f("orderId"), f("product"), f("amount"))
            else -> emptyList()
        }
        val signed = f("appId") + f("deviceId") + f("sessionId") + f("sdkVersion") + f("channel") + extra.joinToString("")
        if (signed.encodeUtf8().md5().hex() != f("sign")) return fail(401, "bad sign")
        val acc = accounts.getOrPut(f("deviceId")) { Account(f("deviceId")) }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (acc.day != today) { acc.day = today; acc.videosToday = 0; acc.withdrawnToday = 0; acc.claimsToday.clear() }
        return when (name) {
            "History" -> history(acc)
            "Coinscfg" -> ok(JsonArray().apply {
                withdrawOptions.forEach { (money, cost) ->
                    add(JsonObject().apply { addProperty("money", money); addProperty("coins", cost.toString()); addProperty("times", dailyWithdrawLimit.toString()) })
                }
            })
            "getCon" -> { acc.lastHeartbeat = f("timestamp").toLongOrNull() ?: 0L; ok(JsonPrimitiveOf(acc.coins.toString())) }
            "getVideoW" -> { acc.videosToday++; ok(JsonArray()).apply { addProperty("videoDaily", acc.videosToday.toString()) } }
            "Deduct" -> { acc.log += f("content"); history(acc) }
            "Withdraw" -> rewards[f("account")]?.let { claim(acc, f("account"), it) }
                ?: withdrawCoins(acc, f("orderId"), f("product"), f("amount"))
            else -> fail(404, "unknown")
        }
    }

    /** amountDay: the day's withdrawals, as a number (the app reads it as one). */
    private fun history(acc: Account) = ok(null).apply {
        addProperty("amount", acc.coins); addProperty("daily", dailyWithdrawLimit - acc.withdrawnToday)
        addProperty("amountDay", acc.withdrawnToday.toString())
        add("withdrawHistory", JsonArray().apply { acc.withdrawals.forEach { add(it) } })
    }

    private fun withdrawCoins(acc: Account, orderId: String, product: String, amount: String): JsonObject {
        val cost = withdrawOptions[amount] ?: amount.toIntOrNull() ?: return fail(400, "unknown amount")
        if (acc.withdrawnToday >= dailyWithdrawLimit) return fail(402, "daily limit")
        if (acc.coins < cost) return fail(403, "not enough coins")
        acc.coins -= cost
        acc.withdrawnToday++
        acc.withdrawals += JsonObject().apply {
            addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
            addProperty("orderId", orderId); addProperty("amount", amount); addProperty("desc", product)
        }
        return ok(null).apply {
            addProperty("res", 1); addProperty("amount", acc.coins); addProperty("num", acc.withdrawnToday); addProperty("amountDay", acc.withdrawnToday.toString())
        }
    }

    /** A reward claim: credits its coins (coins = what it paid); num = the kind's claims today. */
    private fun claim(acc: Account, kind: String, coins: Int): JsonObject {
        acc.coins += coins
        val num = (acc.claimsToday[kind] ?: 0) + 1
        acc.claimsToday[kind] = num
        return ok(null).apply {
            addProperty("res", 1); addProperty("amount", acc.coins); addProperty("num", num); addProperty("coins", coins.toString()); addProperty("amountDay", acc.withdrawnToday.toString())
        }
    }

    /** Credits a device's coins account (what the app's reward flows earn through the ad SDK, which can't be had). */
    @Synchronized
    fun credit(deviceId: String, coins: Int) {
        accounts.getOrPut(deviceId) { Account(deviceId) }.coins += coins
    }

    // ---- red-packet user/wallet (RedPackApi: GET ?value=base64url(JSON of the signed params)) ----

    private fun redPackUser(name: String, req: JsonObject?): JsonObject {
        val pid = req?.get("pid")?.asString.orEmpty()
        if (req == null || pid.isEmpty()) return fail(400, "no pid")
        if (name == "guest_login" || name == "wx_login") {
            val user = users.getOrPut(pid) { User("u" + (users.size + 1), UUID.randomUUID().toString(), pid) }
            user.logins++
            if (name == "wx_login") req.get("openid")?.asString?.let { user.openid = it }
            return ok(userJson(user))
        }
        val user = users[pid] ?: return fail(403, "not logged in")
        return when (name) {
            "get_user" -> ok(userJson(user))
            "wallet" -> ok(walletJson(user))
            "quick_award_common" -> {
                val award = req.get("award")?.asString?.toIntOrNull() ?: 1
                user.redTicket += award
                ok(JsonObject().apply {
                    addProperty("award", award.toString()); addProperty("redTicket", user.redTicket); addProperty("awardType", req.get("awardType")?.asString.orEmpty())
                    addProperty("exchange", exchange(user.redTicket))
                })
            }
            "withdraw" -> {
                val amount = req.get("amount")?.asString.orEmpty()
                val cost = ((amount.toDoubleOrNull() ?: 0.0) * TICKETS_PER_YUAN).toInt()
                val left = (redPackAmounts[amount] ?: 0) - user.withdrawals.count { it.get("amount").asString == amount && it.get("day").asString == today() }
                val message = when {
                    user.openid.isEmpty() -> "bind wx first"
                    left <= 0 -> "no withdrawal of this amount left today"
                    cost <= 0 || cost > user.redTicket -> "not enough"
                    else -> ""
                }
                if (message.isEmpty()) {
                    user.redTicket -= cost
                    user.withdrawals += JsonObject().apply {
                        addProperty("amount", amount); addProperty("day", today())
                        addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())); addProperty("desc", "withdraw")
                    }
                }
                ok(walletJson(user).apply {
                    addProperty("withdrawSucc", message.isEmpty()); addProperty("withdrawMessage", message)
                })
            }
            "bind_wx" -> {
                val openid = req.get("openid")?.asString.orEmpty()
                if (openid.isEmpty()) return fail(400, "no openid")
                user.openid = openid
                ok(JsonObject())
            }
            else -> fail(404, "unknown")
        }
    }

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun exchange(tickets: Int) = String.format(Locale.US, "%.2f", tickets.toDouble() / TICKETS_PER_YUAN)

    /** The wallet: tickets, their cash value, each cash-out amount with how many are left today, and the past cash-outs. */
    private fun walletJson(u: User) = JsonObject().apply {
        addProperty("redTicket", u.redTicket); addProperty("exchange", exchange(u.redTicket))
        add("withdrawHistory", JsonArray().apply { u.withdrawals.forEach { add(it) } })
        add("amountList", JsonArray().apply {
            redPackAmounts.forEach { (amount, perDay) ->
                val done = u.withdrawals.count { it.get("amount").asString == amount && it.get("day").asString == today() }
                add(JsonObject().apply { addProperty("amount", amount); addProperty("total_num", perDay); addProperty("day_num", perDay - done) })
            }
        })
    }

    private fun userJson(u: User) = JsonObject().apply {
        addProperty("userid", u.userid); addProperty("apiToken", u.apiToken); addProperty("openid", u.openid)
        addProperty("nickName", u.nickName); addProperty("redTicket", u.redTicket); addProperty("isNew", if (u.logins == 1) "1" else "0")
    }

    private fun redPackMsg(name: String, req: JsonObject?): JsonObject = when (name) {
        "get_session" -> ok(JsonArray().apply {
            sessions.values.forEach { s ->
                add(JsonObject().apply {
                    addProperty("gid", s.gid); addProperty("sessionId", s.sessionId); addProperty("sessionName", s.name); addProperty("sessionIcon", s.icon)
                })
            }
        })
        "send_msg" -> {
            // Hands out the queued messages of the asked session (all sessions when none is named).
            val asked = req?.entrySet()?.map { it.value }?.filter { it.isJsonPrimitive }?.map { it.asString }?.filter { it in sessions }.orEmpty()
            ok(JsonArray().apply {
                sessions.values.filter { asked.isEmpty() || it.sessionId in asked }.forEach { s ->
                    add(JsonObject().apply {
                        addProperty("sessionId", s.sessionId); addProperty("sessionName", s.name); addProperty("sessionIcon", s.icon)
                        add("queue", JsonArray().apply { s.queue.forEach { add(it) } })
                    })
                    s.queue.clear()
                }
            })
        }
        else -> fail(404, "unknown")
    }

    // ---- the trackers' key/value store (app/common/lib/base/data/storage/StoreApi) ----

    private fun storeJson(request: RecordedRequest, body: String): MockResponse {
        if (request.method == "GET") {
            val value = store[request.requestUrl?.queryParameter("key").orEmpty()] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "application/json").setBody(value)
        }
        val form = body.split('&').associate { pair ->
            pair.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
        val key = form["key"] ?: return MockResponse().setResponseCode(400)
        store[key] = form["value"].orEmpty()
        return MockResponse().setHeader("Content-Type", "application/json").setBody("{}")
    }

    // ---- helpers ----

    private fun ok(data: JsonElement?) = JsonObject().apply { addProperty("code", 200); addProperty("message", ""); data?.let { add("data", it) } }

    private fun fail(code: Int, message: String) = JsonObject().apply { addProperty("code", code); addProperty("message", message) }

    @Suppress("FunctionName")
    private fun JsonPrimitiveOf(s: String) = com.google.gson.JsonPrimitive(s)

    private fun decode(base64: String): String = base64.decodeBase64()?.utf8().orEmpty()

    private fun json(base64: String): JsonObject? = try {
        JsonParser.parseString(decode(base64)).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    companion object {
        /** The one setting the app's clients take the server address from where the hidden base URL gives nothing. */
        const val PROPERTY = app.net.BaseUrl.PROPERTY
        const val TICKETS_PER_YUAN = 10000

        private var running: LocalBackend? = null

        /**
         * The one server of this process, started on first use (and [PROPERTY] set to it); it stops when the process
         * ends. The app's clients keep the address they were first built with, so tests share this one.
         */
        @JvmStatic
        @Synchronized
        fun shared(): LocalBackend = running ?: LocalBackend().also {
            it.start()
            running = it
            Runtime.getRuntime().addShutdownHook(Thread { it.server.close() })
        }

        /**
         * Runs [block] with [PROPERTY] pointing at the [shared] server, and clears the setting afterwards, so that code run
         * later in the same process finds no server again (clients built meanwhile keep the address they were built with).
         */
        @JvmStatic
        fun <T> serving(block: (LocalBackend) -> T): T {
            val backend = shared()
            System.setProperty(PROPERTY, backend.url)
            try {
                return block(backend)
            } finally {
                System.clearProperty(PROPERTY)
            }
        }
    }
}
