/*
 * Drives the About page under Robolectric, reaching it the way a user does: tapping the About
 * entry on MainActivity and replaying the intent that tap started. One test checks the version
 * line, the two agreement links and the back button. The other checks the hidden device-info line,
 * which appears after enough taps on the app name and copies itself to the clipboard.
 */
package com.midaza.shortvideo.greathit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.midaza.shortvideo.greathit.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    lateinit var controller: ActivityController<AboutActivity>
    lateinit var about: AboutActivity

    @Before
    fun open() {
        // setup runs MainActivity through create, start and resume, so its views exist and can be
        // clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tv_about).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        // Building from the captured intent tests MainActivity's click as well as AboutActivity
        // itself.
        controller = Robolectric.buildActivity(AboutActivity::class.java, intent).setup()
        about = controller.get()
    }

    private fun clipboard() = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun showsVersionOpensLinksAndGoesBack() {
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.about_app_version).text.toString())
        about.findViewById<View>(R.id.about_proto).performClick()
        var opened = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link must be the resource text itself, so changing that string resource changes the
        // expected URL too.
        assertEquals(about.getString(R.string.user_agreement_url), opened.dataString)
        about.findViewById<View>(R.id.about_privacy).performClick()
        opened = shadowOf(about).nextStartedActivity
        assertEquals(about.getString(R.string.privacy_policy_url), opened.dataString)
        // A new ACTION_VIEW intent reaches the running page first, and back must still finish it
        // afterwards.
        controller.newIntent(Intent(Intent.ACTION_VIEW))
        about.findViewById<View>(R.id.about_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun nineNameTapsCountDownThenRevealInfoThatCopies() {
        Settings.Secure.putString(about.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val name = about.findViewById<TextView>(R.id.about_app_name)
        val info = about.findViewById<TextView>(R.id.app_info)
        // Taps one to four raise no toast. Taps five to eight count down 3, 2, 1, 0, and the ninth
        // tap reveals the info.
        repeat(4) { name.performClick() }
        assertNull(latestToastText())
        for (left in 3 downTo 0) {
            name.performClick()
            assertEquals("还有${left}展示设备信息", latestToastText())
        }
        // An empty info line copies nothing.
        info.performClick()
        assertFalse(clipboard().hasPrimaryClip())
        assertEquals(View.GONE, info.visibility)

        name.performClick()
        assertEquals(View.VISIBLE, info.visibility)
        // The expected text joins channel and sub-channel with "===", then adds the activity
        // channel, the device id set above and an SDK field, ending in a space.
        val shown = "渠道：official===official_sub 活动渠道：official_activity 设备:a1b2c3 sdk版本:stand-in "
        assertEquals(shown, info.text.toString())
        info.performClick()
        assertEquals(shown, clipboard().primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToastText())
    }
}
