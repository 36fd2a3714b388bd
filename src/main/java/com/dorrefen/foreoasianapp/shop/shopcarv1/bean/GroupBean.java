/*
 * Group row model for the cart list that extends GroupItemBean with an activity object and a long
 * time value, each kept through a plain getter and setter.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.bean;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.ActivityAndRelationDto;
import com.dorrefen.foreoasianapp.widget.cartlayout.bean.GroupItemBean;

public class GroupBean extends GroupItemBean {

    private ActivityAndRelationDto activityAndRelationDto;;//活动时间，规则

    private long currentTime;


    public ActivityAndRelationDto getActivityAndRelationDto() {
        return activityAndRelationDto;
    }

    public void setActivityAndRelationDto(ActivityAndRelationDto activityAndRelationDto) {
        this.activityAndRelationDto = activityAndRelationDto;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
