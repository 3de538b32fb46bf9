/*
 * Drives a paged guess-the-song quiz in which each item shows a CD image that toggles audio
 * through AudioPlayer, plus two answer buttons built from the item's options string. A tap on an
 * answer stores the choice in the item's isAnswer (1 or 2), colours the chosen button right or
 * wrong against answer, and reports the outcome to the registered AnswerListener. Rebinding
 * redraws the answer colours from isAnswer, so that field on VideoBean is the state the views
 * mirror. The question number and right-answer count come from global PrefsHelper counters, which
 * this adapter only reads.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import unnamed.AudioPlayer
import unnamed.ImageLoader
import unnamed.PrefsHelper

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {

    val videoList = arrayListOf<VideoBean>()
    /**
     * Null until setListener is called; answer taps before that still update the views but report
     * nothing.
     */
    private var listener: AnswerListener? = null
    /**
     * Shared by both answer buttons of every item, so the one-second tap guard spans the whole
     * list, not one page.
     */
    var lastClickTime = 0L

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstAnswerView: TextView = itemView.findViewById(R.id.tv_answer_first)
        val secondAnswerView: TextView = itemView.findViewById(R.id.tv_answer_second)
        val questionNumView: TextView = itemView.findViewById(R.id.tv_question_num)
        val rightNumView: TextView = itemView.findViewById(R.id.tv_right_num)
        val firstCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_first)
        val secondCorrectIcon: ImageView = itemView.findViewById(R.id.iv_correct_second)
        val cdImage: ImageView = itemView.findViewById(R.id.iv_cd_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.song_guessing_page_item, parent, false)
        return viewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun getVideo(pos: Int): VideoBean {
        return videoList[pos]
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // Splits on either a comma or a semicolon, so "A;B" and "A,B" both give two options; a
        // third or later option is never shown.
        val options = videoList[position].options.split(",", ";")
        // With fewer than two options the answer texts are not set here and keep whatever they
        // held before.
        if (options.size >= 2) {
            holder.firstAnswerView.text = options[0]
            holder.secondAnswerView.text = options[1]
        }
        // Every bind resets the CD image to the pause artwork, whatever the item's isPlay flag
        // holds.
        ImageLoader.with(holder.itemView.context)
            .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
            .into(holder.cdImage)
        holder.rightNumView.text =
            "猜对数:${PrefsHelper.getInt("key_greathit_answer_right_num", 0)}"
        // Both counters are global in PrefsHelper, not per item. The question number is the stored
        // count plus one, so 4 answered shows "5".
        holder.questionNumView.text = "${PrefsHelper.getInt("key_greathit_answer_num", 0) + 1}"
        // isAnswer 1 means the first option was picked, 2 the second, and anything else means
        // unanswered. This block repaints the saved choice, so a recycled view does not show
        // another item's colours.
        if(videoList[position].isAnswer == 1){
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            // Right or wrong is decided by comparing the displayed option text with answer, so the
            // options string and answer must match exactly.
            if (holder.firstAnswerView.text == videoList[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            }else{
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }else if(videoList[position].isAnswer == 2){
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoList[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            }else{
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }else{
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        // isPlay on the item tracks playback: false starts audio and shows the play artwork, while
        // true pauses and shows the pause artwork.
        holder.cdImage.setOnClickListener {
            if (videoList[position].isPlay == false) {
                ImageLoader.with(holder.itemView.context)
                    .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp")
                    .into(holder.cdImage)
                videoList[position].isPlay = true
                // When AudioPlayer invokes this callback, the pause artwork comes back, isPlay is
                // cleared and the player is released.
                AudioPlayer.play(
                    videoList[position].sourceUrl,
                    { _: MediaPlayer ->
                        ImageLoader.with(holder.itemView.context)
                            .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                            .into(holder.cdImage)
                        videoList[position].isPlay = false
                        AudioPlayer.release()
                    },
                    true)
            } else {
                // Pausing leaves the player unreleased; the next tap takes the play branch again
                // with the same sourceUrl.
                AudioPlayer.pause()
                ImageLoader.with(holder.itemView.context)
                    .load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp")
                    .into(holder.cdImage)
                videoList[position].isPlay = false
            }
        }
        holder.firstAnswerView.setOnClickListener {
            // Taps within 1000 ms of the last accepted tap are dropped: an accepted tap at 5000 ms
            // blocks a tap at 5600 but not one at 6000.
            if(System.currentTimeMillis() - lastClickTime < 1000){
                return@setOnClickListener
            }
            // Each item accepts one answer; once isAnswer is non-zero, further taps do nothing.
            if(videoList[position].isAnswer !=0){
                return@setOnClickListener
            }
            // The timestamp is set only after both guards pass, so dropped taps do not extend the
            // wait.
            lastClickTime = System.currentTimeMillis()
            // At 100 or more stored answers a toast appears, but the choice is still recorded and
            // coloured; only the listener call below is skipped.
            if(PrefsHelper.getInt("key_greathit_answer_num", 0) >= 100){
                ToastUtils.showShort("题目已答完")
            }
            videoList[position].isAnswer = 1
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == videoList[position].answer) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
                if(PrefsHelper.getInt("key_greathit_answer_num", 0) < 100){
                    // Only the item position is reported; the counters shown on the page are not
                    // changed here.
                    listener?.onRightAnswer(position)
                }
            }else{
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if(PrefsHelper.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onWrongAnswer(position)
                }
            }
            // The other option is reset to normal, so only the chosen button stands out.
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }

        // Mirrors the first-option handler with the roles swapped, storing 2 in isAnswer.
        holder.secondAnswerView.setOnClickListener {
            if(System.currentTimeMillis() - lastClickTime < 1000){
                return@setOnClickListener
            }
            if(videoList[position].isAnswer !=0){
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if(PrefsHelper.getInt("key_greathit_answer_num", 0) >= 100){
                ToastUtils.showShort("题目已答完")
            }
            videoList[position].isAnswer = 2
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoList[position].answer) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
                if(PrefsHelper.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onRightAnswer(position)
                }
            }else{
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                if(PrefsHelper.getInt("key_greathit_answer_num", 0) < 100){
                    listener?.onWrongAnswer(position)
                }
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
    }

    /**
     * Only the appended range is notified, so pages already bound are not rebound.
     */
    fun appendVideos(list: List<VideoBean>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun setListener(listener: AnswerListener) {
        this.listener = listener
    }

    /**
     * 答案返回监听
     */
    interface AnswerListener {
        /**
         * Both callbacks receive the adapter position of the answered item and are called only
         * while the stored answer count is below 100.
         */
        fun onWrongAnswer(position: Int)
        fun onRightAnswer(position: Int)
    }

}
