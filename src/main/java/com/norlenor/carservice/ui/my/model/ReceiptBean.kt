/*
 * Carries one mutable flag, bChecked, which starts false; because it is a var, it can be flipped
 * in place on a shared instance.
 */
package com.norlenor.carservice.ui.my.model

import java.io.Serializable

data class ReceiptBean(
    var bChecked: Boolean = false
): Serializable
