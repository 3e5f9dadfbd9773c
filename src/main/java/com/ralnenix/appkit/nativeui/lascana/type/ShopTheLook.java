package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "ShopTheLook"; the empty list means it declares no key fields.
 */
public abstract class ShopTheLook {
   public static final ObjectType type = new ObjectType("ShopTheLook", EmptyList.INSTANCE);
   @NotNull
   public static final ShopTheLook$Companion Companion = new ShopTheLook$Companion();
}
