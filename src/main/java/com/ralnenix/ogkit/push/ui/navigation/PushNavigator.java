package com.ralnenix.ogkit.push.ui.navigation;

import com.ralnenix.ogkit.navigation.Navigator;
import com.ralnenix.ogkit.push.data.PushOptInRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class PushNavigator {
    public final Navigator navigator;
    public final Flow featureConfig;

    /**
     * The scope and repository arguments are accepted but not stored; only the navigator and the
     * feature config flow are kept.
     */
    public PushNavigator(Navigator navigator, CoroutineScope scope, PushOptInRepository repository,
            Flow featureConfig) {
        this.navigator = navigator;
        this.featureConfig = featureConfig;
    }
}
