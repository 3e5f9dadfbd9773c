// Local stand-in for the shop's servers (see StubServer.kt): a small GraphQL executor for the
// product GraphQL backend. It parses the query document the app sends (operation, fragments,
// aliases, arguments, @skip/@include) and answers exactly the fields the query selects from the
// objects of the products data file.
package stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal sealed interface Selection
internal data class Field(
    val alias: String?,
    val name: String,
    val args: Map<String, Any?>,
    val directives: List<Pair<String, Map<String, Any?>>>,
    val selections: List<Selection>?,
) : Selection {
    /**
     * Response key, which is the alias when one is given and otherwise the name; collect merges
     * fields with equal keys, so "a: id" and "id" stay apart.
     */
    val key get() = alias ?: name
}
internal data class Spread(val fragment: String, val directives: List<Pair<String, Map<String, Any?>>>) : Selection
internal data class Inline(val typeCondition: String?, val directives: List<Pair<String, Map<String, Any?>>>, val selections: List<Selection>) : Selection
/**
 * Marks a "$name" argument, which the executor replaces with the request's variable when resolving
 * arguments.
 */
internal data class Variable(val name: String)

/**
 * Holds one operation's selections and each fragment by name, paired with its type condition; if
 * the text has several operations, parse keeps the last.
 */
internal class Document(val operationName: String?, val operation: List<Selection>, val fragments: Map<String, Pair<String, List<Selection>>>)

/** Parses the subset of GraphQL that client documents use. */
internal class GraphQlParser(private val text: String) {
    private var pos = 0

    fun parse(): Document {
        var operationName: String? = null
        var operation: List<Selection> = emptyList()
        val fragments = mutableMapOf<String, Pair<String, List<Selection>>>()
        while (peek() != null) {
            // A bare "{" is an anonymous query; peek does not consume it, so selectionSet still
            // finds its brace.
            when (val word = if (peek() == "{") "query" else name()) {
                "query", "mutation" -> {
                    if (peek() != "{" && peek() != "(") operationName = name()
                    // Variable definitions are skipped whole, so defaults declared there have no
                    // effect and an unsent variable resolves to null.
                    if (peek() == "(") skipBalanced("(", ")")
                    directives()
                    operation = selectionSet()
                }
                "fragment" -> {
                    val fragmentName = name()
                    expect("on")
                    val type = name()
                    directives()
                    fragments[fragmentName] = type to selectionSet()
                }
                else -> error("unexpected '$word'")
            }
        }
        return Document(operationName, operation, fragments)
    }

    private fun selectionSet(): List<Selection> {
        expect("{")
        val list = mutableListOf<Selection>()
        while (peek() != "}") {
            if (peek() == "...") {
                next()
                // After "...", a following "on", "{" or "@" starts an inline fragment and anything
                // else is a fragment name: "... on Product { id }" gives Inline("Product"),
                // "...Core" gives Spread("Core").
                if (peek() == "on" || peek() == "{" || peek() == "@") {
                    val type = if (peek() == "on") { next(); name() } else null
                    list += Inline(type, directives(), selectionSet())
                } else {
                    list += Spread(name(), directives())
                }
            } else {
                var fieldName = name()
                var alias: String? = null
                // For "p: product(id: 1)" the first name read becomes the alias p, and the second
                // becomes the field name product.
                if (peek() == ":") { next(); alias = fieldName; fieldName = name() }
                val args = if (peek() == "(") arguments() else emptyMap()
                val directives = directives()
                val sub = if (peek() == "{") selectionSet() else null
                list += Field(alias, fieldName, args, directives, sub)
            }
        }
        expect("}")
        return list
    }

    private fun arguments(): Map<String, Any?> {
        expect("(")
        val map = linkedMapOf<String, Any?>()
        while (peek() != ")") {
            val key = name()
            expect(":")
            map[key] = value()
        }
        expect(")")
        return map
    }

    private fun directives(): List<Pair<String, Map<String, Any?>>> {
        val list = mutableListOf<Pair<String, Map<String, Any?>>>()
        while (peek() == "@") {
            next()
            val n = name()
            list += n to (if (peek() == "(") arguments() else emptyMap())
        }
        return list
    }

