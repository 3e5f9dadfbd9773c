package com.ralnenix.ogkit.customer

/** The customer's login state as a repository reports it. */
sealed class LoginState {
    class LoggedIn : LoginState()
}
