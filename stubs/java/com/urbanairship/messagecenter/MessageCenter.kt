// Stand-in for the Airship SDK's MessageCenter (Airship is not served as a Maven artifact): owns the
// inbox and forwards "show message center" requests to the app's listener.
package com.urbanairship.messagecenter

class MessageCenter private constructor() {

    fun interface OnShowMessageCenterListener {
        /** Returns true when the app showed the message center itself. */
        fun onShowMessageCenter(messageId: String?): Boolean
    }

    val inbox = Inbox()

    @Volatile
    var onShowMessageCenterListener: OnShowMessageCenterListener? = null

    fun showMessageCenter(messageId: String? = null): Boolean =
        onShowMessageCenterListener?.onShowMessageCenter(messageId) ?: false

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}
