/*
 * Mutable row of the growth task list. Unlike the other beans, every field has a setter, so rows
 * can be built in code as well as parsed. All four values are strings, progress and type included.
 */
package com.ralrevel.module_growth.bean;

/**
 * 成长任务的一行：名称、进度代码、奖励、领取时发送的类型
 */
public class GrowthListBean {

    private String name;
    private String progress;
    private String award;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
