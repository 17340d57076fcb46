/*
 * Request object that lists the points tasks of one activity; activityId is an int and holds 0
 * when setActivityId is never called.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取积分任务列表
 */

public final class TaskItemListApi implements IRequestApi {

    private int activityId;

    public int getActivityId() {
        return activityId;
    }

    public TaskItemListApi setActivityId(int activityId) {
        this.activityId = activityId;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/pointRule/list";
    }
}
