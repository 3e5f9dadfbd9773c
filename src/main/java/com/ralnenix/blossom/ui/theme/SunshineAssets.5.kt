package com.ralnenix.blossom.ui.theme

import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Groups asset definitions for the Sunshine theme by screen area; it holds no state of its own and
 * serves only as a namespace for the nested types.
 */
public class SunshineAssets {

    /**
     * One AssetDefinition per sustainability label shown on the product detail page. Every
     * property is required and non-null, so adding a label here forces every place that builds Pdp
     * to supply an asset for it. Data-class equality compares all of the assets.
     */
    public data class Pdp(
        val bioBaumwolle: AssetDefinition,
        val bioReSustainableTextilesStandard: AssetDefinition,
        val bluesignProduct: AssetDefinition,
        val cottonMadeInAfrica: AssetDefinition,
        val derBlaueEngel: AssetDefinition,
        val downpass: AssetDefinition,
        val econyl: AssetDefinition,
        val euEcolabel: AssetDefinition,
        val fairtradeCotton: AssetDefinition,
        val globalOrganicTextileStandardMadeWithOrganicMaterials: AssetDefinition,
        val globalOrganicTextileStandardOrganic: AssetDefinition,
        val goodCashmereStandard: AssetDefinition,
        val grsGlobalStandard: AssetDefinition,
        val gruenerKnopf: AssetDefinition,
        val leatherWorkingGroup: AssetDefinition,
        val lenzingEcovero: AssetDefinition,
        val madeInGreenByOkeoTex: AssetDefinition,
        val nachhaltigeViskose: AssetDefinition,
        val naturtextilIvnZertifiziertBest: AssetDefinition,
        val nordicSwanEcolabel: AssetDefinition,
        val oekoTexOrganicCotton: AssetDefinition,
        val organicContentStandardOcs100: AssetDefinition,
        val organicContentStandardOcsBlended: AssetDefinition,
        val recyceltesMaterial: AssetDefinition,
        val recycledClaimStandardRcs100: AssetDefinition,
        val recycledClaimStandardRcsBlended: AssetDefinition,
        val reponsibleDownStandard: AssetDefinition,
        val repreveUnifiInc: AssetDefinition,
        val responsibleWoolStandard: AssetDefinition,
        val seaqual: AssetDefinition,
        val spinnova: AssetDefinition,
        val tencelLyocell: AssetDefinition,
        val tencelMitRefibraTechnologie: AssetDefinition,
        val tencelModal: AssetDefinition
    )
}
