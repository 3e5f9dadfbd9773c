/*
 * Holds a product's details: article number, description, untyped bullet-point and document lists,
 * an attributes table, distributing companies and article standards that may be null. The table
 * holds titled sections, and each section holds entries of one key with several string values.
 * Section and Entry override hashCode and toString to put title or key first. Their equals is
 * still the generated one that compares every field.
 */
package com.ralnenix.appkit.nativeui.model.domain

data class Information(
    val articleNumber: String,
    val description: String,
    val bulletPoints: List<*>,
    val attributesTable: AttributesTable,
    val distributingCompanies: List<DistributingCompany>,
    val documents: List<*>,
    val articleStandards: ArticleStandards?
) {

    /**
     * Wraps the attribute sections in their list order; an empty list gives an empty table.
     */
    @Suppress("unused")
    data class AttributesTable(
        val sections: List<Section>
    ) {
        @Suppress("unused")
        data class Section(
            val entries: ArrayList<Entry>,
            val title: String
        ) {
            // Title comes first in the hash and the text form
            override fun hashCode(): Int = title.hashCode() * 31 + entries.hashCode()

            override fun toString(): String = "Section(title=$title, entries=$entries)"

            data class Entry(
                val values: ArrayList<String>,
                val key: String
            ) {
                // Key comes first in the hash and the text form
                override fun hashCode(): Int = key.hashCode() * 31 + values.hashCode()

                override fun toString(): String = "Entry(key=$key, values=$values)"
            }
        }
    }

    /**
     * Holds a company's contact details; name and address are required, while email, phone and url
     * may be null.
     */
    @Suppress("unused")
    data class DistributingCompany(
        val name: String,
        val address: String,
        val email: String?,
        val phone: String?,
        val url: String?
    )
}
