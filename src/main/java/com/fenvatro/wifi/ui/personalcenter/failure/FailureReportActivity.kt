/*
 * Lets the user submit a failure report with an address, a failure type, a description and up to
 * three photos. onPrepare fills in the saved address and builds a horizontal photo strip whose
 * last tile is an add button. onLoadData then loads the failure types into a three-column grid
 * with the first one checked. FailurePhotoPresenter keeps its photos list in step with the adapter
 * rows, so the add tile stays after the photos and is hidden at the limit. The toolbar action
 * calls submitReport, which sends the report and offers to save a changed address before returning
 * to the list.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.extensions.isNotAddress
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.view.GridItemDecoration
import com.fenvatro.wifi.app.view.TakePhotoDialogFragment
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.PageEvent
import com.fenvatro.wifi.databinding.FeedbackBinding
import com.fenvatro.wifi.uitls.ImageUtils
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.MultiTypeAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import qiu.niorgai.StatusBarCompat
import java.lang.ref.WeakReference
import org.jetbrains.anko.toast

class FailureReportActivity : BaseActivity<FeedbackBinding>() {
    /**
     * Set by showFailureTypes and empty until the types request succeeds; while empty,
     * submitReport sends the fallback type.
     */
    private var failureTypes: List<FailureType> = emptyList()
    override val activityConfig by lazy {
        ActivityConfig(
            R.layout.activity_failure_report,
            ToolBarConfig(true, getString(R.string.failure_report)) {
                tvRightText.apply {
                    visible()
                    text = "提交"
                    setOnClickListener {
                        submitReport()
                    }
                }
            }
        )
    }
    /**
     * Maps each adapter view type to its row layout, since the photo strip mixes photo rows with a
     * single add tile.
     */
    private val viewTypeLayouts = mapOf(
        VIEW_TYPE_PHOTO to R.layout.item_failure_photo,
        VIEW_TYPE_ADD to R.layout.item_failure_photo_add
    )
    private val failurePhotoAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(this, viewTypeLayouts)
    }
    /**
     * Shared by the photo adapter rows and by submitReport, which reads its photos list.
     */
    private val failurePhotoPresenter by lazy {
        FailurePhotoPresenter(failurePhotoAdapter, supportFragmentManager, binding)
    }

    /**
     * Used by both the direct success path and the address dialog, so each success route refreshes
     * and reopens the list the same way.
     */
    internal fun returnToList() {
        EventBusManager.postEvent(PageEvent.REFRESH_LIST)
        FailureListActivity.start(this@FailureReportActivity)
        finish()
    }

    /**
     * Only a non-blank stored address overwrites the input; a missing user or address leaves the
     * field untouched.
     */
    private fun fillSavedAddress() {
        val address = UserInfoManager.userInfo?.address ?: ""
        if (address.isNotBlank()) {
            binding.input.textContent = address
        }
    }

    private fun setupPhotoList() {
        // The adapter starts with only the add tile at index 0, so photo rows inserted at
        // photos.size always land before it.
        failurePhotoAdapter.addItem(null, VIEW_TYPE_ADD)
        failurePhotoAdapter.setPresenter(failurePhotoPresenter)
        binding.recentList.run {
            adapter = failurePhotoAdapter
            layoutManager = LinearLayoutManager(this@FailureReportActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    internal fun submitReport() {
        val addressInput = binding.input.textContent.trim()
        // An invalid address shows the hint and returns before any request is built.
        if (addressInput.isNotAddress()) {
            val message = getString(R.string.address_hint)
            toast(message)
            return
        }
        val failureType = failureTypes.find { it.checked }
        // With no checked type, for example when the type list never loaded, the report is sent
        // with type 6.
        val type = failureType?.id ?: 6
        val description = binding.counterInput.textContent.trim()
        // Each photo becomes a part named by its position, so three photos give file0, file1 and
        // file2.
        val photos = failurePhotoPresenter.photos.mapIndexed { index, photo ->
            ImageUtils.createImagePart(photo, "file${index}")
        }
        ApiManager.getPersonalService()
            .reportFailure(addressInput, type, description, photos.toMutableList())
            .success { _, _ ->
                onUMengEvent("bxticg")
                // A missing user counts as an empty stored address, so any entered address then
                // leads to the save dialog.
                val oldAddress = UserInfoManager.userInfo?.address ?: ""
                if (addressInput != oldAddress) {
                    showSaveAddressDialog(addressInput)
                } else {
                    toast("提交成功")
                    returnToList()
                }
            }.enqueue(this)
        // Logged as soon as the request is enqueued, whatever its outcome, with the fallback label
        // when no type is checked.
        onUMengEvent("djtijbx", "报修类型" to (failureType?.name ?: "其它"))
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        fillSavedAddress()
        setupPhotoList()
    }

    override fun onLoadData() {
        ApiManager.getPersonalService()
            .getFailureTypes()
            .success { response, _ ->
                showFailureTypes(response)
            }
            .apply {
                // The loading flag is set before enqueue so it applies to this request.
                setShowLoading(true)
                enqueue(this@FailureReportActivity)
            }
    }

    override fun onInitViews() {
        StatusBarCompat.translucentStatusBar(this, true)
    }

    private fun showSaveAddressDialog(address: String) {
        // Not cancelable, so the user must choose: cancel returns without touching the stored
        // address, save updates it on the server first.
        AlertDialog.Builder(this)
            .setTitle("提交成功！")
            .setMessage("宿舍住址有修改，是否保存到个人中心？")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ ->
                returnToList()
            }
            .setPositiveButton("保存") { _, _ ->
                ApiManager.getUserService()
                    .updateAddress(address)
                    .success { _, _ ->
                        val userInfo = UserInfoManager.userInfo?.copy(address = address)
                        // Stores a copy with only the address changed; if userInfo is null the
                        // result stays null.
                        UserInfoManager.userInfo = userInfo
                        returnToList()
                    }.enqueue(this)
            }.show()
    }

    private fun showFailureTypes(types: List<FailureType>) {
        failureTypes = types
        if (failureTypes.isNotEmpty()) {
            // Pre-checks the first type so a selection exists before the user touches the grid.
            failureTypes[0].checked = true
        }
        SimpleBindingAdapter<FailureType>(this, R.layout.item_failure_type)
            .also { it.replaceAll(failureTypes) }
            .also { it.setPresenter(FailureTypeSelectListener()) }
            .also {
                binding.listView.run {
                    adapter = it
                    addItemDecoration(GridItemDecoration(24, 20))
                    layoutManager = GridLayoutManager(this@FailureReportActivity, 3)
                }
            }
    }

    inner class FailureTypeSelectListener : BaseBindingAdapter.BindingPresenter {
        fun onTypeSelected(failureType: FailureType) {
            failureTypes.forEach {
                // Keeps exactly one type checked by id; each assignment fires a binding change so
                // the grid redraws.
                it.checked = it.id == failureType.id
            }
        }
    }

    class FailurePhotoPresenter(
        val failurePhotoAdapter: MultiTypeAdapter,
        supportFragmentManager: FragmentManager,
        binding: FeedbackBinding
    ) : BaseBindingAdapter.BindingPresenter {
        var photos: MutableList<Uri> = mutableListOf()
        val maxPhotoCount = 3
        /**
         * Held weakly so this presenter does not keep the fragment manager or layout binding
         * reachable.
         */
        private val weakFragmentManager = WeakReference(supportFragmentManager)
        private val weakBinding = WeakReference(binding)

        private fun refreshCountText() {
            weakBinding.get()?.emptyText?.text = "${photos.size}/$maxPhotoCount"
        }

        fun showPhotoPicker() {
            // Requests only the free slots, for example 2 when one photo is already chosen.
            TakePhotoDialogFragment.newInstance(maxPhotoCount - photos.size)
                .also { dialog ->
                    dialog.setOnResultListener { uris ->
                        var hasDuplicate = false
                        for (uri in uris) {
                            // URIs already in the list are skipped and reported once, after the
                            // loop.
                            if (photos.contains(uri)) {
                                hasDuplicate = true
                                continue
                            }
                            // Inserting at photos.size before adding to the list keeps adapter
                            // rows and list indexes aligned, pushing the add tile one row right.
                            failurePhotoAdapter.insertItem(photos.size, uri, VIEW_TYPE_PHOTO)
                            photos.add(uri)
                        }
                        if (photos.size == maxPhotoCount) {
                            // At the limit the add tile sits at index 3 after three photo rows.
                            // For example, one photo plus two picks fills rows 0 to 2, removes the
                            // tile and shows 3/3.
                            failurePhotoAdapter.removeItem(maxPhotoCount)
                        }
                        if (hasDuplicate) {
                            dialog.requireActivity().toast("有重复图片")
                        }
                        refreshCountText()
                    }
                }
                .showDialog(weakFragmentManager.get()!!)
        }

        fun removePhoto(photoUri: Uri) {
            val count = photos.size
            for (i in 0 until count) {
                // The same index is removed from both the list and the adapter, since photo rows
                // precede the add tile.
                if (photos[i] == photoUri) {
                    photos.removeAt(i)
                    failurePhotoAdapter.removeItem(i)
                    break
                }
            }
            // Dropping from three photos to two restores the add tile at the end, because it was
            // removed at the limit.
            if (photos.size == maxPhotoCount - 1) {
                failurePhotoAdapter.addItem(null, VIEW_TYPE_ADD)
            }
            refreshCountText()
        }
    }

    companion object {
        const val VIEW_TYPE_PHOTO = 1
        const val VIEW_TYPE_ADD = 2

        fun start(activity: Activity) {
            // The analytics event is logged before the screen is launched.
            activity.onUMengEvent("djljbx")
            Intent(activity, FailureReportActivity::class.java).run {
                activity.startActivity(this)
            }
        }
    }
}
