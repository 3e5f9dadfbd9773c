package com.ralnenix.blossom.airship.channeliddialog

import android.content.ClipboardManager
import android.content.Context
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.shownTexts
import com.ralnenix.blossom.productdetail.tapText
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.PushProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The push channel-id dialog (job D6): its link shows the push channel id, and copying puts it on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ChannelIdDialogTest {

    @Test
    fun theChannelIdLinkShowsTheChannelIdAndCopiesIt() {
        val shell = openShop()
        // Read once, before the dialog opens; the dialog must show this same value.
        val channelId = GlobalContext.get().get<PushProvider>().pushId.value
        val navigator = GlobalContext.get().get<Navigator>()
        // The !! fails the test when the navigator maps the URL to no navigation.
        navigator.getWebNavigation(url = "app://channelId", referrer = null)!!.let(navigator::navigate)

        runUntil(what = "the channel id") { channelId in shownTexts() }
        assertTrue(tapText("Kopieren"))
        val clipboard = shell.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        runUntil(what = "the id copied and the dialog closed") { clipboard.primaryClip?.getItemAt(0)?.text == channelId && channelId !in shownTexts() }
    }
}
