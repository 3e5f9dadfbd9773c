/*
 * Int string-resource ids for the airship module; settings_action_copy is resolved by the
 * channel-id dialog.
 */
package com.ralnenix.blossom.airship;

public final class R$string {
    public static int app_commit_id = 2131951659;
    public static int settings_action_copy = 2131952374;
    public static int toolbar_inbox = 2131952447;

    private R$string() {
    }
}
