package app.secrets

/** [value] with [suffix] appended. */
fun suffix(value: String, suffix: String): String = value + suffix
