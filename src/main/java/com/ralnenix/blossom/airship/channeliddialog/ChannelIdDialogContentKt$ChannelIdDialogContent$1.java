/*
 * Renders the channel-id dialog content: it reads the current channel id from a State, resolves
 * the settings_action_copy label and passes both, with onDismiss and a remembered action, to
 * AlertDialog. The action is cached in the composer's slot table and rebuilt only when the
 * context, the state or the dismiss callback instance changes.
 */
package com.ralnenix.blossom.airship.channeliddialog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.navigation.fragment.FragmentNavigator$$ExternalSyntheticLambda8;

import app.secrets.SecretsKt;

import com.ralnenix.blossom.airship.R$string;
import com.ralnenix.blossom.ui.components.AlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelIdDialogContentKt$ChannelIdDialogContent$1 implements Function2 {
    final Function0 onDismiss;
    final Context context;
    final State channelIdDelegate;

    public ChannelIdDialogContentKt$ChannelIdDialogContent$1(Function0 function0, Context context, State state) {
        this.onDismiss = function0;
        this.context = context;
        this.channelIdDelegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // Skips rebuilding the dialog when the parent passed unchanged inputs and the composer
        // allows it.
        if ((((Number) i).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Function0 function0 = this.onDismiss;
        // Reading the State during composition makes this lambda recompose whenever the channel id
        // changes.
        String str = (String) this.channelIdDelegate.getValue();
        int i2 = R$string.settings_action_copy;
        String stringResource = SecretsKt.stringResource(i2, composer);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The replace group scopes the remembered action so its slot stays at a fixed position
        // across recompositions.
        composerImpl2.startReplaceGroup(-1746271574);
        boolean changedInstance = composerImpl2.changedInstance(this.context);
        Function0 function02 = this.onDismiss;
        State state = this.channelIdDelegate;
        boolean changed = changedInstance | composerImpl2.changed(state);
        boolean inputsChanged = changed | composerImpl2.changed(function02);
        Object object = composerImpl2.rememberedValue();
        // Empty marks a slot with nothing remembered, so the action is built on first composition
        // and after any input change; otherwise the cached instance is reused, keeping
        // AlertDialog's argument stable.
        if (inputsChanged || object == Composer$Companion.Empty) {
            Context context = this.context;
            Function0 function04 = this.onDismiss;
            State state2 = this.channelIdDelegate;
            FragmentNavigator$$ExternalSyntheticLambda8 fragmentNavigator$$ExternalSyntheticLambda8 = new FragmentNavigator$$ExternalSyntheticLambda8(context, function04, state2, 4);
            composerImpl2.updateRememberedValue(fragmentNavigator$$ExternalSyntheticLambda8);
            object = fragmentNavigator$$ExternalSyntheticLambda8;
        }
        // Closes the group opened above; leaving it open would unbalance the composer's group
        // stack.
        composerImpl2.end(false);
        Function0 function05 = (Function0) object;
        AlertDialogKt.AlertDialog(48, composer, str, stringResource, function0, function05);
        return Unit.INSTANCE;
    }
}
