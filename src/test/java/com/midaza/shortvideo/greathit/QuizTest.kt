/*
 * Exercises the quiz pager on MainActivity under Robolectric. It covers marking right and wrong
 * picks, the counters and numbers each page shows, the one-second guard and the cap at 100
 * answers. It also checks how a rebound page redraws from isAnswer alone, and the cd image that
 * plays and pauses the song. Picks go through real clicks on holders taken from ViewPager2's inner
 * RecyclerView.
 */
package com.midaza.shortvideo.greathit

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.PrefsHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    lateinit var activity: MainActivity
    lateinit var pager: ViewPager2

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pager = activity.findViewById(R.id.vp_quiz)
    }

    /**
     * Jumps without animation and idles the main looper so the page is laid out. Child 0 of
     * ViewPager2 is its RecyclerView, and the cast throws if the page has no holder yet.
     */
    private fun page(position: Int): SongGuessingPageAdapter.viewHolder {
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
            as SongGuessingPageAdapter.viewHolder
    }

    /** The 1 s guard reads the wall clock: move the last accepted tap a second back. */
    private fun aSecondLater() {
        activity.quizAdapter.lastClickTime -= 1000
    }

    /**
     * Both helpers give the resource id the drawable was made from, as Robolectric's shadow
     * records it.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    private fun picture(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun rightAndWrongPicksAreMarkedAndCounted() {
        var holder = page(0)
        // Song 0's answer is its first option, so this button gets the right background, white
        // text and the tick, while the other option stays normal.
        holder.firstAnswerView.performClick()
        assertEquals(R.drawable.shape_bg_item_right, background(holder.firstAnswerView))
        assertEquals(Color.WHITE, holder.firstAnswerView.currentTextColor)
        assertEquals(View.VISIBLE, holder.firstCorrectIcon.visibility)
        assertEquals(R.drawable.shape_bg_item_normal, background(holder.secondAnswerView))

        holder = page(1)
        aSecondLater()
        // After one right pick the page shows a right count of 1 and question number 2, which is
        // one more than the answers given.
        assertEquals("猜对数:1", holder.rightNumView.text.toString())
        assertEquals("2", holder.questionNumView.text.toString())
        holder.firstAnswerView.performClick()
        // Song 1's first option is wrong, so the totals become 2 answered and 1 right.
        assertEquals(R.drawable.shape_bg_item_wrong, background(holder.firstAnswerView))
        assertEquals(View.GONE, holder.firstCorrectIcon.visibility)
        assertEquals(2, PrefsHelper.getInt("key_greathit_answer_num", 0))
        assertEquals(1, PrefsHelper.getInt("key_greathit_answer_right_num", 0))

        // A second pick on an answered page changes nothing.
        holder = page(1)
        aSecondLater()
        // The question number has moved on to 3, one past the two answers, which shows the page
        // was rebound after the count changed.
        assertEquals("3", holder.questionNumView.text.toString())
        holder.secondAnswerView.performClick()
        assertEquals(1, activity.quizAdapter.getVideo(1).isAnswer)
        assertEquals(R.drawable.shape_bg_item_normal, background(holder.secondAnswerView))
        assertEquals(2, PrefsHelper.getInt("key_greathit_answer_num", 0))
    }

    @Test
    fun picksWithinOneSecondAndAtOneHundredAreHeldBack() {
        val adapter = activity.quizAdapter
        val holder = page(0)
        // The very first pick has no earlier tap to wait for, so it is kept.
        holder.secondAnswerView.performClick()
        assertEquals(2, adapter.getVideo(0).isAnswer)
        val next = page(1)
        // This pick lands within a second of the last accepted one and is dropped.
        next.secondAnswerView.performClick()
        assertEquals(0, adapter.getVideo(1).isAnswer)

        // At 100 answers the pick is still marked, but the toast shows and nothing is counted.
        PrefsHelper.putInt("key_greathit_answer_num", 100)
        aSecondLater()
        assertNull(latestToastText())
        next.secondAnswerView.performClick()
        assertEquals("题目已答完", latestToastText())
        // The right background means option 2 is song 1's answer. The right count is still 0
        // because page 0's pick, option 2, was wrong.
        assertEquals(2, adapter.getVideo(1).isAnswer)
        assertEquals(R.drawable.shape_bg_item_right, background(next.secondAnswerView))
        assertEquals(100, PrefsHelper.getInt("key_greathit_answer_num", 0))
        assertEquals(0, PrefsHelper.getInt("key_greathit_answer_right_num", 0))
    }

    @Test
    fun rebindRedrawsThePickOfItsOwnPage() {
        val adapter = activity.quizAdapter
        // A holder made and bound by hand tests binding without clicks. Reusing that one holder
        // for several positions shows that each bind resets every view instead of keeping the
        // previous page's look.
        val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, 0)
        adapter.getVideo(2).isAnswer = 1
        adapter.bindViewHolder(holder, 2)
        assertEquals(R.drawable.shape_bg_item_right, background(holder.firstAnswerView))
        assertEquals(View.VISIBLE, holder.firstCorrectIcon.visibility)
        // A page picked on the other option gives the one not picked its dark text back.
        adapter.getVideo(3).isAnswer = 2
        adapter.bindViewHolder(holder, 3)
        // Option 1 gets the dark text back, although this holder showed it picked, with white
        // text, just before.
        assertEquals(Color.parseColor("#333333"), holder.firstAnswerView.currentTextColor)
        adapter.getVideo(1).isAnswer = 1
        adapter.bindViewHolder(holder, 1)
        // isAnswer 1 on page 1 is a wrong pick, since that song's answer is option 2.
        assertEquals(R.drawable.shape_bg_item_wrong, background(holder.firstAnswerView))
        assertEquals(View.GONE, holder.firstCorrectIcon.visibility)
        assertEquals(Color.parseColor("#333333"), holder.secondAnswerView.currentTextColor)
        // Page 0 has no pick in this test, so its option returns to normal.
        adapter.bindViewHolder(holder, 0)
        assertEquals(R.drawable.shape_bg_item_normal, background(holder.firstAnswerView))
        assertEquals(Color.parseColor("#333333"), holder.firstAnswerView.currentTextColor)
    }

    @Test
    fun cdTapPlaysTheSongAndTheTogglesFollow() {
        val song = activity.quizAdapter.getVideo(0)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val holder = page(0)
        // Nothing plays at first, so the cd shows the paused image.
        assertEquals(R.drawable.img_cd_pause, picture(holder.cdImage))

        holder.cdImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(song.sourceUrl), player!!.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        assertEquals(R.drawable.img_cd_play, picture(holder.cdImage))

        // Four seconds pass the 3000 ms length, so completion resets the image and clears isPlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.drawable.img_cd_pause, picture(holder.cdImage))
        assertTrue(!song.isPlay)

        holder.cdImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping while playing pauses this player rather than releasing it.
        holder.cdImage.performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player!!.state)
        assertEquals(R.drawable.img_cd_pause, picture(holder.cdImage))
    }
}
