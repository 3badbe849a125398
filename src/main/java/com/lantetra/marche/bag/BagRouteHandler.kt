/*
 * Interprets route actions and page requests raised inside the bag screen. It acts on BagViewModel
 * for the actions and pages it knows and passes every other one to viewModel.routeHandler.
 * onStateUpdate switches on the "action" parameter. onPage first closes the tracked dialog
 * fragment and then opens a membership or gift-wrap page.
 */
package com.lantetra.marche.bag

import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.bag.youtube.YoutubeBottomSheet

class BagRouteHandler(private val viewModel: BagViewModel) :
    RouteListener {

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        when (parameters["action"]) {
            ActionType.HIDE_BOTTOM_SHEET.value -> viewModel.bottomSheet?.dismiss()
            ActionType.PLAY_VIDEO.value, "offer-video" -> {
                // A second play request while a video sheet is visible is ignored; a sheet that
                // exists but is hidden is dismissed and replaced.
                if (viewModel.videoFragment != null && viewModel.videoFragment?.isVisible == true)return
                viewModel.videoFragment?.dismiss()
                val videoId = parameters["videoId"]
                // Without a videoId the reference becomes null and nothing is shown.
                viewModel.videoFragment =
                    if (videoId != null) YoutubeBottomSheet.factory.create(videoId) else null

                viewModel.videoFragment?.show(viewModel.fragmentCallBack.getFragmentManager(), "MembershipBSFragment")
            }
            "validatevoucher" -> {
                viewModel.validateVoucher(id, parameters)
            }
            ActionType.RELOAD.value -> {
                viewModel.refresh()
            }
            ActionType.CART_SHARE.value -> {
                // Rewrites the action, in place, to a product share that carries the built share
                // text as "link", and lets the outer handler do the sharing.
                parameters[ActionExtraKey.ACTION.value] = ActionType.SHARE_PRODUCT.value
                parameters["link"] = viewModel.buildShareText()
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters);
            }
            ActionType.ALERT_POPUP.value -> {
                viewModel.showAlertPopup(id, parameters)
            }
            ActionType.CLOSE_PPUP.value -> {
                viewModel.bottomSheet?.dismiss()
            }
            else -> {
                viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
            }
        }
    }

    override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
       // This runs for every page, forwarded ones included, so the tracked gift-wrap dialog is
       // closed whenever any page opens.
       viewModel.activeFragment?.dismiss()
        viewModel.activeFragment = null

        when(pageId){
            PageType.MEMBERSHIP_POPUP.pageId -> {
                viewModel.showMembershipSheet(parameters)
            }
            PageType.INFO.pageId,PageType.CUSTOMIZE.pageId -> {
                viewModel.showGiftWrapPage(pageId)
            }
            else -> {
                viewModel.routeHandler.onPage(pageId, attributes, parameters)
            }
        }
    }
}
