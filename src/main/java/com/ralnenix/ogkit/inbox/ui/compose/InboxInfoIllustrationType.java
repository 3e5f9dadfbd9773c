/*
 * Three illustration kinds for inbox info content: error, empty and push.
 */
package com.ralnenix.ogkit.inbox.ui.compose;

public enum InboxInfoIllustrationType {
    ERROR,
    EMPTY,
    PUSH;

    InboxInfoIllustrationType() {
    }
}
