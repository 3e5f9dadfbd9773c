/*
 * Each call sends one of two fixed events to the stored InboxOverviewViewModel and returns Unit.
 * The int given to the constructor picks the event.
 */
package com.ralnenix.ogkit.inbox.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InboxOverviewScreenKt$InboxOverviewScreen$1$3$$ExternalSyntheticLambda1 implements Function0 {
    public final int classId;
    public final InboxOverviewViewModel viewModel;

    public InboxOverviewScreenKt$InboxOverviewScreen$1$3$$ExternalSyntheticLambda1(InboxOverviewViewModel inboxOverviewViewModel, int i) {
        this.classId = i;
        this.viewModel = inboxOverviewViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // A value of 0 sends OnEnableNotificationsClicked. Any other value, for example 1 or -5,
        // falls to the default branch and sends OnDataPrivacyClicked. Both events are single
        // shared instances, so repeated calls reuse the same event object.
        switch (this.classId) {
            case 0:
                InboxOverviewContract$Event$OnEnableNotificationsClicked inboxOverviewContract$Event$OnEnableNotificationsClicked = InboxOverviewContract$Event$OnEnableNotificationsClicked.INSTANCE;
                this.viewModel.onEvent(inboxOverviewContract$Event$OnEnableNotificationsClicked);
                return unit;
            default:
                InboxOverviewContract$Event$OnDataPrivacyClicked inboxOverviewContract$Event$OnDataPrivacyClicked = InboxOverviewContract$Event$OnDataPrivacyClicked.INSTANCE;
                this.viewModel.onEvent(inboxOverviewContract$Event$OnDataPrivacyClicked);
                return unit;
        }
    }
}
