/*
 * Holds int string-resource ids for the account module as static fields; they are not final, so
 * readers fetch them at runtime rather than inlining the values.
 */
package com.ralnenix.blossom.account;

public final class R$string {
    public static int account_buttonLogin = 2131951643;
    public static int account_customerAccountEntry_subtitle = 2131951644;
    public static int account_customerAccountEntry_title = 2131951645;
    public static int account_toolbar_title = 2131951649;
    public static int app_commit_id = 2131951659;
    public static int countrychange_disclaimer = 2131951790;
    public static int countrychange_regionChanged_accessibility = 2131951784;
    public static int countrychange_screen_title = 2131951791;

    private R$string() {
    }
}
