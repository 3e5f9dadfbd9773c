/*
 * Lists the sustainability seals a product carries and puts each seal under one of six categories.
 * The seal list keeps whatever order the caller built it in, while both enums fix an order by
 * declaration.
 */
package com.ralnenix.appkit.nativeui.model.domain

/**
 * seals may be empty or hold the same seal twice; the data class compares the lists element by
 * element, in order.
 */
data class ArticleStandards(val seals: List<Seal>) {

    /**
     * Ordinals run from OrganicMaterials (0) to SupportingSocialInitiatives (5), so sorting
     * categories by ordinal follows this order.
     */
    enum class Category {
        OrganicMaterials,
        RecycledMaterials,
        AnimalWelfare,
        ResponsiblySourcedMaterials,
        ImprovedProduction,
        SupportingSocialInitiatives,
    }

    /**
     * A sustainability seal and the category it counts for. The seals are listed category by
     * category, in the order the product page lists them.
     */
    enum class Seal(val category: Category) {
        /**
         * Sorting by ordinal restores page order: [Econyl, Ivn] becomes [Ivn, Econyl], since Ivn
         * is 3 and Econyl is 12.
         */
        GotsOrganic(Category.OrganicMaterials),
        Ocs100(Category.OrganicMaterials),
        OcsBlended(Category.OrganicMaterials),
        Ivn(Category.OrganicMaterials),
        BioRe(Category.OrganicMaterials),
        OekoTex(Category.OrganicMaterials),
        OrganicCotton(Category.OrganicMaterials),
        GotsMadeWithOrganic(Category.OrganicMaterials),
        Grs(Category.RecycledMaterials),
        Rcs100(Category.RecycledMaterials),
        RcsBlended(Category.RecycledMaterials),
        Repreve(Category.RecycledMaterials),
        Econyl(Category.RecycledMaterials),
        Seaqual(Category.RecycledMaterials),
        Refibra(Category.RecycledMaterials),
        RecycledMaterial(Category.RecycledMaterials),
        ResponsibleDown(Category.AnimalWelfare),
        ResponsibleWool(Category.AnimalWelfare),
        Downpass(Category.AnimalWelfare),
        GoodCashmere(Category.AnimalWelfare),
        Ecovero(Category.ResponsiblySourcedMaterials),
        Lyocell(Category.ResponsiblySourcedMaterials),
        Spinnova(Category.ResponsiblySourcedMaterials),
        Modal(Category.ResponsiblySourcedMaterials),
        SustainableViscose(Category.ResponsiblySourcedMaterials),
        MadeInGreen(Category.ImprovedProduction),
        BluesignProduct(Category.ImprovedProduction),
        GruenerKnopf(Category.ImprovedProduction),
        LeatherWorkingGroup(Category.ImprovedProduction),
        EUEcolabel(Category.ImprovedProduction),
        BlauerEngel(Category.ImprovedProduction),
        NordicSwan(Category.ImprovedProduction),
        CottonMadeInAfrica(Category.SupportingSocialInitiatives),
        FairtradeCotton(Category.SupportingSocialInitiatives);

        /**
         * Empty, but it gives Seal.Companion as a receiver for extension functions.
         */
        companion object
    }
}
