/*
 * Shows and edits the signed-in user's profile inside PersonalSettingActivity. onPrepare binds the
 * cached UserInfoManager.userInfo. Row taps log out, pick and upload an avatar, or push the
 * nickname or address editor. An EventBus subscriber rebinds the profile when another screen posts
 * an updated UserInfoEvent. The avatar upload caches the server's reply and posts an event flagged
 * as coming from the avatar setting, which this fragment's own subscriber skips.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.view.TakePhotoDialogFragment
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.UserInfoEvent
import com.fenvatro.wifi.databinding.UserProfileBinding
import com.fenvatro.wifi.dependencies.glide.GlideManager
import com.fenvatro.wifi.uitls.ImageUtils
import okhttp3.MultipartBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalSettingMainFragment : BaseFragment<UserProfileBinding>() {
    override val layoutId: Int = R.layout.fragment_personal_setting_main

    /**
     * The cast runs lazily on first use, so the host activity must be PersonalSettingActivity and
     * the fragment must already be attached.
     */
    private val personalSettingActivity: PersonalSettingActivity by lazy { activity as PersonalSettingActivity }

    companion object {
        fun newInstance(): PersonalSettingMainFragment {
            return PersonalSettingMainFragment()
        }
    }

    override fun onViewReady() {
        binding.also { v ->
            v.nicknameView.setOnClickListener { UserInfoManager.logout(personalSettingActivity) }
            v.phoneRow.setOnClickListener {
                TakePhotoDialogFragment.newInstance().also { dialog ->
                    dialog.setOnResultListener { photoUris ->
                        val uri = photoUris[0]
                        // The chosen image shows circle-cropped before the upload finishes, and
                        // only the first returned URI is used.
                        GlideManager.with(this)
                            .load(uri)
                            .circleCrop()
                            .into(binding.avatarView)
                        // The image is sent as a multipart part under the form field name
                        // headPortrait.
                        postUserInfo(ImageUtils.createImagePart(uri, "headPortrait", true))
                    }
                    dialog.showDialog(supportFragmentManager)
                }
            }
            v.nameRow.setOnClickListener {
                personalSettingActivity.addFragment(
                    PersonalSettingNicknameFragment.newInstance(
                        UserInfoManager.userInfo?.nickname
                    )
                )
            }
            v.addressRow.setOnClickListener {
                personalSettingActivity.addFragment(
                    PersonalSettingAddressFragment.newInstance(
                        UserInfoManager.userInfo?.address
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(userInfoEvent: UserInfoEvent) {
        // The avatar path has already set the image view directly, so only events without
        // fromAvatarSetting, such as a saved nickname, rebind the whole profile.
        if (!userInfoEvent.fromAvatarSetting) {
            binding.userInfo = userInfoEvent.userInfo
        }
    }

    override fun onPrepare(bundle: Bundle?) {
        binding.userInfo = UserInfoManager.userInfo
    }

    private fun postUserInfo(part: MultipartBody.Part) {
        // The request carries the current nickname with the image, or an empty string when no user
        // info is cached.
        ApiManager.getUserService().setUserInfo(UserInfoManager.userInfo?.nickname ?: "", part)
            .success { userInfo, _ ->
                UserInfoManager.userInfo = userInfo
                // The true flag stops onUpdateUserInfoEvent here from rebinding, but other
                // subscribers still receive the new userInfo.
                EventBusManager.postEvent(UserInfoEvent(userInfo, true))

            }.enqueue(personalSettingActivity)
    }
}
