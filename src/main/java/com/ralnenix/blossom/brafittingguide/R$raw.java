/*
 * Groups seven static int identifiers for raw resources: one result entry and six fit states for
 * cups and underbust band.
 */
package com.ralnenix.blossom.brafittingguide;

public final class R$raw {
    public static int bfg_result = 2131886080;
    public static int cups_sitzen_gut = 2131886081;
    public static int cups_zu_gross = 2131886082;
    public static int cups_zu_klein = 2131886083;
    public static int unterbrustband_sitzt_gut = 2131886092;
    public static int unterbrustband_zu_eng = 2131886093;
    public static int unterbrustband_zu_lose = 2131886094;

    /**
     * Private, so the class is only a holder for its static fields.
     */
    private R$raw() {}
}
