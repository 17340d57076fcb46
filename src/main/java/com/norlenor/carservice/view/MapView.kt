/*
 * Adds no members; it only gives map code its own BaseView type.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView

interface MapView : BaseView
