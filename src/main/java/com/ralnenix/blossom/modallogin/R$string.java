/*
 * Maps each string resource name this module uses to its integer id.
 */
package com.ralnenix.blossom.modallogin;

public final class R$string {
    public static int app_commit_id = 2131951659;
    public static int modal_login_title = 2131952093;

    private R$string() {
    }
}
