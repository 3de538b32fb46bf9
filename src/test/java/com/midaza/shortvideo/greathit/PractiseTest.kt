/*
 * Checks the practise list on MainActivity and the practise page it opens, under Robolectric. The
 * first test follows a song from its row to the page and marks it learned. It then expects the row
 * to read as done once MainActivity restarts. The second test plays, ends and replays a song with
 * ShadowMediaPlayer, steps on to the last song, refuses to learn a song already learned, and
 * leaves the page.
 */
package com.midaza.shortvideo.greathit

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.activity.PractiseAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.PrefsHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PractiseTest {

    lateinit var main: ActivityController<MainActivity>
    lateinit var list: RecyclerView

    @Before
    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        list = main.get().findViewById(R.id.rv_practise)
    }

    /**
     * The row must already be laid out, since the !! throws when RecyclerView has no holder at
     * that position.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps the row's button and starts the practise page that it asks for. */
    private fun openPractise(position: Int): ActivityController<PractiseAct> {
        // Under Robolectric the tap only records the intent, so the page is built from that intent
        // by hand.
        row(position).findViewById<TextView>(R.id.tv_go_next).performClick()
        val intent: Intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(PractiseAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup()
    }

    private fun videoOf(page: PractiseAct) = page.videoList[page.currentIndex]

    @Test
    fun listOpensThePractisePageAndShowsLearnedSongsAsDone() {
        // Row numbers start at 1, so the row at position 1 shows "2".
        assertEquals("2", text(row(1), R.id.tv_num))
        assertEquals("月光小路", text(row(1), R.id.tv_title))
        assertEquals("去完成", text(row(1), R.id.tv_go_next))

        val page = openPractise(1).get()
        assertEquals("月光小路", text(page.window.decorView, R.id.tv_title))
        assertTrue(text(page.window.decorView, R.id.tv_song_value).startsWith("月光铺满回家的小路"))
        assertEquals("已学会", text(page.window.decorView, R.id.tv_learned))

        page.findViewById<TextView>(R.id.tv_learned).performClick()
        assertTrue(page.isFinishing)
        // The learned tap adds one to the practise counter and sets key_is_learn_song2, whose
        // suffix matches the number row 1 shows.
        assertEquals(1, PrefsHelper.getInt("key_greathit_practise_answer_num", 0))
        assertTrue(PrefsHelper.getBoolean("key_is_learn_song2", false))

        // Walking MainActivity through stop and restart runs onRestart, which refreshes the list.
        // Idling the main looper lets the rows rebind before they are read.
        main.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已完成", text(row(1), R.id.tv_go_next))
        assertEquals("去完成", text(row(0), R.id.tv_go_next))
    }

    @Test
    fun practisePagePlaysMovesOnAndRefusesRepeats() {
        val song = main.get().practiseAdapter.videoList[2]
        // ShadowMediaPlayer prepares only a data source it has info for. Here 3000 is the length
        // in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        var player: ShadowMediaPlayer? = null
        // The listener points player at the newest MediaPlayer's shadow, so after each play it
        // follows the new player.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val controller = openPractise(2)
        val page = controller.get()
        val play = page.findViewById<android.widget.ImageView>(R.id.iv_play)

        play.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(song.sourceUrl), player!!.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        assertEquals(R.drawable.img_cd_play, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        // On this page a second tap ends the player rather than pausing it, whereas the quiz
        // page's cd pauses.
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
        assertEquals(R.drawable.img_cd_pause, shadowOf(play.drawable).createdFromResId)

        play.performClick()
        // Four seconds pass the 3000 ms length, so playback completes and the page returns to its
        // stopped look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(page.isPlaying)
        assertEquals(R.drawable.img_cd_pause, shadowOf(play.drawable).createdFromResId)

        page.findViewById<TextView>(R.id.tv_next).performClick()
        assertEquals("春天的车站", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // From row 2, one step reaches the last song. A further step only toasts and keeps the
        // title.
        page.findViewById<TextView>(R.id.tv_next).performClick()
        assertEquals("当前已是最大练习题数", latestToastText())
        assertEquals("春天的车站", page.findViewById<TextView>(R.id.tv_title).text.toString())

        // The next song's learned flag is set by hand, so the learned tap must toast, keep the
        // page open and count nothing.
        PrefsHelper.putBoolean("key_is_learn_song4", true)
        page.findViewById<TextView>(R.id.tv_learned).performClick()
        assertEquals("您已学会该歌曲", latestToastText())
        assertFalse(page.isFinishing)
        assertEquals(0, PrefsHelper.getInt("key_greathit_practise_answer_num", 0))

        page.findViewById<android.widget.ImageView>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
        // Leaving stops the song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoOf(page).sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        // This tap creates a fresh player, which the create listener now holds, so the END check
        // below applies to it.
        play.performClick()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
    }
}
