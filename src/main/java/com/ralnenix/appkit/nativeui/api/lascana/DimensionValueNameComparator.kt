/*
 * Compares size labels by running a fixed list of strategies on both strings, where each strategy
 * returns null unless it applies to both, and taking the first non-null result. If none applies,
 * plain string comparison decides. The combined-size and price strategies split their inputs and
 * call the shared compare again on the parts, so numeric parts rank as integers. The class
 * instance and the companion object give the same ordering, because the instance method only
 * delegates.
 */
package com.ralnenix.appkit.nativeui.api.lascana

class DimensionValueNameComparator : Comparator<String> {

    override fun compare(
        o1: String,
        o2: String
    ): Int {
        return DimensionValueNameComparator.compare(o1, o2)
    }

    /*
     * Logical comparison of size names. It tries, in order: US sizes (XS to XXL), integers,
     * combined sizes (e. g. 38-40), cup sizes, bra sizes (e. g. 75B, Cup B 75, 75 Cup B),
     * prices and leading numbers, and falls back to plain string comparison.
     */
    companion object {
        /**
         * The list order sets the rank, and a label matches only if it is exactly equal to an
         * entry, so case must match.
         */
        val usSizes = listOf("XS", "S", "M", "L", "XL", "XXL")
        val combinedSizeRegex = "(\\d+)[-/](\\d+)".toRegex()
        /**
         * Rank follows list position: AA is 0, A is 1 and B is 2, so AA sorts before A, and ZZ and
         * ZZZ sort after Z.
         */
        val cupSizes = listOf("AA") + ('A'..'Z').map { "$it" } + listOf("ZZ", "ZZZ")
        /**
         * Matches a number, optionally with a decimal part, followed by whitespace and one more
         * token, such as "19.99 EUR".
         */
        val priceRegex = """(\d+(?:\.\d+)?)\s+\S+""".toRegex()
        val euBraSizeRegex = """(?<width>\d{2,3})(?<cup>[A-Z]{1,3})""".toRegex()
        val prefixedCupFirstSizeRegex = """Cup\s+(?<cup>[A-Z]{1,3})\s+(?<width>\d{2,3})""".toRegex()
        val prefixedWidthFirstSizeRegex =
            """(?<width>\d{2,3})\s+Cup\s+(?<cup>[A-Z]{1,3})""".toRegex()

        /**
         * The result is the difference of list positions, for example S against XL gives 1 - 4 =
         * -3.
         */
        private fun String.tryCompareByUsSizeCategory(other: String): Int? {
            fun String.usIndex(): String? = usSizes.firstOrNull { it == this }

            val thisIndex = usIndex()
            val otherIndex = other.usIndex()

            return if (thisIndex != null && otherIndex != null) {
                usSizes.indexOf(thisIndex) - usSizes.indexOf(otherIndex)
            } else {
                null
            }
        }

        private fun String.tryCompareAsNumerics(other: String): Int? {
            val thisNumber = this.toIntOrNull()
            val otherNumber = other.toIntOrNull()
            return if (thisNumber != null && otherNumber != null) {
                thisNumber - otherNumber
            } else {
                null
            }
        }

        /**
         * The start numbers are compared first and the end numbers only break ties: "38-40"
         * against "38-42" gives equal starts, then 40 - 42 = -2.
         */
        private fun String.tryCompareAsCombinedSizes(other: String): Int? {
            val thisMatchResult = combinedSizeRegex.matchEntire(this)
            val otherMatchResult = combinedSizeRegex.matchEntire(other)

            return if (thisMatchResult != null && otherMatchResult != null) {
                val thisStart: String = thisMatchResult.groupValues[1]
                val otherStart: String = otherMatchResult.groupValues[1]
                val thisEnd: String = thisMatchResult.groupValues[2]
                val otherEnd: String = otherMatchResult.groupValues[2]

                val startsComparison = compare(thisStart, otherStart)
                if (startsComparison != 0) {
                    startsComparison
                } else {
                    compare(thisEnd, otherEnd)
                }
            } else {
                null
            }
        }

        private fun String.tryCompareByCupSizes(other: String): Int? {
            // The "Cup" prefix is optional, so "Cup AA" against "B" compares AA with B and gives 0
            // - 2 = -2.
            val thisSize = removePrefix("Cup").trim()
            val otherSize = other.removePrefix("Cup").trim()
            return if (thisSize in cupSizes && otherSize in cupSizes) {
                cupSizes.indexOf(thisSize) - cupSizes.indexOf(otherSize)
            } else {
                null
            }
        }

        private fun String.tryCompareAsPrices(other: String): Int? {
            val thisMatchResult = priceRegex.matchEntire(this)
            val otherMatchResult = priceRegex.matchEntire(other)
            return if (thisMatchResult != null && otherMatchResult != null) {
                val thisPrice = thisMatchResult.groupValues[1]
                val otherPrice = otherMatchResult.groupValues[1]
                // This goes through compare again, so "10 EUR" against "9 EUR" compares 10 with 9
                // as integers and gives 1.
                compare(thisPrice, otherPrice)
            } else {
                null
            }
        }

        /**
         * Both strings must match the same regex. Cup rank decides first and width only breaks
         * ties: "75B" against "80B" gives -5, and "80A" against "75B" gives -1.
         */
        private fun Pair<String, String>.tryCompareAsBraSizesByRegex(regex: Regex): Int? {
            val (thisMatchResult, otherMatchResult) = listOf(first, second).map {
                regex.matchEntire(it)
            }

            return if (thisMatchResult != null && otherMatchResult != null) {
                val (thisCup, otherCup) = listOf(thisMatchResult, otherMatchResult).map {
                    it.groups["cup"]!!.value
                }
                val (thisWidth, otherWidth) = listOf(thisMatchResult, otherMatchResult).map {
                    it.groups["width"]!!.value
                }
                val thisSize = thisCup.removePrefix("Cup").trim()
                val otherSize = otherCup.removePrefix("Cup").trim()
                val cupComparison = if (thisSize in cupSizes && otherSize in cupSizes) {
                    cupSizes.indexOf(thisSize) - cupSizes.indexOf(otherSize)
                } else {
                    null
                }
                when (cupComparison) {
                    null -> null
                    0 -> {
                        if (thisWidth.toIntOrNull() != null && otherWidth.toIntOrNull() != null) {
                            thisWidth.toInt() - otherWidth.toInt()
                        } else {
                            null
                        }
                    }
                    else -> cupComparison
                }
            } else {
                null
            }
        }

        private fun Pair<String, String>.tryCompareAsBraSizes(): Int? {
            val regexes =
                listOf(euBraSizeRegex, prefixedCupFirstSizeRegex, prefixedWidthFirstSizeRegex)
            // Each regex is tried in turn. Mixed formats, such as "75B" against "Cup B 75", match
            // no single regex, so the result is null.
            return regexes.firstNotNullOfOrNull { tryCompareAsBraSizesByRegex(it) }
        }

        fun compare(
            a: String,
            b: String
        ): Int {
            // Order matters, because labels such as S, M and L are also cup letters, and the US
            // ranking is tried before the cup ranking.
            val comparisonStrategies = listOf<String.(String) -> Int?>(
                { tryCompareByUsSizeCategory(it) },
                { tryCompareAsNumerics(it) },
                { tryCompareAsCombinedSizes(it) },
                { tryCompareByCupSizes(it) },
                { (this to it).tryCompareAsBraSizes() },
                { tryCompareAsPrices(it) },
                { /* compare by leading numeric substrings */
                    val thisLeadingNumber = takeWhile { c -> c.isDigit() }.toIntOrNull()
                    val otherLeadingNumber = it.takeWhile { c -> c.isDigit() }.toIntOrNull()
                    // Equal leading numbers give null, so the plain string comparison decides. For
                    // example, "12abc" against "3xyz" gives 12 - 3 = 9.
                    if (thisLeadingNumber != null && otherLeadingNumber != null &&
                        thisLeadingNumber != otherLeadingNumber
                    ) {
                        thisLeadingNumber - otherLeadingNumber
                    } else null
                }
            )
            for (strategy in comparisonStrategies) {
                val result = a.strategy(b)
                if (result != null) return result
            }
            // This is case-sensitive lexicographic order and is used only when no strategy
            // applied.
            return a.compareTo(b)
        }
    }
}
