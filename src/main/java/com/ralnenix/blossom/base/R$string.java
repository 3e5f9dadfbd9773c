/*
 * Holds two mutable static int identifiers; the private constructor stops anyone creating
 * instances.
 */
package com.ralnenix.blossom.base;

public final class R$string {
    public static int app_commit_id = 2131951659;
    public static int retrieval_default_api_key_header = 2131952334;

    private R$string() {}
}
