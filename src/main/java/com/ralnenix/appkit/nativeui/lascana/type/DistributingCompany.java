/*
 * Describes the schema object type "DistributingCompany" as a static descriptor built with no key
 * fields, plus an empty Companion instance.
 */
package com.ralnenix.appkit.nativeui.lascana.type;

import com.apollographql.apollo.api.ObjectType;


import org.jetbrains.annotations.NotNull;

public abstract class DistributingCompany {
   public static final ObjectType type = new ObjectType.Builder("DistributingCompany").build();
   @NotNull
   public static final DistributingCompany$Companion Companion = new DistributingCompany$Companion();
}
