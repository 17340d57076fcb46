package com.norlenor.carservice.ben

/**
 * 界面接口中的实体，尚无读取的字段
 */
class IntegralShopTitleBean
