package com.ralnenix.blossom.ui.theme

import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * Holder for the theme's asset sets; it declares no state of its own, so each nested class is
 * built on its own, e.g. SunshineAssets.Pdp(). Nested classes are not inner, so they need no
 * SunshineAssets instance.
 */
class SunshineAssets {

    // Certification and sustainability label assets; each one defaults to its bundled drawable.
    class Pdp(
        val bioBaumwolle: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bio_baumwolle),
        val bioReSustainableTextilesStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bio_re_sustainable_textiles_standard),
        val bluesignProduct: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_bluesign_product),
        val cottonMadeInAfrica: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_cotton_made_in_africa),
        val derBlaueEngel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_der_blaue_engel),
        val downpass: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_downpass),
        val econyl: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_econyl),
        val euEcolabel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_eu_ecolabel),
        val fairtradeCotton: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_fairtrade_cotton),
        val globalOrganicTextileStandardMadeWithOrganicMaterials: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_global_organic_textile_standard_made_with_organic_materials),
        val globalOrganicTextileStandardOrganic: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_global_organic_textile_standard_organic),
        val goodCashmereStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_good_cashmere_standard),
        val grsGlobalStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_grs_global_standard),
        val gruenerKnopf: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_gruener_knopf),
        val leatherWorkingGroup: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_leather_working_group),
        val lenzingEcovero: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_lenzing_ecovero),
        val madeInGreenByOkeoTex: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_made_in_green_by_okeo_tex),
        val nachhaltigeViskose: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_nachhaltige_viskose),
        val naturtextilIvnZertifiziertBest: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_naturtextil_ivn_zertifiziert_best),
        val nordicSwanEcolabel: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_nordic_swan_ecolabel),
        val oekoTexOrganicCotton: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_oeko_tex_organic_cotton),
        val organicContentStandardOcs100: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_organic_content_standard_ocs100),
        val organicContentStandardOcsBlended: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_organic_content_standard_ocs_blended),
        val recyceltesMaterial: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recyceltes_material),
        val recycledClaimStandardRcs100: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recycled_claim_standard_rcs100),
        val recycledClaimStandardRcsBlended: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_recycled_claim_standard_rcs_blended),
        val reponsibleDownStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_reponsible_down_standard),
        val repreveUnifiInc: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_repreve_unifi_inc),
        val responsibleWoolStandard: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_responsible_wool_standard),
        val seaqual: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_seaqual),
        val spinnova: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_spinnova),
        val tencelLyocell: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_lyocell),
        val tencelMitRefibraTechnologie: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_mit_refibra_technologie),
        val tencelModal: AssetDefinition = AssetDefinition.Drawable(R.drawable.pdp_tencel_modal),
    )
}
