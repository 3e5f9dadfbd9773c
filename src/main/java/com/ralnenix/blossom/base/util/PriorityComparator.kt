/*
 * Orders processors by ascending priority, and equal priorities compare as equal.
 */
package com.ralnenix.blossom.base.util

class PriorityComparator : Comparator<PostProcessor.Processor<Any>> {
    override fun compare(first: PostProcessor.Processor<Any>, second: PostProcessor.Processor<Any>): Int =
        compareValues(first.priority, second.priority)
}
