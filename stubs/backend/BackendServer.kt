/*
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server on this
 * machine that answers the endpoints of com.welsalia.common.net.AhzyApi from what the app sends
 * and from its own data files (stubs/backend/data): configuration per channel, users and their
 * logins, goods, orders and Alipay signings (paid when the billing stand-in made the payment),
 * and the agreement pages. It keeps what it receives (events, ad time, uploads) for the start
 * command and the tests to read, and prints each request.
 */
package backend

import billing.Billing
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object BackendServer {

    /** One request the server took: its path, the app's channel header and its JSON body. */
    data class Received(val method: String, val path: String, val channel: String?, val body: Any?)

    val received = CopyOnWriteArrayList<Received>()

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val data = File("stubs/backend/data")
    private var server: HttpServer? = null
    private val users = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    private val orders = ConcurrentHashMap<String, Map<String, Any?>>()
    private val expired = ConcurrentHashMap.newKeySet<String>()
    private val failing = ConcurrentHashMap.newKeySet<String>()

    /** Numbers of orders and signings, never used twice in a process (the billing stand-in keeps what was paid). */
    private val serial = AtomicLong()

    /** Starts the server on the port of the app's backend address, once per process. */
    @Synchronized
    fun start(port: Int = 8866) {
        if (server != null) return
        reset()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
    }

    /** Forgets what was received and logged in, and reloads the data files. */
    fun reset() {
        received.clear()
        orders.clear()
        expired.clear()
        failing.clear()
        accessTokens.clear()
        refreshTokens.clear()
        users.clear()
        @Suppress("UNCHECKED_CAST")
        users.addAll((json.fromJson(File(data, "users.json").readText()) as List<Map<String, Any?>>).map { it.toMutableMap() })
    }

    fun receivedAt(path: String) = received.filter { it.path == path }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val channel = exchange.requestHeaders.getFirst("channel")
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) null else json.fromJson(text)
        received += Received(method, path, channel, body)
        println("backend: $method $path channel=$channel ${text.take(200)}")
        if (path.startsWith("/agreement/")) return page(exchange, File(data, "agreement-${path.removePrefix("/agreement/")}.html"))
        if (failing.remove(path)) return answer(exchange, 500, mapOf("code" to 500, "msg" to "服务繁忙"))
        val userId = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
        val (status, answer) = when {
            path == "/api/config" -> 200 to config(channel)
            path.startsWith("/api/track/") -> 200 to mapOf("received" to true)
            path == "/api/ad/time" -> 200 to mapOf("received" to true)
            path == "/api/statistics" -> 200 to mapOf("received" to true)
            path == "/api/advertising/action" || path == "/api/advertising/income" -> 200 to mapOf("id" to received.size)
            path == "/api/auth/device" -> 200 to login(deviceUser((body as Map<*, *>)["deviceId"] as String))
            path == "/api/goods" -> 200 to json.fromJson(File(data, "goods.json").readText())
            path == "/api/goods/discounts" -> 200 to discounts(body as Map<*, *>, userId)
            path == "/api/pay/order" -> order(body as Map<*, *>, userId, needsUser = body["goodId"] != null)
            path == "/api/pay/renewal" -> order(body as Map<*, *>, userId, needsUser = true)
            path == "/api/pay/wepay" -> when {
                userId == null -> 401 to mapOf("code" to 401, "msg" to "未登录")
                exchange.requestHeaders.getFirst("Authorization")!!.removePrefix("Bearer ") in expired -> 424 to mapOf("code" to 424, "msg" to "登录已过期")
                else -> order(body as Map<*, *>, userId, needsUser = true)
            }
            path.startsWith("/api/pay/order/") -> orders[path.removePrefix("/api/pay/order/")]?.let { 200 to status(it) }
                ?: (404 to mapOf("code" to 404, "msg" to "no such order"))
            path == "/api/pay/sign" -> userId?.let { 200 to sign(body as Map<*, *>, it) } ?: (401 to mapOf("code" to 401, "msg" to "未登录"))
            path.startsWith("/api/pay/sign/") -> orders["sign-" + path.removePrefix("/api/pay/sign/")]?.let {
                200 to mapOf("signRecordId" to path.removePrefix("/api/pay/sign/").toLong(), "status" to status(it)["status"])
            } ?: (404 to mapOf("code" to 404, "msg" to "no such signing"))
            path == "/api/auth/signin" -> signIn(body as Map<*, *>, userId)
            path == "/api/auth/refresh" -> refreshTokens.remove((body as Map<*, *>)["refresh_token"])
                ?.let { 200 to login(users.first { user -> user.id() == it }) }
                ?: (400 to mapOf("code" to 1, "msg" to "登录已过期"))
            path == "/api/user/current" -> users.firstOrNull { it.id() == userId }?.let { 200 to it.public() }
                ?: (401 to mapOf("code" to 401, "msg" to "未登录"))
            else -> 404 to mapOf("code" to 404, "msg" to "no such endpoint")
        }
        answer(exchange, status, answer)
    }

    private fun answer(exchange: HttpExchange, status: Int, answer: Any?) {
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Only for tests: the next request to this path fails, as a busy server's does. */
    fun failNext(path: String) {
        failing += path
    }

    /** A new order of a good (or, sold without a login, of a subject); a user's order needs the user. */
    private fun order(body: Map<*, *>, userId: Long?, needsUser: Boolean): Pair<Int, Map<String, Any?>> {
        if (needsUser && userId == null) return 401 to mapOf("code" to 401, "msg" to "未登录")
        val number = "order-${serial.incrementAndGet()}"
        orders[number] = mapOf("no" to number, "userId" to userId, "goodId" to body["goodId"], "price" to body["price"], "channel" to body["channel"])
        return 200 to mapOf("outTradeNo" to number, "signMap" to mapOf("orderNo" to number))
    }

    /** A new Alipay signing of a renewal good for the user. */
    private fun sign(body: Map<*, *>, userId: Long): Map<String, Any?> {
        val id = serial.incrementAndGet()
        orders["sign-$id"] = mapOf("no" to "sign-$id", "userId" to userId, "goodId" to body["goodId"], "price" to body["price"])
        return mapOf("signRecordId" to id, "status" to "UNPAID")
    }

    /** An order is paid when the billing stand-in made its payment; its user then is a member. */
    private fun status(order: Map<String, Any?>): Map<String, Any?> {
        val paid = Billing.isPaid(order["no"] as String)
        if (paid) users.firstOrNull { it.id() == order["userId"] }?.set("isVip", true)
        return mapOf("orderNo" to order["no"], "status" to if (paid) "PAID" else "UNPAID")
    }

    /** Renewal goods keep their discount until the user has paid a signing. */
    private fun discounts(body: Map<*, *>, userId: Long?): List<Long> {
        val signed = orders.values.any { it["no"].toString().startsWith("sign-") && it["userId"] == userId && Billing.isPaid(it["no"] as String) }
        return if (signed) emptyList() else (body["ids"] as List<*>).map { (it as Number).toLong() }
    }

    /** Only for tests: requests with this token are answered 424, as with an expired login. */
    fun expire(token: String) {
        expired += token
    }

    /** One of the agreement pages, or 404. */
    private fun page(exchange: HttpExchange, file: File) {
        val bytes = if (file.isFile) file.readBytes() else "not found".toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (file.isFile) 200 else 404, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The default configuration, with the entries of the asking channel over it. */
    @Suppress("UNCHECKED_CAST")
    private fun config(channel: String?): Map<String, Any?> {
        val all = json.fromJson(File(data, "config.json").readText()) as Map<String, Any?>
        val channels = all["channels"] as Map<String, Map<String, Any?>>
        return (all["default"] as Map<String, Any?>) + channels[channel].orEmpty()
    }

    /**
     * A sign-in service's code, "<channel>:<account>:<nonce>", names an account. Login: the user
     * holding it, made on its first login. Bind: the account joins the signed-in user, unless
     * another user holds it.
     */
    private fun signIn(body: Map<*, *>, userId: Long?): Pair<Int, Map<String, Any?>> {
        val account = (body["code"] as String).substringBeforeLast(':')
        val holder = users.firstOrNull { (it["accounts"] as? List<*>)?.contains(account) == true }
        if (body["bind"] == "true") {
            val user = users.firstOrNull { it.id() == userId } ?: return 401 to mapOf("code" to 401, "msg" to "未登录")
            if (holder != null && holder !== user) return 400 to mapOf("code" to 10005, "msg" to "该账号已绑定其他用户")
            user["accounts"] = (user["accounts"] as? List<*>).orEmpty() + account
            return 200 to login(user)
        }
        val user = holder ?: mutableMapOf<String, Any?>(
            "id" to 30000.0 + users.size, "nickName" to account.substringAfter(':'), "packetId" to 1.0,
            "isVip" to false, "accounts" to listOf(account)
        ).also { users += it }
        return 200 to login(user)
    }

    /** The user of a device, made on its first login. */
    private fun deviceUser(deviceId: String) = users.firstOrNull { it["deviceId"] == deviceId }
        ?: mutableMapOf<String, Any?>(
            "id" to 20000.0 + users.size, "nickName" to "游客${users.size}", "packetId" to 1.0,
            "isVip" to false, "deviceId" to deviceId
        ).also { users += it }

    private fun login(user: Map<String, Any?>): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id()
        refreshTokens[refresh] = user.id()
        return mapOf("access_token" to access, "refresh_token" to refresh, "user" to user.public())
    }

    private fun Map<String, Any?>.id() = (this["id"] as Number).toLong()

    private fun Map<String, Any?>.public() = filterKeys { it != "deviceId" && it != "accounts" }
}
