package com.ralnenix.ogkit.push.data

import java.time.Instant

/**
 * Unlike the saved state, the timestamp here is an Instant converted from epoch milliseconds.
 */
public data class PushOptInState(
    /**
     * Whether the user has opted in (true) or out (false), or is still undecided (null).
     */
    public val hasOptedIn: Boolean?,
    /**
     * The Date when the opt-in state was last changed by the user.
     */
    public val lastChangeTimeStamp: Instant?,
    /**
     * The apps (version code) bundle version for which the last opt-in change was made.
     */
    public val lastChangeBundleVersion: Long?,
    /**
     * The current system opt-in state. E.g. whether push notifications are enabled.
     */
    public val systemOptIn: Boolean,
    /**
     * The final, combined opt-in state assembled from system and app states.
     */
    public val combinedOptInState: Boolean
)
