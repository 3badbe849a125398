/*
 * Observes the page state and renders the user info page into a RecyclerView. The page title
 * becomes the single header item. Each feed field becomes either a date-of-birth item or a plain
 * input item. The screen also hands the router and the page's call to action to the view binding.
 */
package com.lantetra.marche.userinfo.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.UserInfoPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.UserInfoViewBinding
import com.lantetra.marche.payments.view.PageTitleItem
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.userinfo.model.DobItem
import com.lantetra.marche.userinfo.model.UserInfoPageModel

class UserInfoScreen(
    private val binding: UserInfoViewBinding,
    private val stateUpdater: Router
) : Observer<UserInfoPageModel?> {

    private val adapters = UserInfoAdapters()

    init {
        binding.recyclerView.adapter = adapters.fastAdapter
        binding.router = stateUpdater
    }

    private fun bindPage(page: UserInfoPageResponse, dobModel: DobItem?) {
        binding.clickable = page.cta

        val feed = page.feed
        val title = page.title.text

        val titleItem = PageTitleItem(title, stateUpdater)
        // The identifier comes from the title's hash, or 0 for a null title, so the diff treats an
        // unchanged title as the same item.
        titleItem.identifier = (title?.hashCode() ?: 0).toLong()

        adapters.setHeaderItems(listOf(titleItem))

        // Only a layout of exactly "date" gets the picker item. Fields use their feed index as
        // identifier, so the diff matches fields by position, not by content.
        val list = feed.mapIndexed { index, field ->
            if (field.layout == "date"){
                DobInputFieldItem(field, index, stateUpdater).also {
                    it.identifier = index.toLong()
                }
            } else {
                UserInfoInputFieldItem(field, index).also {
                    it.identifier = index.toLong()
                }
            }
        }

        adapters.setFieldItems(list)
        // Forces a full refresh after the diffed updates, so every visible holder rebinds.
        adapters.fastAdapter.notifyAdapterDataSetChanged()
    }

    private fun showError(error: ErrorModel) {

    }

    fun render(state: UserInfoPageModel?) {
        // A null state leaves the screen as it was.
        if (state == null) return

        showError(state.error)
        // Page items are rebound only when page data is present.
        state.data?.let { page ->
            bindPage(page,state.dobItem)
        }
    }

    override fun onChanged(data: UserInfoPageModel?) {
        render(data)
    }
}
