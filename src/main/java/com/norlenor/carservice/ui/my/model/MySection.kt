package com.norlenor.carservice.ui.my.model

/**
 * 分组列表的一行：isHeader 时 obj 为组标题，否则为该行的数据
 */
class MySection(val isHeader: Boolean, val obj: Any?)
