package com.ralnenix.ogkit.inbox.ui

import android.net.Uri

class InboxUrls {
    /** Prefix of a message url; the message id follows it. */
    val messageUri: String = "app://inbox/message/"

    val overviewUri: String = "app://inbox"

    companion object {
        @JvmStatic
        fun isMessageUrl(url: String): Boolean {
            val messageUri: Uri = Uri.parse("app://inbox/message")
            val lhs: Uri = Uri.parse(url)

            if (messageUri.scheme != lhs.scheme) {
                return false
            }

            if (messageUri.host != lhs.host) {
                return false
            }

            val lhsPathSegments: List<String> = messageUri.pathSegments
            val rhsPathSegments: List<String> = lhs.pathSegments

            // A shorter path cannot carry the full prefix, and zip would otherwise stop early and
            // accept it.
            if (lhsPathSegments.size > rhsPathSegments.size) {
                return false
            }

            for ((fst, snd) in lhsPathSegments zip rhsPathSegments) {
                if (fst != snd) {
                    return false
                }
            }

            return true
        }
    }
}