    /**
     * Quoted text loses its quotes but keeps backslash escapes as written, and numbers become
     * Double ("3" gives 3.0, an unparsable one gives null). Lists and objects recurse up to their
     * closing bracket, and any other bare word stays a String.
     */
    private fun value(): Any? {
        val t = next()
        return when {
            t == "$" -> Variable(name())
            t == "[" -> buildList { while (peek() != "]") add(value()); next() }
            t == "{" -> buildMap { while (peek() != "}") { val k = name(); expect(":"); put(k, value()) }; next() }
            t.startsWith("\"") -> t.substring(1, t.length - 1)
            t == "true" -> true
            t == "false" -> false
            t == "null" -> null
            t.first().isDigit() || t.first() == '-' -> t.toDoubleOrNull()
            else -> t // enum value
        }
    }

    /**
     * Depth starts at 0, so the first token must be the opening one; for "($id: ID!)" depth rises
     * to 1 and the loop ends on the matching ")".
     */
    private fun skipBalanced(open: String, close: String) {
        var depth = 0
        do {
            val t = next()
            if (t == open) depth++ else if (t == close) depth--
        } while (depth > 0)
    }

    private fun expect(token: String) {
        val t = next()
        require(t == token) { "expected '$token' but found '$t' at $pos" }
    }

    private fun name(): String = next()

    private var lookahead: String? = null
    private fun peek(): String? {
        if (lookahead == null) lookahead = token()
        return lookahead
    }

    private fun next(): String = peek().also { lookahead = null } ?: error("unexpected end of document")

    /**
     * Commas count as whitespace and "#" skips to the end of the line; null means the text is used
     * up.
     */
    private fun token(): String? {
        while (pos < text.length && (text[pos].isWhitespace() || text[pos] == ',' || text[pos] == '#')) {
            if (text[pos] == '#') while (pos < text.length && text[pos] != '\n') pos++ else pos++
        }
        if (pos >= text.length) return null
        val start = pos
        val c = text[pos]
        return when {
            text.startsWith("...", pos) -> { pos += 3; "..." }
            c == '"' -> {
                pos++
                while (text[pos] != '"') { if (text[pos] == '\\') pos++; pos++ }
                pos++
                text.substring(start, pos)
            }
            // Names and numbers share this rule: "-" may only start a token and "." only continue
            // one, so "-1.5" is one token, while "$id" yields "$" and then "id".
            c.isLetterOrDigit() || c == '_' || c == '-' -> {
                pos++
                while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_' || text[pos] == '.')) pos++
                text.substring(start, pos)
            }
            else -> { pos++; c.toString() }
        }
    }
}

/**
 * Runs a parsed document against [root] (the Query object's fields, resolved by [resolveRoot]).
 * A string value where the query selects an object is a reference to another object of the data
 * (a product id); [resolveReference] turns it into that object.
 */
