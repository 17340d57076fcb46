package com.norlenor.carservice.base

/**
 * 各 ViewAdapter 的基类：子类只覆写需要的回调
 */
open class BaseViewAdapter
