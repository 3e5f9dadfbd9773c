/*
 * Holds the inflated activity_checkout layout, whose root is a FragmentContainerView, and returns
 * it from getRoot. Both inflate overloads end in the three-argument one, which inflates without
 * attaching and adds the view itself when asked.
 */
package com.ralnenix.ogkit.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import de.heine.mobile.R;

/**
 * View binding of res/layout/activity_checkout.xml, whose root is the checkout's nav host
 * container.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    private ActivityCheckoutBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's root view, so the cast holds; a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        if (attachToParent) {
            // parent has to be non-null when attachToParent is true; the one-argument inflate
            // passes null with false.
            parent.addView(root);
        }
        return new ActivityCheckoutBinding((FragmentContainerView) root);
    }
}
