/*
 * Takes a Router at construction but neither stores it nor declares any members.
 */
package com.lantetra.marche.myorders.view

import com.lantetra.marche.core.router.Router

class MyOrdersStateHolder(myOrdersStateUpdater: Router)
