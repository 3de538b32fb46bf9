/*
 * Shows a numbered list of practice videos, each with a title and a button whose label and
 * background follow a per-video finished flag read from PrefsHelper. Callers add items through
 * appendVideos, which appends to videoList and notifies only the inserted range. Tapping the
 * button opens PractiseAct with the whole list and the tapped position.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct
import unnamed.PrefsHelper

/**
 * 专项练习适配器
 */
class PractiseAdapter : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; add to it through appendVideos so the
     * adapter is notified of the inserts.
     */
    val videoList = arrayListOf<VideoBean>()

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val goNextView: TextView = itemView.findViewById(R.id.tv_go_next)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val numView: TextView = itemView.findViewById(R.id.tv_num)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.practise_adapter_item, parent, false)
        return viewHolder(view)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // Done state is read from PrefsHelper per video ("key_is_learn_song" plus the item id), and
        // it is re-read on every bind, so rebinding picks up a change.
        if(PrefsHelper.getBoolean("key_is_learn_song" + videoList[position].id, false)){
            holder.goNextView.text = "已完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        }else{
            holder.goNextView.text = "去完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        // The whole list travels in the intent under "bean", together with the index captured at
        // bind time under "position".
        holder.goNextView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            intent.putExtra("bean", videoList)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }
        holder.titleView.text = videoList[position].title
        // Numbering is one-based: position 0 shows "1".
        holder.numView.text = "${position + 1}"
    }

    /**
     * The inserted range starts at the old size: with 3 items and 2 appended, positions 3 and 4
     * are notified.
     */
    fun appendVideos(list: List<VideoBean>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

}
