package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

//Suggestions
@Serializable
data object SuggestionTermSelected : Search("Term")
