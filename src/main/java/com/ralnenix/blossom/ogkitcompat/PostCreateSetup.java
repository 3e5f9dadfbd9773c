package com.ralnenix.blossom.ogkitcompat;

import app.AppModuleContributor$$ExternalSyntheticOutline0;

import com.google.common.base.Strings;
import com.ralnenix.blossom.base.PostCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import timber.log.Timber;
import timber.log.Timber$Forest;

/**
 * Runs every PostCreate component from the root scope as soon as it is constructed.
 */
public final class PostCreateSetup implements KoinComponent {
    public static final int $stable = 0;

    public PostCreateSetup() {
        Scope rootScope = ((ScopeRegistry) Strings.getKoin().scopeRegistry).rootScope;
        // Collects all PostCreate instances bound in the root scope.
        ArrayList components = AppModuleContributor$$ExternalSyntheticOutline0.m(Reflection.factory, PostCreate.class, rootScope);
        HashSet seenClasses = new HashSet();
        ArrayList uniqueComponents = new ArrayList();
        // Keep only the first component of each class
        for (Object obj : components) {
            Class componentClass = obj.getClass();
            if (seenClasses.add(Reflection.factory.getOrCreateKotlinClass(componentClass))) {
                uniqueComponents.add(obj);
            }
        }
        // Components run in list order, one after another, on the constructing thread.
        Iterator it = uniqueComponents.iterator();
        while (it.hasNext()) {
            PostCreate postCreate = (PostCreate) it.next();
            Timber$Forest forest = Timber.Forest;
            forest.v("postCreate: %s", postCreate.getClass().getSimpleName());
            // A failing component is logged and the rest still run. Only Exception is caught, so
            // an Error stops the loop.
            try {
                postCreate.onPostCreate();
            } catch (Exception e) {
                forest.e(e);
            }
        }
        // The count is of unique components, including those that threw.
        Timber.Forest.v("Components(#%d) onPostCreate called", Integer.valueOf(CollectionsKt.toList(uniqueComponents).size()));
    }

    @Override
    public final Koin getKoin() {
        return Strings.getKoin();
    }
}
