/*
 * Asks whether the login button is enabled for a possibly null URL.
 */
package com.ralnenix.blossom.loginbutton

interface LoginButton {
    fun isEnabledFor(url: String?): Boolean
}
