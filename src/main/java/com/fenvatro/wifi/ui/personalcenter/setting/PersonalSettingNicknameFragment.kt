/*
 * Edits the user's nickname as a child screen of PersonalSettingActivity. onPrepare shows the
 * activity's check icon, prefills the input from arguments and wires the keyboard Done action.
 * onViewReady hooks the activity's check click, and both paths go through setNickname. setNickname
 * validates the text, closes the screen when nothing changed, and otherwise saves it through the
 * user service, caches the result and posts a UserInfoEvent.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.isNotNickname
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.extensions.setOnEditorActionDoneListener
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.UserInfoEvent
import com.fenvatro.wifi.databinding.EditTextWithDelBinding
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.support.v4.withArguments

class PersonalSettingNicknameFragment : BaseFragment<EditTextWithDelBinding>() {
    override val layoutId: Int = R.layout.fragment_personal_setting_nickname
    /**
     * The value is never null because newInstance stores an empty string for a null nickname, but
     * it requires creation through newInstance.
     */
    private val lastNickname by lazy { arguments!!.getString("nickname") }
    private val personalSettingActivity: PersonalSettingActivity by lazy { activity as PersonalSettingActivity }
    /**
     * Hides the activity's check icon before leaving, since onPrepare made it visible.
     */
    private fun hideCheckAndPop() {
        personalSettingActivity.baseBinding.ivRightCheck.gone()
        supportFragmentManager.popBackStack()
    }
    companion object {
        fun newInstance(nickname: String?): PersonalSettingNicknameFragment {
            val fragment = PersonalSettingNicknameFragment()
            return fragment.withArguments("nickname" to nickname.orEmpty())
        }
    }

    override fun onViewReady() {
        // This replaces any earlier handler on the activity, so a check tap submits the input's
        // text at tap time.
        personalSettingActivity.onNicknameClickListener = {
            setNickname(binding.inputView.textContent)
        }
    }

    override fun onPrepare(bundle: Bundle?) {
        personalSettingActivity.baseBinding.ivRightCheck.visible()
        binding.inputView.run {
            requestFocus()
            if (!lastNickname.isBlank()) {
                textContent = lastNickname
            }
            // The keyboard Done action also submits the current text.
            setOnEditorActionDoneListener { setNickname(textContent) }
        }
    }

    private fun setNickname(nickname: String) {
        when {
            // The checks run in order, so "abc" fails here before the character rule is tried, and
            // 4 to 20 characters pass on.
            nickname.length < 4 || nickname.length > 20 -> toast(getString(R.string.input_nickname_length))
            nickname.isNotNickname() -> toast(getString(R.string.input_nickname_char))
            // An unchanged nickname closes the editor without a network call.
            nickname == lastNickname -> hideCheckAndPop()
            else -> ApiManager.getUserService().setUserInfo(nickname, null).success { userInfo, _ ->
                UserInfoManager.userInfo = userInfo
                EventBusManager.postEvent(UserInfoEvent(userInfo))
                // The pop happens only inside the success callback, so the editor stays open until
                // the server returns.
                hideCheckAndPop()
            }.enqueue(personalSettingActivity)
        }
    }
}
