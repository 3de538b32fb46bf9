/*
 * Builds the main screen from one song list read from assets/songs.json, and that same list feeds
 * both the quiz pager and the practise list. The activity is the quiz adapter's answer listener.
 * It adds each answer to counters kept through PrefsHelper, then redraws the quiz pages so they
 * show the new counts.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.midaza.shortvideo.greathit.activity.AboutActivity
import com.midaza.shortvideo.greathit.adapter.PractiseAdapter
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import org.json.JSONArray
import unnamed.PrefsHelper

/**
 * The first screen: the song quiz pages, the practise list and the About entry.
 */
class MainActivity : Activity(), SongGuessingPageAdapter.AnswerListener {

    val quizAdapter = SongGuessingPageAdapter()
    val practiseAdapter = PractiseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val songs = loadSongs()
        // Set before the pager gets the adapter, so no page can be picked without a listener in
        // place.
        quizAdapter.setListener(this)
        quizAdapter.appendVideos(songs)
        findViewById<ViewPager2>(R.id.vp_quiz).adapter = quizAdapter
        with(findViewById<RecyclerView>(R.id.rv_practise)) {
            layoutManager = LinearLayoutManager(this@MainActivity)
            addItemDecoration(SpaceItemDecoration())
            adapter = practiseAdapter
        }
        practiseAdapter.appendVideos(songs)
        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A song may have been learned on the practise page.
        practiseAdapter.notifyDataSetChanged()
    }

    /**
     * Every JSON object must carry all six keys. getInt and getString throw JSONException on a
     * missing key, so one bad entry stops the whole load. The result keeps the file's order.
     */
    fun loadSongs(): List<VideoBean> {
        val json = JSONArray(assets.open("songs.json").bufferedReader().use { it.readText() })
        return (0 until json.length()).map { i ->
            val song = json.getJSONObject(i)
            VideoBean(
                song.getInt("id"), song.getString("title"), song.getString("songValue"),
                song.getString("options"), song.getString("answer"), song.getString("sourceUrl")
            )
        }
    }

    /**
     * position is not used. Any wrong pick raises only the total, so 4 answered and 2 right become
     * 5 and 2.
     */
    override fun onWrongAnswer(position: Int) {
        addOne("key_greathit_answer_num")
        quizAdapter.notifyDataSetChanged()
    }

    /**
     * A right pick raises both counters, so 4 answered and 2 right become 5 and 3.
     */
    override fun onRightAnswer(position: Int) {
        addOne("key_greathit_answer_num")
        addOne("key_greathit_answer_right_num")
        quizAdapter.notifyDataSetChanged()
    }

    /**
     * Read, add one, write back. A key never written reads as 0, so the first call stores 1.
     */
    private fun addOne(key: String) {
        PrefsHelper.putInt(key, PrefsHelper.getInt(key, 0) + 1)
    }
}
