/*
 * Adds one success callback with no argument, bindCarSucc, to the BaseView contract.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView

interface CarView : BaseView {
    fun bindCarSucc()
}
