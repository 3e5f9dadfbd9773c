/*
 * Three severity levels, from success through warning to error.
 */
package com.ralnenix.blossom.ui.bettertoast

public enum class Status {
    SUCCESS,
    WARNING,
    ERROR,
}
