package com.norlenor.carservice.base

/**
 * 模型基类：界面的第二个类型参数，由 BaseActivity 创建
 */
open class BaseModel
