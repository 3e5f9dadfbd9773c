package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

//Add 'shortcut' as 'controlGroup'
@Serializable
data class SearchShortcut(
    private val shortcut: String
) : Interaction(controlType = "Search", controlId = "AccountShortcut", controlGroup = shortcut)
