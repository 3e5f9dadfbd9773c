/*
 * Post-processor over assortment entry lists, holding processors typed by the nested Processor
 * interface.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.base.util.PostProcessor

class AssortmentPostProcessor(
    val processors: List<Processor>
) : PostProcessor<List<ApiAssortmentEntry>> {
    interface Processor : PostProcessor.Processor<List<ApiAssortmentEntry>>
}
