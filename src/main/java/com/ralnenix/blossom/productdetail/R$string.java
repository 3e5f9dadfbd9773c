/*
 * Maps each string resource name used by the product detail module to its integer id, held only as
 * static fields of a class with a private constructor.
 */
package com.ralnenix.blossom.productdetail;

public final class R$string {
    /**
     * Has the same value, 2131951659, as app_commit_id in
     * com.ralnenix.blossom.modallogin.R$string, so this shared resource gets the same id in both
     * classes.
     */
    public static int app_commit_id = 2131951659;
    /**
     * The three basketSuccess ids run from 2131951672 to 2131951674, one apart, in the same order
     * as their names.
     */
    public static int basketSuccess_continueShopping = 2131951672;
    public static int basketSuccess_goToBasket = 2131951673;
    public static int basketSuccess_title = 2131951674;
    /**
     * From here to the end, each productDetail id is one more than the line before. The block runs
     * from 2131952195 for addToBasket to 2131952272 for voucherDimension_customName_title, 78 ids
     * in all, listed in name order.
     */
    public static int productDetail_addToBasket = 2131952195;
    /**
     * The six availability ids, 2131952196 to 2131952201, give one entry per state named in the
     * suffix, with unknown as its own entry.
     */
    public static int productDetail_availability_inStock = 2131952196;
    public static int productDetail_availability_lowStock = 2131952197;
    public static int productDetail_availability_outOfStock = 2131952198;
    public static int productDetail_availability_preOrder = 2131952199;
    public static int productDetail_availability_temporaryOutOfStock = 2131952200;
    public static int productDetail_availability_unknown = 2131952201;
    /**
     * The seven accessibility ids (bulletPointList, colorList, flagsColumn, ratingDistribution,
     * recommendationRow, reviewRowList, reviewsSortingList) are spread through the block by name
     * order rather than grouped together.
     */
    public static int productDetail_bulletPointList_accessibility = 2131952202;
    public static int productDetail_colorDimension_title = 2131952203;
    public static int productDetail_colorList_accessibility = 2131952204;
    public static int productDetail_contentDescription_arrowLeft = 2131952205;
    public static int productDetail_contentDescription_arrowRight = 2131952206;
    public static int productDetail_contentDescription_close = 2131952207;
    public static int productDetail_contentDescription_wishlist = 2131952208;
    public static int productDetail_coreInfo_paybackPoints = 2131952209;
    public static int productDetail_coreInfo_shippingLink = 2131952210;
    public static int productDetail_coreInfo_vatShipping = 2131952211;
    /**
     * deliveryTime is a separate id from its days, month and weeks variants (2131952212 versus
     * 2131952213 to 2131952215), so each unit is looked up on its own.
     */
    public static int productDetail_deliveryTime = 2131952212;
    public static int productDetail_deliveryTime_days = 2131952213;
    public static int productDetail_deliveryTime_month = 2131952214;
    public static int productDetail_deliveryTime_weeks = 2131952215;
    /**
     * The five flag title ids (2131952216 to 2131952220) come before flagsColumn_accessibility
     * because an underscore sorts before the letter s.
     */
    public static int productDetail_flag_mixMatch_title = 2131952216;
    public static int productDetail_flag_multiPack_title = 2131952217;
    public static int productDetail_flag_new_title = 2131952218;
    public static int productDetail_flag_sale_title = 2131952219;
    public static int productDetail_flag_set_title = 2131952220;
    public static int productDetail_flagsColumn_accessibility = 2131952221;
    /**
     * The ten information ids span 2131952222 to 2131952231. The five productSafety entries among
     * them end with title at 2131952231, after intro_text and intro_title.
     */
    public static int productDetail_information_articleNumber = 2131952222;
    public static int productDetail_information_brand = 2131952223;
    public static int productDetail_information_description = 2131952224;
    public static int productDetail_information_details = 2131952225;
    public static int productDetail_information_important = 2131952226;
    public static int productDetail_information_productSafety_button = 2131952227;
    public static int productDetail_information_productSafety_footer = 2131952228;
    public static int productDetail_information_productSafety_intro_text = 2131952229;
    public static int productDetail_information_productSafety_intro_title = 2131952230;
    public static int productDetail_information_productSafety_title = 2131952231;
    public static int productDetail_notifyMe = 2131952232;
    public static int productDetail_promoBanner_conditions_title = 2131952233;
    public static int productDetail_ratingDistribution_accessibility = 2131952234;
    public static int productDetail_recommendationRow_accessibility = 2131952235;
    /**
     * The recommendations ids, 2131952236 to 2131952244, pair a headline with a subHeadline for
     * the plain row and for alternatives, history and shopTheLook, with one error id at
     * 2131952238.
     */
    public static int productDetail_recommendations_alternatives_headline = 2131952236;
    public static int productDetail_recommendations_alternatives_subHeadline = 2131952237;
    public static int productDetail_recommendations_error = 2131952238;
    public static int productDetail_recommendations_headline = 2131952239;
    public static int productDetail_recommendations_history_headline = 2131952240;
    public static int productDetail_recommendations_history_subHeadline = 2131952241;
    public static int productDetail_recommendations_shopTheLook_headline = 2131952242;
    public static int productDetail_recommendations_shopTheLook_subHeadline = 2131952243;
    public static int productDetail_recommendations_subHeadline = 2131952244;
    public static int productDetail_reviewRowList_accessibility = 2131952245;
    public static int productDetail_reviewsSortingList_accessibility = 2131952246;
    public static int productDetail_reviews_emptyReviews = 2131952247;
    public static int productDetail_reviews_headline = 2131952248;
    public static int productDetail_reviews_reviewsInfoText = 2131952249;
    public static int productDetail_reviews_showAllButton = 2131952250;
    public static int productDetail_reviews_showLess = 2131952251;
    public static int productDetail_reviews_showMore = 2131952252;
    public static int productDetail_reviews_sortBy = 2131952253;
    /**
     * The four sorting ids, 2131952254 to 2131952257, are listed alphabetically as highest,
     * lowest, oldest and recent.
     */
    public static int productDetail_reviews_sorting_highest = 2131952254;
    public static int productDetail_reviews_sorting_lowest = 2131952255;
    public static int productDetail_reviews_sorting_oldest = 2131952256;
    public static int productDetail_reviews_sorting_recent = 2131952257;
    public static int productDetail_reviews_writeAReviewButton = 2131952258;
    public static int productDetail_sizeDimension_select = 2131952259;
    public static int productDetail_sizeDimension_sizeAdvisor = 2131952260;
    public static int productDetail_sizeDimension_title = 2131952261;
    /**
     * The seven addToBasketError ids, 2131952262 to 2131952268, give one entry per failure named
     * in the suffix, with generic first. The success id follows at 2131952269.
     */
    public static int productDetail_toast_addToBasketError_generic = 2131952262;
    public static int productDetail_toast_addToBasketError_giftCardAlreadyInBasket = 2131952263;
    public static int productDetail_toast_addToBasketError_giftCardNameTooLong = 2131952264;
    public static int productDetail_toast_addToBasketError_giftCardProductAlreadyInBasket = 2131952265;
    public static int productDetail_toast_addToBasketError_giftCardSameValueAlreadyInBasket = 2131952266;
    public static int productDetail_toast_addToBasketError_itemCountExceeded = 2131952267;
    public static int productDetail_toast_addToBasketError_productUnavailable = 2131952268;
    public static int productDetail_toast_addToBasketSuccess = 2131952269;
    public static int productDetail_toast_slowLoadingBannerText = 2131952270;
    /**
     * These last two ids, 2131952271 and 2131952272, close the consecutive block that began at
     * 2131952195.
     */
    public static int productDetail_voucherDimension_customName_label = 2131952271;
    public static int productDetail_voucherDimension_customName_title = 2131952272;

    /**
     * The private constructor blocks creating instances from outside the class, so the fields are
     * only read as statics.
     */
    private R$string() {
    }
}
