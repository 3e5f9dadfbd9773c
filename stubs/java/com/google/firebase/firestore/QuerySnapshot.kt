// Stand-in for Cloud Firestore (firebase-firestore is not served here): the documents a query
// returned.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
