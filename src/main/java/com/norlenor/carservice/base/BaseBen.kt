package com.norlenor.carservice.base

import java.io.Serializable

/**
 * 实体基类：可放进 Intent 传递
 */
open class BaseBen : Serializable
