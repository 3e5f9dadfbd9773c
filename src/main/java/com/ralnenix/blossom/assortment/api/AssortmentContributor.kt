package com.ralnenix.blossom.assortment.api

import kotlinx.coroutines.flow.Flow

interface AssortmentContributor {
  val priority: Int
  /**
   * A star-projected flow, so consumers must cast the values it emits.
   */
  val assortment: Flow<*>
}
