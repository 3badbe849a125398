/*
 * Drives the orders RecyclerView from two LiveData streams, order pages and header tab data, each
 * taken in through a public Observer. An order page renders either shimmer placeholders or order
 * rows. It enables endless scrolling unless the last page has arrived. When the page's error has
 * status set, the list is replaced with a single error row. Scrolling to the end shows shimmer
 * rows in the footer, pauses the scroll listener and routes a load-after request for the next
 * page. The next orders model then turns scrolling back on, unless it is the last page.
 */
package com.lantetra.marche.myorders.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MyOrdersViewBinding
import com.lantetra.marche.myorders.adapter.MyOrdersHeaderItem
import com.lantetra.marche.myorders.adapter.MyOrdersItemRow
import com.lantetra.marche.myorders.model.MyOrderPageTabModel
import com.lantetra.marche.myorders.model.MyOrdersPageModel
import com.lantetra.marche.myorders.shimmer.ShimmerHeaderItem
import com.lantetra.marche.payments.view.createShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener

class MyOrdersViewController(
    myOrdersViewBinding: MyOrdersViewBinding,
    private val myOrdersStateUpdater: Router
) {

    private val adapters = MyOrdersAdapters()
    private val stateHolder = MyOrdersStateHolder(myOrdersStateUpdater)
    /**
     * onLoadMore receives the page to load. Disabling the listener here stops further scroll
     * events from routing duplicate loads until renderOrders enables it again.
     */
    private val scrollListener: EndlessRecyclerOnScrollListener = object: EndlessRecyclerOnScrollListener(){

        override fun onLoadMore(page: Int) {
            adapters.footerAdapter.clear()
            adapters.setFooterItems(
                createShimmerItems()
            )
            this.disable()
            myOrdersStateUpdater.route(LoadAfterRoute(page).toRouteString())
        }
    }

    init {

        myOrdersViewBinding.ordersList.adapter = adapters.adapter
        myOrdersViewBinding.ordersList.setHasFixedSize(true)
        myOrdersViewBinding.ordersList.addOnScrollListener(scrollListener)
    }

    /**
     * Acts only on an error with isStatus set: the footer is cleared and every order row is
     * replaced by one error row. A null error, or one without status, changes nothing.
     */
    private fun showError(error: ErrorModel?){
        error?.run {
            if(this.isStatus){
                adapters.footerAdapter.clear()
                val errorItem = ErrorPageItem(
                    this,
                    myOrdersStateUpdater,
                    false,
                    false
                )
                // This identifier is fixed, so the diff treats successive error rows as the same
                // item.
                errorItem.identifier = 1234324324
                adapters.setItems(listOf(errorItem))
            }
        }
    }

    private fun onOrdersModel(orderModel: MyOrdersPageModel){
        renderOrders(
            orderModel.data,
            orderModel.pageCountReset,
            orderModel.showShimmer,
            orderModel.lastPage
        )
        showError(orderModel.error)
    }

    fun renderOrders(
        ordersList: ArrayList<MyOrdersItem>?,
        pageCountReset: Boolean?,
        showShimmer: Boolean,
        lastPage: Boolean?
    ){

        // Removes any footer shimmers added by onLoadMore, whichever branch follows.
        adapters.setFooterItems(emptyList())
        // On the last page the listener stays disabled. Any other value, including null,
        // re-enables the listener that onLoadMore disabled.
        if(lastPage == true){

            scrollListener.disable()

            adapters.setFooterItems(emptyList())
            adapters.adapter.notifyDataSetChanged()
        }else{
            scrollListener.enable()
        }

        // A reset or shimmer request drops the current rows and restarts the listener's page count
        // at 0. Shimmers are then shown in place of data, and ordersList is ignored.
        if(pageCountReset == true || showShimmer){
            adapters.itemsAdapter.clear()
            adapters.adapter.notifyDataSetChanged()
            scrollListener.resetPageCount(0)
            adapters.setItems(
                createShimmerItems()
            )
        }else{
            adapters.setItems(
                ordersList?.map {
                    // Each row's identifier is the hash of its order id, so the diff matches the
                    // same order across updates. A null id gives 0 for every such row.
                    MyOrdersItemRow(it, myOrdersStateUpdater).also { row->
                        row.identifier = it.id?.value.hashCode().toLong()
                    }
                }?: emptyList()
            )
        }
        adapters.adapter.notifyDataSetChanged()
    }

    /**
     * These public observers are for the owner to attach to its LiveData, and each forwards to a
     * private handler.
     */
    val ordersObserver = Observer<MyOrdersPageModel> {
        onOrdersModel(it)
    }

    val headerObserver = Observer<MyOrderPageTabModel>{
        onHeaderModel(it)
    }
    private fun onHeaderModel(data: MyOrderPageTabModel){
        // A header error replaces the header with an error row and empties the order rows.
        if(data.error.isStatus){
            adapters.setHeaderItems(
                listOf(
                    (ErrorPageItem(data.error, myOrdersStateUpdater))
                )
            )
            adapters.setItems(emptyList())
        }else{
            if(data.showShimmer){
                adapters.setHeaderItems(
                    listOf(
                        ShimmerHeaderItem().also {
                            // The shimmer header and the real header share this identifier, so the
                            // diff swaps one for the other in place.
                            it.identifier = 3443238324
                        }
                    )
                )
            }else{
                adapters.setHeaderItems(
                    listOf(
                        MyOrdersHeaderItem(
                            data,
                            myOrdersStateUpdater
                        ).also {
                            it.identifier = 3443238324
                        }
                    )
                )
            }
            adapters.adapter.notifyDataSetChanged()

        }
    }
}
