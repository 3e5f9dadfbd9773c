/*
 * Onboarding screen host: it enables edge-to-edge drawing, then sets a layout whose root must be a
 * FragmentContainerView, or the cast throws.
 */
package com.ralnenix.ogkit.onboarding

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentContainerView
import com.ralnenix.ogkit.base.BaseActivity
import de.heine.mobile.R

class OnboardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val root = layoutInflater.inflate(
            R.layout.activity_onboarding, null, false
        ) as FragmentContainerView
        setContentView(root)
    }
}
