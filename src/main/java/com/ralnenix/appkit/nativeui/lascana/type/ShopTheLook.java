package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ShopTheLook"; it declares no key fields.
 */
public abstract class ShopTheLook {
   public static final ObjectType type = new ObjectType.Builder("ShopTheLook").build();
   @NotNull
   public static final ShopTheLook$Companion Companion = new ShopTheLook$Companion();
}
