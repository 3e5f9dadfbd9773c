/*
 * Holds a cookie's name, value, domain and optional expiry, compares cookies on all four, and
 * renders one as a Set-Cookie-style string with a fixed root path.
 */
package com.ralnenix.blossom.base.network

class Cookie(private val name: String, private val value: String, val domain: String, val expires: Long? = null) {

    companion object {
        private const val COOKIE_PATH = "/"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (domain != other.domain) return false
        if (expires != other.expires) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + domain.hashCode()
        // A null expiry hashes as 0, which keeps the hash consistent with equals.
        result = 31 * result + (expires?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null expiry omits the attribute, so name a, value b, expires 60 and domain example.com
        // give "a=b; Max-Age=60; Domain=example.com; Path=/".
        val expiresPart = if (expires == null) "" else " Max-Age=$expires;"
        return "$name=$value;$expiresPart Domain=$domain; Path=$COOKIE_PATH"
    }
}
