/*
 * Four named kinds of error; the enum carries no data of its own.
 */
package com.ralnenix.blossom.ui.components.error

enum class ErrorType {
    UPDATE,
    CONNECTION,
    GENERIC,
    DEVICE;
}
