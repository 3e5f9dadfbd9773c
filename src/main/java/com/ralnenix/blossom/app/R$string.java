/*
 * Int string-resource ids for the app module, including the app name, the commit id and the scheme
 * in two casings.
 */
package com.ralnenix.blossom.app;

public final class R$string {
    public static int app_commit_id = 2131951659;
    public static int app_name = 2131951662;
    public static int app_scheme = 2131951664;
    public static int app_scheme_camel_cased = 2131951665;

    private R$string() {
    }
}
