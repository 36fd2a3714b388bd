package com.dorrefen.network

import android.net.Uri

/**
 * A request URL put together from a base URL, a path and query parameters; null query values are
 * left out and the others are URL-encoded.
 */
class UrlString private constructor(val url: String) {

    override fun toString(): String = url

    class Builder {

        @set:JvmName("baseUrl")
        var baseUrl: String? = null

        @set:JvmName("path")
        var path: String? = null

        @set:JvmName("queries")
        var queries: Map<String, String?>? = null

        fun setBaseUrl(baseUrl: String?): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setPath(path: String?): Builder {
            this.path = path
            return this
        }

        fun setQueries(queries: Map<String, String?>?): Builder {
            this.queries = queries
            return this
        }

        /**
         * Exactly one slash joins base and path, e.g. "https://a.example/" and "/x" give
         * "https://a.example/x".
         */
        fun build(): UrlString {
            val base = baseUrl.orEmpty()
            val p = path.orEmpty()
            val joined = when {
                base.isEmpty() || p.isEmpty() -> base + p
                base.endsWith("/") && p.startsWith("/") -> base + p.substring(1)
                !base.endsWith("/") && !p.startsWith("/") -> "$base/$p"
                else -> base + p
            }
            val query = queries?.entries
                ?.filter { it.value != null }
                ?.joinToString("&") { Uri.encode(it.key) + "=" + Uri.encode(it.value) }
            val url = when {
                query.isNullOrEmpty() -> joined
                joined.contains("?") -> "$joined&$query"
                else -> "$joined?$query"
            }
            return UrlString(url)
        }
    }
}
