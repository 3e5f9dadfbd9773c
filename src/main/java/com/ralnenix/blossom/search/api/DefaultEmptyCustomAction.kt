package com.ralnenix.blossom.search.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DefaultEmptyCustomAction : SearchCustomActionProvider {
  // Each read builds a new flow that emits null, so no custom action is shown.
  override val searchCustomActionFlow: Flow<SearchCustomActionData?>
    get() = flowOf(null)
}
