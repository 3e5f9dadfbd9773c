/*
 * Holds the string identifiers used by the bra fitting guide screens as public, non-final static
 * ints, grouped by a prefix that names the screen or section (category, cupFit, cup_details,
 * result, sizeSelection, underBustFit, underbust_details). The values rise in the order the fields
 * are declared but are not contiguous, so a new entry cannot be placed by adding one to its
 * neighbour. Because the fields are not final, any code can overwrite them at runtime.
 */
package com.ralnenix.blossom.brafittingguide;

public final class R$string {
    /**
     * Has the same value as app_commit_id in the base package's R$string, so both names resolve to
     * one identifier.
     */
    public static int app_commit_id = 2131951659;
    public static int braFittingGuide_category_button = 2131951686;
    public static int braFittingGuide_category_title = 2131951688;
    public static int braFittingGuide_contentDescription_closeButton = 2131951690;
    public static int braFittingGuide_cupFit_cupFitTitle = 2131951693;
    public static int braFittingGuide_cupFit_title_buttonNextStep = 2131951694;
    /**
     * The cup_details and underbust_details groups each come as loose, tight and well triples of
     * header and text, so a fit state needs both its header and its text entry.
     */
    public static int braFittingGuide_cup_details_header_loose = 2131951695;
    public static int braFittingGuide_cup_details_header_tight = 2131951696;
    public static int braFittingGuide_cup_details_header_well = 2131951697;
    public static int braFittingGuide_cup_details_text_loose = 2131951698;
    public static int braFittingGuide_cup_details_text_tight = 2131951699;
    public static int braFittingGuide_cup_details_text_well = 2131951700;
    public static int braFittingGuide_result_contentDescription_mainImage = 2131951701;
    public static int braFittingGuide_result_details_cup = 2131951703;
    public static int braFittingGuide_result_details_header = 2131951704;
    public static int braFittingGuide_result_details_strap = 2131951705;
    public static int braFittingGuide_result_details_title = 2131951706;
    public static int braFittingGuide_result_details_underbust = 2131951707;
    public static int braFittingGuide_result_inspired = 2131951708;
    public static int braFittingGuide_result_show_matching_products = 2131951709;
    public static int braFittingGuide_result_store = 2131951710;
    public static int braFittingGuide_result_title = 2131951711;
    /**
     * Size selection keeps separate titles for the cup and underbust pickers and two button
     * labels, one for measuring and one for moving to the next step.
     */
    public static int braFittingGuide_sizeSelection_braCupSizeTitle = 2131951712;
    public static int braFittingGuide_sizeSelection_contentDescription_sizeSelectionImage = 2131951713;
    public static int braFittingGuide_sizeSelection_cupSize = 2131951714;
    public static int braFittingGuide_sizeSelection_title_buttonMeasure = 2131951715;
    public static int braFittingGuide_sizeSelection_title_buttonNextStep = 2131951716;
    public static int braFittingGuide_sizeSelection_underbustSize = 2131951717;
    public static int braFittingGuide_underBustFit_loose = 2131951718;
    public static int braFittingGuide_underBustFit_tight = 2131951719;
    public static int braFittingGuide_underBustFit_title_buttonNextStep = 2131951720;
    public static int braFittingGuide_underBustFit_underBustFitTitle = 2131951721;
    public static int braFittingGuide_underBustFit_well = 2131951722;
    public static int braFittingGuide_underbust_details_header_loose = 2131951723;
    public static int braFittingGuide_underbust_details_header_tight = 2131951724;
    public static int braFittingGuide_underbust_details_header_well = 2131951725;
    public static int braFittingGuide_underbust_details_text_loose = 2131951726;
    public static int braFittingGuide_underbust_details_text_tight = 2131951727;
    public static int braFittingGuide_underbust_details_text_well = 2131951728;

    /**
     * Private, so the class is only a holder for its static fields.
     */
    private R$string() {}
}
