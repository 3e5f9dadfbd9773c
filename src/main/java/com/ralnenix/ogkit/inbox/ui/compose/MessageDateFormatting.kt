package com.ralnenix.ogkit.inbox.ui.compose

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The date an inbox message row shows, e.g. "05.03.2024". */
fun LocalDateTime.getFormattedTimeString(): String = format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
