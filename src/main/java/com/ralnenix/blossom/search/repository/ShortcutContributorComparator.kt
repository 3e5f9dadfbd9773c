package com.ralnenix.blossom.search.repository

// All contributors rank equally, so the sort keeps their given order.
internal class ShortcutContributorComparator : Comparator<SearchShortcutContributor> {
    /**
     * Always returns 0; sortedWith is stable, so equal elements keep their input order.
     */
    override fun compare(
        a: SearchShortcutContributor,
        b: SearchShortcutContributor,
    ) = compareValues(0, 0)
}
