/*
 * Shows the app's about screen with its version, links to the user agreement and privacy policy, a
 * back button and a hidden device-info readout. onCreate sets the layout, then showAppVersion
 * fills the version text and calls setupClickListeners. That method routes each view's click to a
 * companion handler, passing this activity in. The handlers share remainingTaps, and each reports
 * the click to SensorsData after doing its work.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xiang.yun.common.base.services.IModuleSceneAdService
import unnamed.ActivityChannelUtils
import unnamed.AppRouter
import unnamed.ChannelUtils
import unnamed.ClipboardHelper
import unnamed.DeviceIdHelper
import unnamed.ModuleServices

class AboutActivity : Activity() {
    /**
     * Per-instance counter that is not saved, so it resets to 8 whenever the activity is
     * recreated.
     */
    var remainingTaps = 8 // 剩余点击次数，归零后再点击显示设备信息

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    /**
     * Does nothing when the view or its text is null or empty, so no empty string is copied and no
     * success toast is shown.
     */
    fun copyText(textView: TextView?) {
        textView?.text?.let {
            if (!TextUtils.isEmpty(it)) {
                ClipboardHelper.copy(this, it.toString())
                ToastUtils.showShort("复制成功")
            }
        }
    }

    /**
     * Each handler takes the activity explicitly because it lives in the companion and has no
     * instance of its own.
     */
    companion object {
        @SensorsDataInstrumented
        fun onPrivacyClick(activity: AboutActivity, view: View) {
            AppRouter.getInstance().getAgreementService().openPrivacyPolicy(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        fun onProtoClick(activity: AboutActivity, view: View) {
            AppRouter.getInstance().getAgreementService().openUserAgreement(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        fun onBackClick(activity: AboutActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        fun onAppNameClick(activity: AboutActivity, view: View) {
            // Starting from 8, taps 1 to 8 count down to 0, and tap 9 reaches this branch. The
            // counter never goes below 0, so any later tap rebuilds and re-shows the text.
            if (activity.remainingTaps == 0) {

                // 计数归零后显示设备信息
                    activity.findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE

                    // Combines the channel, sub-channel, activity channel, device id and ad SDK
                    // version into one string. The two channel values are separated by "===".
                    activity.findViewById<TextView>(R.id.app_info).text =
                        String.format(
                            "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                            ChannelUtils.getChannel(activity),
                            ChannelUtils.getSubChannel(activity),
                            ActivityChannelUtils.getActivityChannel(),
                            DeviceIdHelper.getDeviceId(activity),
                            ModuleServices.getService(IModuleSceneAdService::class.java).getSDKVersionName()
                        )
            } else {
                // 未归零时递减计数，剩余不超过3次时提示
                activity.remainingTaps--
                if(activity.remainingTaps<=3) {
                    // A toast is shown only once the count is at most 3, so taps 5 to 8 show 3, 2,
                    // 1 and 0.
                    ToastUtils.showShort(
                        String.format("还有%s展示设备信息",
                            activity.remainingTaps
                        )
                    )
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        fun onAppInfoClick(activity: AboutActivity, view: View) {
            // Tapping the revealed info copies its current text to the clipboard.
            activity.copyText(activity.findViewById<TextView>(R.id.app_info))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    /**
     * The version comes from the installed package's version name. Listeners are attached only
     * after this text is set.
     */
    fun showAppVersion() {
        findViewById<TextView>(R.id.about_app_version).text = String.format("Version %s", AppUtils.getAppVersionName())

        setupClickListeners()
    }
    /**
     * Every handler receives the clicked view, so the SensorsData click tracking records the view
     * that was tapped.
     */
    fun setupClickListeners() {
        with (findViewById<ImageView>(R.id.about_back)) {
            setOnClickListener{view ->
                onBackClick(
                    this@AboutActivity,
                    view
                )
            }
        }
        with (findViewById<LinearLayout>(R.id.about_proto)) {setOnClickListener{view ->onProtoClick(this@AboutActivity, view)}}
        with (findViewById<LinearLayout>(R.id.about_privacy)) {setOnClickListener{view ->onPrivacyClick(this@AboutActivity, view)}}
        with (findViewById<TextView>(R.id.about_app_name)) {setOnClickListener{view ->onAppNameClick(this@AboutActivity, view)}}
        with (findViewById<TextView>(R.id.app_info)) {setOnClickListener{view ->onAppInfoClick(this@AboutActivity, view)}}

    }

    /**
     * The content view must be set first, because showAppVersion and setupClickListeners look up
     * views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }
}
