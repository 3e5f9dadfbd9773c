// Stand-in for the Cloud Firestore Kotlin extensions (firebase-firestore is not served here):
// the snapshots of a query as a flow.
package com.google.firebase.firestore

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the query's current snapshot, then stays open like a snapshot listener; with no database
 * behind it, no later change arrives.
 */
fun Query.snapshots(): Flow<QuerySnapshot> = flow {
    emit(currentSnapshot())
    awaitCancellation()
}
