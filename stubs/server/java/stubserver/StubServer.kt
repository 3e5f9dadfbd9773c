// Local stand-in for the shop's own servers, which this build cannot reach: one small HTTP server
// on 127.0.0.1:8089 (the tenant configurations point their base URLs and feature endpoints here).
// It serves what the app's code asks for from the data files in stubs/server/data and computes
// each answer from the request: GraphQL products by operation and variables, basket and wishlist
// state kept in memory, suggestions filtered by the search term, bra fitting sizes from the fit,
// placeholder images and files, and a small HTML page for any other shop page.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object StubServer {
    const val PORT = 8089
    const val BASE_URL = "http://127.0.0.1:$PORT/"
    private const val PING = "/__stubserver"

    @Volatile private var server: HttpServer? = null

    @Volatile private var watcher: Thread? = null

    /**
     * Starts the server once; a server already listening on the port (an earlier start) is kept.
     * That server may belong to another test JVM, which can end while this one still runs: then
     * this JVM takes the port over and serves.
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null || watcher != null) return
        if (isRunning() || !serve()) {
            watcher = Thread({
                while (server == null) {
                    Thread.sleep(100)
                    if (!isRunning()) runCatching { serve() }
                }
            }, "stubserver-watch").apply { isDaemon = true; start() }
        }
    }

    /**
     * The build's own server for a whole test run (the pom starts it before the tests, with the data
     * folder as its argument): the test JVMs, two at a time and each ending after its class, then all
     * find one server that none of them ends. It ends with the build that started it.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { System.setProperty("stubserver.data", it) }
        start()
        val build = ProcessHandle.current().parent().orElse(null)
        while (build?.isAlive == true) Thread.sleep(1000)
        exitProcess(0)
    }

    /** Listens on the port; false when another server holds it. */
    @Synchronized
    private fun serve(): Boolean {
        if (server != null) return true
        val s = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
        } catch (e: BindException) {
            return false // another JVM's server, perhaps still starting
        }
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (t: Throwable) {
                respond(exchange, 500, "application/json", json(buildJsonObject { put("errorMessage", t.toString()) }))
            } finally {
                exchange.close()
            }
        }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        s.start()
        server = s
        return true
    }

    /** True when a stub server (perhaps started from another class loader of this JVM) answers. */
    private fun isRunning(): Boolean = try {
        (URI("$BASE_URL${PING.drop(1)}").toURL().openConnection() as HttpURLConnection).run {
            connectTimeout = 500
            readTimeout = 500
            responseCode == 200 && inputStream.bufferedReader().readText() == "stubserver"
        }
    } catch (e: Exception) {
        false
    }

    // ---------------------------------------------------------------- data

    private val dataDir: File by lazy {
        System.getProperty("stubserver.data")?.let(::File)
            ?: generateSequence(File("").absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server/data") }
                .first { it.isDirectory }
    }

    /** A data file, without the "_comment" entry that says what it is. */
    private fun data(name: String): JsonElement =
        JsonObject(Json.parseToJsonElement(File(dataDir, name).readText()).jsonObject - "_comment")

    private val products: List<JsonObject> by lazy { data("products.json").jsonObject["products"]!!.jsonArray.map { it.jsonObject } }

    /** A product by id; a variant takes the fields it does not set from its parent product. */
    private fun product(id: String): JsonObject? {
        val own = products.firstOrNull { it["id"]?.jsonPrimitive?.content == id } ?: return null
        val parentId = own["parentId"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val parent = if (parentId.isEmpty()) null else product(parentId)
        return if (parent == null) own else JsonObject(parent + own)
    }

    /** Tenant ids: the tenant configuration files beside base.json; their base URLs add the id as first path segment. */
    private val tenants: Set<String> by lazy {
        File(dataDir, "../../../src/main/assets/config").list().orEmpty()
            .filter { it.endsWith(".json") && it != "base.json" }.map { it.removeSuffix(".json") }.toSet()
    }

    /** GraphQL type of an object by the field that holds it (the schema's types in lascana/type). */
    private val typeNames = mapOf(
        "product" to "Product", "variants" to "Product", "article" to "Product",
        "manufacturer" to "Manufacturer", "distributingCompany" to "DistributingCompanies",
        "companies" to "DistributingCompany", "seo" to "Seo", "imageGallery" to "ProductImageGallery",
        "images" to "ProductImage", "attributes" to "ProductAttribute", "attribute" to "Attribute",
        "shopTheLook" to "ShopTheLook", "moreFromSeries" to "MoreFromSeries", "flyouts" to "Flyout",
        "stock" to "ProductStock", "price" to "Price", "listPrice" to "Price", "currency" to "Currency",
        "rating" to "ProductRating", "reviews" to "Review", "reviewer" to "Reviewer", "flags" to "Flag",
    )

    /** Basket and wishlist per tenant path prefix ("" or e.g. "at"), as the shop keeps them per session. */
    private val baskets = mutableMapOf<String, MutableMap<String, Int>>()
    private val wishlists = mutableMapOf<String, MutableList<String>>()

    // ---------------------------------------------------------------- routing

    private fun handle(exchange: HttpExchange) {
        val rawPath = exchange.requestURI.path
        if (rawPath == PING) return respond(exchange, 200, "text/plain", "stubserver")
        // a tenant's base URL adds its id as the first segment (http://127.0.0.1:8089/at/)
        val tenant = Regex("^/([a-z]{2})(/.*)?$").matchEntire(rawPath)?.groupValues?.get(1)?.takeIf { it in tenants }.orEmpty()
        val path = if (tenant.isEmpty()) rawPath else rawPath.removePrefix("/$tenant").ifEmpty { "/" }
        val query = queryParams(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        val body = if (method == "POST" || method == "DELETE" || method == "PUT") exchange.requestBody.readBytes().decodeToString() else ""

        when {
            path == "/api/graphql" -> respondJson(exchange, 200, graphQl(method, body, query))
            path == "/api/rest/getBasket" -> respondJson(exchange, 200, basket(tenant))
            path == "/api/rest/addToBasket" -> addToBasket(exchange, tenant, body)
            path == "/api/rest/getWishlist" -> respondJson(exchange, 200, wishlist(tenant))
            path == "/api/rest/addToWishlist" -> {
                val id = Json.parseToJsonElement(body).jsonObject["articleId"]!!.jsonPrimitive.content
                val list = synchronized(wishlists) { wishlists.getOrPut(tenant) { mutableListOf() } }
                synchronized(list) { if (method == "DELETE") list.remove(id) else if (id !in list) list.add(id) }
                respondJson(exchange, 200, wishlist(tenant))
            }
            path == "/api/search/suggestions" -> respondJson(exchange, 200, suggestions(query["q"].orEmpty()))
            path == "/api/assortment" -> respondJson(exchange, 200, data("assortment.json"))
            path == "/api/account/navigation" -> respondJson(exchange, 200, data("account-navigation.json"))
            path == "/api/stores" -> respondJson(exchange, 200, stores(query))
            // the deals service wants an API key (any value here); without one it refuses
            path.startsWith("/api/deals/") && exchange.requestHeaders.getFirst("x-api-key").isNullOrEmpty() ->
                respondJson(exchange, 401, buildJsonObject { put("errorMessage", "no API key") })
            path == "/api/deals/campaigns" -> respondJson(exchange, 200, data("deals-campaigns.json"))
            path.startsWith("/api/deals/campaigns/") -> {
                val id = path.removePrefix("/api/deals/campaigns/")
                val campaign = data("deals-campaigns.json").jsonObject["items"]!!.jsonArray
                    .firstOrNull { it.jsonObject["id"]?.jsonPrimitive?.content == id }
                if (campaign == null) respondJson(exchange, 404, buildJsonObject { put("errorMessage", "no campaign $id") })
                else respondJson(exchange, 200, campaign)
            }
            path == "/api/brafitting/config" -> respondJson(exchange, 200, data("bra-fitting-config.json"))
            path == "/api/brafitting/recommendation" -> respondJson(exchange, 200, braRecommendation(query))
            path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") -> {
                val type = if (path.endsWith(".png")) "png" else "jpg"
                respond(exchange, 200, "image/" + if (type == "png") "png" else "jpeg", placeholderImage(type))
            }
            path.endsWith(".pdf") -> respond(exchange, 200, "application/pdf", placeholderPdf(path).toByteArray())
            method == "GET" || method == "HEAD" -> respond(exchange, 200, "text/html; charset=utf-8", page(rawPath))
            else -> respondJson(exchange, 405, buildJsonObject { put("errorMessage", "$method $rawPath is not served") })
        }
    }

    // ---------------------------------------------------------------- product GraphQL

    private fun graphQl(method: String, body: String, query: Map<String, String>): JsonElement {
        val request = if (method == "POST") Json.parseToJsonElement(body).jsonObject
        else JsonObject(buildMap {
            query["query"]?.let { put("query", JsonPrimitive(it)) }
            query["variables"]?.let { put("variables", Json.parseToJsonElement(it)) }
        })
        val document = GraphQlParser(request["query"]!!.jsonPrimitive.content).parse()
        val variables = (request["variables"] as? JsonObject).orEmpty()
        val executor = GraphQlExecutor(
            document, variables, typeNames,
            resolveRoot = { field, args -> if (field == "product") (args["productId"] as? String)?.let(::product) else null },
            resolveReference = ::product,
        )
        val data = executor.execute()
        return buildJsonObject {
            if (executor.errors.isEmpty()) put("data", data)
            else {
                put("data", JsonPrimitive(null as String?))
                put("errors", buildJsonArray { executor.errors.forEach { add(buildJsonObject { put("message", it) }) } })
            }
        }
    }

    // ---------------------------------------------------------------- basket and wishlist

    private fun basket(tenant: String): JsonElement {
        val items = synchronized(baskets) { baskets.getOrPut(tenant) { linkedMapOf() }.toMap() }
        return buildJsonObject {
            put("basketItems", buildJsonArray {
                items.forEach { (id, amount) -> add(buildJsonObject { put("articleId", id); put("amount", amount) }) }
            })
        }
    }

    private fun addToBasket(exchange: HttpExchange, tenant: String, body: String) {
        val payload = Json.parseToJsonElement(body).jsonObject
        val id = payload["articleId"]!!.jsonPrimitive.content
        val product = product(id)
            ?: return respondJson(exchange, 400, buildJsonObject { put("errorMessage", "Unknown article $id") })
        val stock = product["stock"]?.jsonObject?.get("stock")?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0
        val maxAmount = product["maxBasketAmount"]?.jsonPrimitive?.content?.toIntOrNull() ?: Int.MAX_VALUE
        val error = synchronized(baskets) {
            val basket = baskets.getOrPut(tenant) { linkedMapOf() }
            val amount = basket[id] ?: 0
            when {
                stock <= amount -> "ERROR_MESSAGE_OUTOFSTOCK_OUTOFSTOCK"
                amount >= maxAmount -> "Dieser Artikel liegt bereits in deinem Warenkorb (höchstens $maxAmount Stück)."
                else -> { basket[id] = amount + 1; null }
            }
        }
        if (error != null) respondJson(exchange, 400, buildJsonObject { put("errorMessage", error) })
        else respondJson(exchange, 200, basket(tenant))
    }

    private fun wishlist(tenant: String): JsonElement {
        val ids = synchronized(wishlists) { wishlists.getOrPut(tenant) { mutableListOf() }.toList() }
        return buildJsonObject {
            put("wishlistItems", buildJsonArray {
                ids.forEach { id ->
                    add(buildJsonObject {
                        put("articleId", id)
                        put("parentId", product(id)?.get("parentId")?.jsonPrimitive?.contentOrNull.orEmpty())
                    })
                }
            })
        }
    }

    // ---------------------------------------------------------------- search, stores, bra fitting

    /** Sections of the suggestion data whose entries contain the term, case-insensitively. */
    private fun suggestions(term: String): JsonElement {
        val t = term.trim().lowercase()
        val sections = data("search-suggestions.json").jsonObject["sections"]!!.jsonArray.map { section ->
            val items = section.jsonObject["items"]!!.jsonArray.filter { item ->
                val o = item.jsonObject
                t.isNotEmpty() && listOf("label", "name", "brand").any { k -> o[k]?.jsonPrimitive?.contentOrNull?.lowercase()?.contains(t) == true }
            }
            JsonObject(section.jsonObject + ("items" to JsonArray(items)))
        }.filter { it["items"]!!.jsonArray.isNotEmpty() }
        return buildJsonObject { put("sections", JsonArray(sections)) }
    }

    /** The stores, narrowed to a city or postcode when the request names one (`?q=`). */
    private fun stores(query: Map<String, String>): JsonElement {
        val all = data("stores.json").jsonObject["shopDetails"]!!.jsonArray
        val q = query["q"]?.lowercase()
        val list = if (q.isNullOrBlank()) all else JsonArray(all.filter { s ->
            listOf("addressCity", "addressPostcode", "name").any { k -> s.jsonObject[k]?.jsonPrimitive?.contentOrNull?.lowercase()?.contains(q) == true }
        })
        return buildJsonObject { put("shopDetails", list) }
    }

    /**
     * The fitting size from the measured one: a tight band goes one underbust size up, a wide band
     * one down; a tight cup one cup size up, a wide cup one down (band and cup lists from the config).
     */
    private fun braRecommendation(query: Map<String, String>): JsonElement {
        val config = data("bra-fitting-config.json").jsonObject
        val cups = config["cupSizes"]!!.jsonArray.map { it.jsonPrimitive.content }
        val bands = config["underbustSizes"]!!.jsonArray.map { it.jsonPrimitive.content }
        val categories = config["categories"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }
        fun step(fit: String?) = when (fit) { "tight" -> 1; "wide" -> -1; else -> 0 }
        fun move(list: List<String>, value: String, by: Int): String? {
            val i = list.indexOf(value)
            return if (i < 0) null else list.getOrNull(i + by)
        }
        val band = query["underbustSize"].orEmpty()
        val cup = query["cupSize"].orEmpty()
        val category = query["category"].orEmpty()
        val newBand = move(bands, band, step(query["underbustFit"]))
        val newCup = move(cups, cup, step(query["cupFit"]))
        val known = newBand != null && newCup != null
        return buildJsonObject {
            put("underbustSize", newBand ?: band)
            put("cupSize", newCup ?: cup)
            put("recommendation", if (known) "$newBand$newCup" else "Keine Empfehlung für $band$cup")
            put("additionalInfo", if (newBand == band && newCup == cup) "Deine Größe passt." else "Wir empfehlen eine andere Größe als $band$cup.")
            put("hasAvailableProducts", known && category in categories)
            // relative to the tenant's web base URL, which the guide puts before it
            put("shopPath", "bh/$category?size=${newBand ?: band}${newCup ?: cup}")
        }
    }

    // ---------------------------------------------------------------- files and pages

    private fun placeholderImage(format: String): ByteArray {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, 0xDDDDDD)
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** A one-page PDF whose text names the requested path. */
    private fun placeholderPdf(path: String): String {
        val text = path.replace("(", "").replace(")", "").replace("\\", "")
        val stream = "BT /F1 12 Tf 20 100 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }

    private fun page(path: String): String {
        val safe = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$safe</title></head>" +
            "<body><h1>Shop page</h1><p>$safe</p></body></html>"
    }

    // ---------------------------------------------------------------- HTTP helpers

    private fun queryParams(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun json(element: JsonElement) = Json.encodeToString(JsonElement.serializer(), element)

    private fun respondJson(exchange: HttpExchange, status: Int, element: JsonElement) =
        respond(exchange, status, "application/json; charset=utf-8", json(element))

    private fun respond(exchange: HttpExchange, status: Int, contentType: String, body: String) =
        respond(exchange, status, contentType, body.toByteArray())

    private fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}
