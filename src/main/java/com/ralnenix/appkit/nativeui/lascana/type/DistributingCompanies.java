package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

/**
 * Schema object type "DistributingCompanies", plural, kept apart from DistributingCompany; it
 * declares no key fields.
 */
public abstract class DistributingCompanies {
   public static final ObjectType type = new ObjectType("DistributingCompanies", EmptyList.INSTANCE);
   @NotNull
   public static final DistributingCompanies$Companion Companion = new DistributingCompanies$Companion();
}
