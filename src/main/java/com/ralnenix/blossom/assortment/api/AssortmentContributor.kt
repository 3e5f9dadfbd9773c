package com.ralnenix.blossom.assortment.api

import kotlinx.coroutines.flow.Flow

interface AssortmentContributor {
  val priority: Int
  /**
   * The entries this contributor adds to the assortment.
   */
  val assortment: Flow<Collection<ApiAssortmentEntry>>
}
