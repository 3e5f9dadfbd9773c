/*
 * Integer ids for string resources in the settings package, one static field per string; the
 * private constructor prevents instances.
 */
package com.ralnenix.blossom.settings;

public final class R$string {
    /**
     * The fields are not final, so they are not compile-time constants and are read at run time
     * instead of being inlined into callers.
     */
    public static int app_commit_id = 2131951659;

    public static int settings_delete_search_history = 2131952378;

    public static int settings_history_deleted = 2131952381;

    public static int settings_info = 2131952382;

    public static int settings_open_source_licence_details = 2131952383;

    public static int settings_open_source_licences = 2131952384;

    public static int settings_push_notification_summary = 2131952388;

    public static int settings_push_notification_title = 2131952389;

    public static int settings_search_history_summary = 2131952390;

    public static int settings_title = 2131952391;

    public static int settings_version = 2131952394;

    public static int settings_version_copied = 2131952395;

    private R$string() {
    }
}
