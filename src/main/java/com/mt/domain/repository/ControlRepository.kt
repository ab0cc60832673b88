/*
 * Sends one path to any of three ControlService instances, one method each; every call runs
 * through BaseRepository's executeAnyRequest and returns its ApiBean.
 */
package com.mt.domain.repository

import com.mt.base.BaseRepository
import com.mt.domain.bean.ApiBean
import com.mt.domain.http.RetrofitHelper
import com.mt.domain.http.api.ControlService

class ControlRepository : BaseRepository() {

    /**
     * All three services are read from RetrofitHelper once, when the repository is constructed.
     */
    private val firstService: ControlService = RetrofitHelper.controlFirstService
    private val secondService: ControlService = RetrofitHelper.controlSecondService
    private val thirdService: ControlService = RetrofitHelper.controlThirdService

    suspend fun controlFirst(path: String): ApiBean {
        return executeAnyRequest { firstService.control(path) }
    }

    suspend fun controlSecond(path: String): ApiBean {
        return executeAnyRequest { secondService.control(path) }
    }

    suspend fun controlThird(path: String): ApiBean {
        return executeAnyRequest { thirdService.control(path) }
    }

}
