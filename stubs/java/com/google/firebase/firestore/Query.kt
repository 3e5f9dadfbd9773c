// Stand-in for Cloud Firestore (firebase-firestore is not served here): a query, and the
// collection it reads; with no database behind it, it holds no documents.
package com.google.firebase.firestore

open class Query internal constructor(val path: String) {
    internal fun currentSnapshot(): QuerySnapshot = QuerySnapshot(emptyList())
}

class CollectionReference internal constructor(path: String) : Query(path)
