// Stand-in for the Airship SDK's message center Message (Airship is not served as a Maven
// artifact): one inbox message.
package com.urbanairship.messagecenter

class Message(
    val messageId: String,
    val title: String,
    val bodyUrl: String,
    val sentDateMS: Long,
    val listIconUrl: String? = null,
    val extras: Map<String, String?> = emptyMap(),
    isRead: Boolean = false,
) {
    @Volatile
    var isRead: Boolean = isRead
        internal set

    @Volatile
    var isDeleted: Boolean = false
        internal set

    val sentDate: java.util.Date get() = java.util.Date(sentDateMS)
}
