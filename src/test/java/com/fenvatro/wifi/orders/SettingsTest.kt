/*
 * Robolectric tests of the personal settings screen: showing the profile, changing the avatar from
 * the gallery or the camera, editing the nickname and the address with their length and character
 * rules, and logging out. openSettings signs in, optionally stores a nickname and address on the
 * server first, and walks from the main screen through the personal centre to settings, so that
 * the screen loads that data. The picker and the camera are played by the two bare activities,
 * which are registered in Robolectric's package manager so the app's intents resolve to them; the
 * test then delivers their results itself. Edit pages replace the main profile fragment in one
 * container, which top() reads, and user() asks the server what was actually saved.
 */
package com.fenvatro.wifi.orders

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.view.inputmethod.EditorInfo
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.view.TakePhotoDialogFragment
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingActivity
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingAddressFragment
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingMainFragment
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingNicknameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.host.Host
import java.io.File
import java.io.FileOutputStream

/** What the system's picker would be here: the test hands back the picked image itself. */
class GalleryStandIn : Activity()

/** The same for the camera. */
class CameraStandIn : Activity()

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun freshInstall() = noStoredPackage()

    /**
     * A synchronous request, so it returns the server's state at that moment. The !! fails the
     * test on an empty body.
     */
    private fun user() = ApiManager.getUserService().getUserInfo().execute().body()!!

    /** Signs in with a user that has [nickname] and [address] on the server, then opens settings through the personal centre. */
    private fun openSettings(phone: String, nickname: String = "", address: String = ""): PersonalSettingActivity {
        // Sign-in comes first, so the updates below are made as this user.
        val main = signIn(phone) as MainActivity
        // An empty argument skips the update. For example, openSettings(phone, address = "旧地址")
        // stores only the address.
        if (nickname.isNotEmpty()) ApiManager.getUserService().setUserInfo(nickname, null).execute()
        if (address.isNotEmpty()) ApiManager.getUserService().updateAddress(address).execute()
        main.baseBinding.ivLeftMenu.performClick()
        (Host.settle() as PersonalCenterActivity).baseBinding.ivRightGear.performClick()
        return Host.settle() as PersonalSettingActivity
    }

    /**
     * The fragment now in the settings container: the main profile fragment, or the edit page
     * placed over it.
     */
    private fun PersonalSettingActivity.top() = supportFragmentManager.findFragmentById(R.id.phoneFragmentContainer)!!

    /**
     * single() throws unless exactly one main profile fragment exists, so a leftover or missing
     * fragment fails the test here.
     */
    private fun PersonalSettingActivity.profile() =
        supportFragmentManager.fragments.filterIsInstance<PersonalSettingMainFragment>().single().binding

    @Test
    fun settingsShowAvatarNicknamePhoneAndAddress() {
        val settings = openSettings("13671000701", "设置老王", "3号楼201")
        val profile = settings.profile()
        assertEquals("设置老王", profile.genderView.text.toString())
        assertEquals("13671000701", profile.phoneView.text.toString())
        assertEquals("3号楼201", profile.addressView.text.toString())
        // The avatar view has a picture even for a user who never uploaded one.
        assertTrue(profile.avatarView.drawable != null)
    }

    @Test
    fun avatarPickedInTheGalleryIsUploadedAndReachesThePersonalCentre() {
        val settings = openSettings("13671000702")
        // A 400×300 PNG in the cache directory plays the file the user picks.
        val picture = File(Host.app.cacheDir, "picked.png")
        FileOutputStream(picture).use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = ComponentName(Host.app, GalleryStandIn::class.java.name)
        shadowOf(Host.app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(Host.app.packageManager).addIntentFilterForActivity(picker,
                IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("image/*") })
        // picking needs read access alone
        shadowOf(Host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        // The dialog fragment is looked up by its tag after settling. The !! fails the test if it
        // never showed.
        settings.profile().phoneRow.performClick()
        Host.settle()
        (settings.supportFragmentManager.findFragmentByTag("TakePhotoDialogFragment") as TakePhotoDialogFragment).dialog!!
                .findViewById<android.view.View>(R.id.action_gallery).performClick()
        // Starts GalleryStandIn from the queue of started activities.
        Host.settle()
        // the user picks the picture in the system's picker
        (Host.current as GalleryStandIn).finish()
        // Reuses the request code the app passed when it started the picker, so the app's
        // onActivityResult treats the result as its own request. The data is a file URI to the
        // picture.
        shadowOf(settings).callOnActivityResult(shadowOf(settings).nextStartedActivityForResult.requestCode,
                Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits for the upload and the profile refresh to finish.
        Host.settle()

        val head = user().data!!.headPortrait
        assertTrue(head.isNotEmpty())
        // The new avatar must also be in the locally stored user, not only on the server.
        assertEquals(head, UserInfoManager.userInfo!!.headPortrait)
        Host.back()
        // After going back, the centre's binding already holds the new avatar.
        assertEquals(head, (Host.current as PersonalCenterActivity).binding.userInfo!!.headPortrait)
    }

    @Test
    fun avatarTakenWithTheCameraIsUploaded() {
        val settings = openSettings("13671000708")
        // The same registration for the camera action, without the OPENABLE category or a data
        // type.
        val camera = ComponentName(Host.app, CameraStandIn::class.java.name)
        shadowOf(Host.app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(Host.app.packageManager).addIntentFilterForActivity(camera,
                IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // a phone whose shared storage, where the picture goes, is mounted
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED)
        // the camera writes a new picture, so it needs write access alone
        shadowOf(Host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        settings.profile().phoneRow.performClick()
        Host.settle()
        val action = (settings.supportFragmentManager.findFragmentByTag("TakePhotoDialogFragment") as TakePhotoDialogFragment)
                .dialog!!.findViewById<android.view.View>(R.id.action_camera)
        // The camera action must be visible before it is clicked.
        assertTrue(action.isShown)
        action.performClick()
        // The request the app started for the camera; its intent carries the output URI.
        val capture = shadowOf(settings).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        shadowOf(Host.app).nextStartedActivity // the camera is played here, not started by Host
        // The URI the app chose for the photo. The !! fails the test if the app passed none.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a JPEG where a camera would. openOutputStream works for file and content URIs
        // alike.
        Host.app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // receiveResult finds the request that started this intent and delivers RESULT_OK to it.
        // The data intent is empty, because a capture with EXTRA_OUTPUT leaves the image at that
        // URI.
        shadowOf(settings).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        Host.settle()

        assertTrue(user().data!!.headPortrait.isNotEmpty())
    }

    @Test
    fun nicknameIsSavedAndShownInSettingsAndTheCentre() {
        val settings = openSettings("13671000703")
        settings.profile().nameRow.performClick()
        // Settles first, then checks that the nickname page replaced the profile.
        val nickname = Host.settle().let { settings.top() as PersonalSettingNicknameFragment }
        assertTrue(settings.baseBinding.ivRightCheck.isShown)
        nickname.binding.inputView.setText("新昵称_ab")
        // The check button submits the nickname.
        settings.baseBinding.ivRightCheck.performClick()
        Host.settle()
        assertEquals("新昵称_ab", user().data!!.nickname)
        assertTrue(settings.top() is PersonalSettingMainFragment)
        // The check button is shown only while an edit page is on top.
        assertFalse(settings.baseBinding.ivRightCheck.isShown)
        assertEquals("新昵称_ab", settings.profile().genderView.text.toString())
        Host.back()
        assertEquals("新昵称_ab", (Host.current as PersonalCenterActivity).binding.nameView.text.toString())
    }

    @Test
    fun nicknameNeeds4To20LettersDigitsUnderscoresOrHanziAndAnUnchangedOneJustCloses() {
        val settings = openSettings("13671000704", "老昵称ab")
        settings.profile().nameRow.performClick()
        Host.settle()
        val input = (settings.top() as PersonalSettingNicknameFragment).binding.inputView
        // "abc" has 3 characters and 21 a's have 21, so both miss the length rule. "ab c!" has 5
        // characters, but the space and "!" break the character rule.
        for ((text, rule) in listOf("abc" to R.string.input_nickname_length, "a".repeat(21) to R.string.input_nickname_length,
                "ab c!" to R.string.input_nickname_char)) {
            input.setText(text)
            settings.baseBinding.ivRightCheck.performClick()
            Host.settle()
            // The rejected input is the failure message, so a failing case names itself.
            assertEquals(text, settings.getString(rule), ShadowToast.getTextOfLatestToast())
            assertTrue(settings.top() is PersonalSettingNicknameFragment)
        }
        // None of the rejected inputs reached the server.
        assertEquals("老昵称ab", user().data!!.nickname)
        // The stored nickname, submitted from the keyboard, only returns to the profile.
        input.setText("老昵称ab")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.settle()
        assertTrue(settings.top() is PersonalSettingMainFragment)
    }

    @Test
    fun addressIsTrimmedSavedAndShown() {
        val settings = openSettings("13671000705")
        settings.profile().addressRow.performClick()
        Host.settle()
        val input = (settings.top() as PersonalSettingAddressFragment).binding.searchInput
        // The value to save has spaces at both ends and one in the middle.
        input.setText("  5号楼 302 ")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.settle()
        // Only the outer spaces are dropped, as trim() would; the space inside stays.
        assertEquals("5号楼 302", user().data!!.address)
        assertTrue(settings.top() is PersonalSettingMainFragment)
        assertEquals("5号楼 302", settings.profile().addressView.text.toString())
    }

    @Test
    fun addressNeeds1To50CharactersAndAnUnchangedOneJustCloses() {
        val settings = openSettings("13671000706", address = "旧地址")
        settings.profile().addressRow.performClick()
        Host.settle()
        val input = (settings.top() as PersonalSettingAddressFragment).binding.searchInput
        // Three spaces trim to an empty address, which is rejected like 51 characters. So trimming
        // happens before the length check.
        for (text in listOf("   ", "x".repeat(51))) {
            input.setText(text)
            settings.baseBinding.ivRightCheck.performClick()
            Host.settle()
            assertEquals(settings.getString(R.string.input_address_length), ShadowToast.getTextOfLatestToast())
            assertTrue(settings.top() is PersonalSettingAddressFragment)
        }
        // Trimmed, this equals the stored address, so the page just closes and the server keeps
        // "旧地址".
        input.setText(" 旧地址 ")
        settings.baseBinding.ivRightCheck.performClick()
        Host.settle()
        assertTrue(settings.top() is PersonalSettingMainFragment)
        assertEquals("旧地址", user().data!!.address)
    }

    @Test
    fun logoutEndsTheSessionReleasesTheRouterAndReturnsToLoginWithThePhone() {
        val phone = "13671000707"
        val settings = openSettings(phone)
        // a package, and the phone authorised on the park router as after connecting
        ApiManager.getOrderService().getPayOrder("6", 2).execute()
        Host.server.payOrders(phone)
        // Authorises this phone on the router the server reports. Storing the router locally gives
        // logout something to release.
        val router = ApiManager.getConnectService().getRouterInfo().execute().body()!!
        ApiManager.getConnectService().authorizeWifi(router.mac, router.rid, 1).execute()
        UserInfoManager.routerInfo = router

        // In this screen, tapping nicknameView logs the user out.
        settings.profile().nicknameView.performClick()
        val login = Host.settle() as LoginActivity
        assertEquals(phone, login.binding.etPhone.text.toString())
        assertNull(UserInfoManager.userInfo)
        assertNull(UserInfoManager.routerInfo)
        // the release went through while the session was still valid: no "please log in" dialog
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
        // Asked after logout, the server answers through resultCode in the body, not with an
        // error, and the test expects 650.
        assertEquals(650, user().resultCode)
    }
}
