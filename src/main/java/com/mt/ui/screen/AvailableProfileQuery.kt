package com.mt.ui.screen

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager

/**
 * 可用配置查询函数
 * 查询当前激活的配置文件
 */
val AVAILABLE_PROFILE_QUERY: suspend IProfileManager.() -> Profile? = {
    queryActive()
}
