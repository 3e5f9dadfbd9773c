package com.ralnenix.blossom.account

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one when it is null.
val configStateCombiner: suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? = { night, day ->
	when (night)
	{
		// Result is null only when both inputs are null.
		null -> day
		else -> night
	}
}
