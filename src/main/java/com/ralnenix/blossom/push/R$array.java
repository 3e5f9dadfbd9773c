/*
 * Integer ids for two array resources; the private constructor keeps the holder from being
 * instantiated.
 */
package com.ralnenix.blossom.push;

public final class R$array {
    public static int push_promotion_usp_icons = 2130903048;

    public static int push_promotion_usp_txt_list = 2130903049;

    private R$array() {
    }
}
