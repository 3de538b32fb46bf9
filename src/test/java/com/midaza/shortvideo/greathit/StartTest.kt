/*
 * Finds the launcher activity through the package manager instead of naming it, then drives it
 * with Robolectric's setup(), which creates, starts, resumes and shows it so its views get
 * measured and laid out. Each part is then read from the live view tree, and a one-line summary is
 * printed.
 */
package com.midaza.shortvideo.greathit

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app as its launcher would, and checks the first screen's three parts. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsQuizPracticeListAndAbout() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(android.app.Activity::class.java), launch).setup().get()

        // ViewPager2 holds its pages in a RecyclerView that is its first child, and the holder for
        // page 0 exists only after layout, so the !! relies on setup() having run.
        val page = (activity.findViewById<ViewPager2>(R.id.vp_quiz).getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView
        val first = page.findViewById<TextView>(R.id.tv_answer_first)
        val second = page.findViewById<TextView>(R.id.tv_answer_second)
        assertEquals("晚风轻轻", first.text.toString())
        assertEquals("月光小路", second.text.toString())
        // A positive width shows the answer was really laid out, not only given text.
        assertTrue(first.isShown && first.width > 0)

        val list = activity.findViewById<RecyclerView>(R.id.rv_practise)
        // Exactly four songs, and row 0 carries the same title as the first quiz answer.
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("晚风轻轻", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(row.isShown)

        val about = activity.findViewById<TextView>(R.id.tv_about)
        assertEquals(View.VISIBLE, about.visibility)
        assertTrue(about.isShown)
        println("started ${launch.component!!.className}: quiz page \"${first.text}\" / \"${second.text}\", " +
            "practise list of ${list.adapter!!.itemCount} songs, entry \"${about.text}\"")
    }
}
