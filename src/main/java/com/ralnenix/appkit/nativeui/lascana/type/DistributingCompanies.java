/*
 * Describes the schema object type "DistributingCompanies" as a static descriptor built with no
 * key fields, plus an empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

public abstract class DistributingCompanies {
   public static final ObjectType type = new ObjectType.Builder("DistributingCompanies").build();
   @NotNull
   public static final DistributingCompanies$Companion Companion = new DistributingCompanies$Companion();
}
