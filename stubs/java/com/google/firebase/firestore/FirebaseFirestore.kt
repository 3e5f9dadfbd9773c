// Stand-in for Cloud Firestore (firebase-firestore is not served here): the members the app calls.
// There is no database behind it, so every collection answers with no documents.
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp

class FirebaseFirestore private constructor(val app: FirebaseApp) {
    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        /** One instance per app, like the real one. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseFirestore(app) }
        }
    }
}
