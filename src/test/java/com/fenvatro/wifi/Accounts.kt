package com.fenvatro.wifi

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.login.park.ParkListActivity
import standin.host.Host

/** Park "1" of stubs/server/seed.json. */
const val PARK = "东湖园区"

/** Creates the user on the stand-in, starts the app and logs in through the login screen; returns the screen reached (MainActivity). */
fun signIn(phone: String, password: String = "abc12345"): Activity {
    // Registers the user in park "1", the park PARK names, so that the login below can succeed.
    Host.server.addUser("1", phone, password)
    val login = launchLoggedOut()
    choosePark(login, PARK)
    login.binding.etPhone.setText(phone)
    login.binding.etPassword.setText(password)
    login.binding.tvLogin.performClick()
    return Host.settle()
}

/** Starts the app with no stored user (the app keeps it across tests otherwise) and returns the login screen. */
fun launchLoggedOut(): LoginActivity {
    // The stored user is cleared first. Otherwise a user left over from an earlier test would skip
    // the login screen.
    UserInfoManager.userInfo = null
    return Host.launch() as LoginActivity
}

/** Taps the park selector of [screen]'s login or register form, then the park's row in the list. */
fun choosePark(screen: LoginActivity, name: String) = choosePark(screen.binding.tvSelectPark, name)

/**
 * Returns whatever screen is on top once the park list has closed.
 */
fun choosePark(selector: TextView, name: String): Activity {
    selector.performClick()
    val list = Host.settle() as ParkListActivity
    parkRow(list.binding.recyclerView, name).performClick()
    return Host.settle()
}

/**
 * Only rows that are already laid out are searched. first throws NoSuchElementException when no
 * row's text matches.
 */
fun parkRow(list: RecyclerView, name: String): TextView =
    (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.toString() == name }
