/*
 * Hosts the personal settings screens as a stack of fragments in phoneFragmentContainer, each
 * added with a back-stack entry named after its class's simple name. The toolbar's right check
 * icon is shared: a fragment assigns one of the three listener fields, and a tap on the icon calls
 * the listener that matches the name of the top back-stack entry. Back, from the system or the
 * toolbar arrow, pops one fragment and hides the icon, or finishes the activity when only the root
 * remains.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.databinding.FrameContainerBinding

class PersonalSettingActivity : BaseActivity<FrameContainerBinding>() {

    companion object {
        fun open(activity: Activity) {
            activity.onUMengEvent("fwgrzl")
            activity.startActivity(Intent(activity, PersonalSettingActivity::class.java))
        }
    }

    override val activityConfig by lazy {
        BaseActivity.ActivityConfig(R.layout.activity_personal_setting, BaseActivity.ToolBarConfig(true, "个人设置"))
    }

    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        // The root fragment also has a back-stack entry, so a count of 1 means only the root is
        // left. Popping it would leave an empty container, so the activity finishes instead. Main
        // plus address gives 2, which pops back to main.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // Hidden before the pop because the fragment that showed the icon is leaving.
            baseBinding.ivRightCheck.gone()
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The root is added without animation but still goes on the back stack.
        addFragment(PersonalSettingMainFragment.newInstance(), false)
    }

    fun addFragment(fragment: BaseFragment<*>, animation: Boolean = true) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (animation) {
            // The order is enter and exit for this add, then popEnter and popExit for when it is
            // popped.
            beginTransaction.setCustomAnimations(
                    R.anim.push_down_in, R.anim.push_down_out,
                    R.anim.push_up_in, R.anim.push_up_out
            )
        }
        // add rather than replace keeps earlier fragments in the container beneath the new one.
        beginTransaction.add(R.id.phoneFragmentContainer, fragment)
        // The check-icon dispatch matches on this name. Two instances of the same class therefore
        // share an entry name.
        beginTransaction.addToBackStack(fragment::class.java.simpleName)
        beginTransaction.commit()
    }

    /**
     * Each field holds only the last lambda assigned by a fragment. A null field makes the tap do
     * nothing.
     */
    var onMainClickListener: (() -> Unit)? = null
    var onNicknameClickListener: (() -> Unit)? = null
    var onAddressClickListener: (() -> Unit)? = null

    override fun onInitViews() {
        baseBinding.ivBack.setOnClickListener {
            goBack()
        }
        baseBinding.ivRightCheck.setOnClickListener {
            // Index count - 1 is the top entry. This needs a non-empty stack, which the root add
            // in onPrepare provides.
            val backStackEntry =
                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            // A top entry whose name matches none of the three classes is ignored.
            when (backStackEntry.name) {
                PersonalSettingMainFragment::class.java.simpleName -> {
                    onMainClickListener?.invoke()
                }
                PersonalSettingNicknameFragment::class.java.simpleName -> {
                    onNicknameClickListener?.invoke()
                }
                PersonalSettingAddressFragment::class.java.simpleName -> {
                    onAddressClickListener?.invoke()
                }
            }
        }
    }
}
