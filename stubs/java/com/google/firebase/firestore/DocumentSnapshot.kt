// Stand-in for Cloud Firestore (firebase-firestore is not served here): one document's fields.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(private val data: Map<String, Any?>) {
    fun get(field: String): Any? = data[field]

    fun getString(field: String): String? = data[field] as? String

    fun getBoolean(field: String): Boolean? = data[field] as? Boolean
}