internal class GraphQlExecutor(
    private val document: Document,
    private val variables: Map<String, JsonElement>,
    private val typeNames: Map<String, String>,
    private val resolveRoot: (field: String, args: Map<String, Any?>) -> JsonElement?,
    private val resolveReference: (String) -> JsonObject?,
) {
    /**
     * Filled by execute, one message per root field whose resolver answered null; that key then
     * holds null.
     */
    val errors = mutableListOf<String>()

    fun execute(): JsonElement {
        val fields = collect(document.operation, "Query")
        return JsonObject(fields.mapValues { (_, group) ->
            val field = group.first()
            val args = args(field)
            val value = resolveRoot(field.name, args)
            if (value == null || value is JsonNull) {
                errors += "${field.name}(${args.values.joinToString()}) not found"
                JsonNull
            } else complete(value, group, typeNames[field.name] ?: "Query")
        })
    }

    /** Fields of a selection set by response key, fragments expanded, same keys merged. */
    private fun collect(selections: List<Selection>, typeName: String): Map<String, List<Field>> {
        val out = linkedMapOf<String, MutableList<Field>>()
        fun walk(list: List<Selection>) {
            for (s in list) when (s) {
                is Field -> if (included(s.directives)) out.getOrPut(s.key) { mutableListOf() } += s
                is Spread -> if (included(s.directives)) {
                    val (type, sel) = document.fragments[s.fragment] ?: error("unknown fragment ${s.fragment}")
                    // A fragment's selections join the set only when its type condition names the
                    // current type or the type name is empty.
                    if (applies(type, typeName)) walk(sel)
                }
                is Inline -> if (included(s.directives) && (s.typeCondition == null || applies(s.typeCondition, typeName))) walk(s.selections)
            }
        }
        walk(selections)
        return out
    }

    private fun applies(condition: String, typeName: String) = condition == typeName || typeName.isEmpty()

    private fun included(directives: List<Pair<String, Map<String, Any?>>>): Boolean = directives.all { (name, args) ->
        val flag = resolve(args["if"]) == true
        when (name) {
            "skip" -> !flag
            "include" -> flag
            else -> true
        }
    }

    private fun args(field: Field): Map<String, Any?> = field.args.mapValues { resolve(it.value) }

    /**
     * A string variable stays a String even when it reads "true", since isString is tested first;
     * true/false become Boolean and numbers Double ({"n": 3} gives 3.0); objects, arrays and
     * unknown variables give null.
     */
    private fun resolve(value: Any?): Any? = when (value) {
        is Variable -> variables[value.name]?.let { el ->
            val p = el as? JsonPrimitive
            when {
                p == null || p is JsonNull -> null
                p.isString -> p.content
                p.booleanOrNull != null -> p.booleanOrNull
                else -> p.content.toDoubleOrNull()
            }
        }
        else -> value
    }

    private fun complete(value: JsonElement, group: List<Field>, typeName: String): JsonElement {
        val subSelections = group.flatMap { it.selections.orEmpty() }
        // A value is a leaf unless some field in the group has a sub-selection, and a leaf goes
        // back as stored, even an object.
        if (group.all { it.selections == null }) return value
        // Arrays complete each element against the same fields; a primitive under a selection is
        // looked up with resolveReference and completed as Product, or becomes null when nothing
        // is found.
        return when (value) {
            is JsonNull -> JsonNull
            is JsonArray -> JsonArray(value.map { complete(it, group, typeName) })
            is JsonPrimitive -> resolveReference(value.content)?.let { complete(it, group, "Product") } ?: JsonNull
            is JsonObject -> {
                // A __typename in the data overrides the expected type and decides which fragments
                // apply below it.
                val type = (value["__typename"] as? JsonPrimitive)?.contentOrNull ?: typeName
                JsonObject(collect(subSelections, type).mapValues { (_, fields) ->
                    val f = fields.first()
                    if (f.name == "__typename") JsonPrimitive(type)
                    else {
                        var v: JsonElement = value[f.name] ?: JsonNull
                        val args = args(f)
                        // a list field with arguments answers the elements that match them
                        if (v is JsonArray && args.isNotEmpty()) v = JsonArray(v.filter { e -> matches(e, args) })
                        // The child type comes from typeNames by field name, else the capitalized
                        // name: "variants" gives "Variants".
                        complete(v, fields, typeNames[f.name] ?: f.name.replaceFirstChar { it.uppercase() })
                    }
                })
            }
        }
    }

    /**
     * A non-object element always matches, as does an argument whose key the element lacks; a key
     * holding an object or array makes jsonPrimitive throw.
     */
    private fun matches(element: JsonElement, args: Map<String, Any?>): Boolean {
        val obj = element as? JsonObject ?: return true
        return args.all { (k, v) ->
            val have = obj[k]?.jsonPrimitive ?: return@all true
            // Booleans compare as booleans and Doubles numerically, so a stored "2" matches 2.0;
            // other values compare as text. With {size: "M"}, {"size":"M"} and {} stay, while
            // {"size":"L"} is dropped.
            when (v) {
                is Boolean -> have.booleanOrNull == v
                is Double -> have.content.toDoubleOrNull() == v
                else -> have.contentOrNull == v?.toString()
            }
        }
    }
}
