/*
 * Edits the user's address. newInstance stores the current value in arguments, and onPrepare
 * prefills the input and shows the activity's check icon. The keyboard done action and the check
 * icon, through onAddressClickListener, both lead to saveAddress. saveAddress rejects input that
 * fails isNotAddress and pops without a request when the value is unchanged. Otherwise it calls
 * updateAddress, and on success it updates the cached UserInfoManager.userInfo, posts a
 * UserInfoEvent, then pops and hides the icon.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.extensions.isNotAddress
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.setOnEditorActionDoneListener
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.UserInfoEvent
import com.fenvatro.wifi.databinding.SearchInputBinding
import org.jetbrains.anko.support.v4.toast

class PersonalSettingAddressFragment : BaseFragment<SearchInputBinding>() {

    companion object {
        fun newInstance(address: String?): PersonalSettingAddressFragment {
            val fragment = PersonalSettingAddressFragment()
            fragment.arguments = Bundle()
            // Null is stored as an empty string, so lastAddress is never null and the prefill is
            // skipped.
            fragment.arguments?.putString("address", address ?: "")
            return fragment
        }
    }

    override val layoutId: Int = R.layout.fragment_personal_setting_address

    /**
     * Read from the arguments once, on first use.
     */
    private val lastAddress: String by lazy { arguments!!.getString("address") }

    /**
     * Assumes the host is PersonalSettingActivity. Any other host throws ClassCastException on
     * first access.
     */
    private val personalSettingActivity by lazy { activity as PersonalSettingActivity }

    override fun onPrepare(savedInstanceState: Bundle?) {
        personalSettingActivity.baseBinding.ivRightCheck.visible()
        binding.searchInput.requestFocus()
        // A blank value, such as the empty string stored for null, leaves the input empty.
        if (lastAddress.isNotBlank()) {
            binding.searchInput.textContent = lastAddress
        }
        binding.searchInput.setOnEditorActionDoneListener {
            saveAddress(binding.searchInput.textContent)
        }
    }

    private fun popAndHideCheck() {
        personalSettingActivity.baseBinding.ivRightCheck.gone()
        supportFragmentManager.popBackStack()
    }

    override fun onViewReady() {
        // Overwrites the activity's field, replacing any earlier address listener.
        personalSettingActivity.onAddressClickListener = {
            saveAddress(binding.searchInput.textContent)
        }
    }

    private fun saveAddress(address: String) {
        // Trimmed before validation and comparison, but lastAddress is not. So " Main St " matches
        // a stored "Main St" and pops without a request.
        val trimmedAddress = address.trim()
        when {
            trimmedAddress.isNotAddress() -> {
                toast(getString(R.string.input_address_length))
            }
            trimmedAddress == lastAddress -> {
                popAndHideCheck()
            }
            else -> {
                ApiManager.getUserService().updateAddress(trimmedAddress)
                        .success { _, _ ->
                            val userInfo = UserInfoManager.userInfo
                                    ?.copy(address = trimmedAddress)
                            // copy changes only the address. If the cached userInfo is null, it
                            // stays null.
                            UserInfoManager.userInfo = userInfo
                            EventBusManager.postEvent(UserInfoEvent(userInfo!!))
                            // Pops only after the cache update and event post, so listeners see
                            // the new address first.
                            popAndHideCheck()
                        }
                        .enqueue(personalSettingActivity)
            }
        }
    }
}
