/*
 * Adds vertical gaps between RecyclerView items: every item gets spacing below it, and only the
 * item at layout position 0 also gets it above, so neighbours never get a doubled gap.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    var spacing = dpToPx(20f) //上下间距 px

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    // 通过Resources类直接获取屏幕密度来转换dp到px
    fun dpToPx(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 20 dp at density 2.75
        // gives 55 + 0.5 = 55.5, truncated to 55.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

}
