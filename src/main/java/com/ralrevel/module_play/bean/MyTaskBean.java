/*
 * Holds one task entry as seven values fixed by the constructor and changeable afterwards through
 * public setters. No member checks, parses or converts a value, so each getter returns exactly
 * what was last stored.
 */
package com.ralrevel.module_play.bean;

public class MyTaskBean {

    private String taskId;
    private String img;
    private String gameName;
    private String taskReward;
    private int taskStatus;
    private String taskRewardType;
    private String taskEndTime;

    /**
     * This is the only constructor, so an instance cannot be made without all seven values. The
     * argument order puts taskRewardType before taskReward, unlike the field order, so in new
     * MyTaskBean(id, img, name, "type", "100", 1, end) the value "100" is stored as the reward.
     */
    public MyTaskBean(String taskId, String img, String gameName, String taskRewardType, String taskReward, int taskStatus, String taskEndTime) {
        this.taskId = taskId;
        this.img = img;
        this.gameName = gameName;
        this.taskReward = taskReward;
        this.taskStatus = taskStatus;
        this.taskRewardType = taskRewardType;
        this.taskEndTime = taskEndTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskRewardType() {
        return taskRewardType;
    }

    public void setTaskRewardType(String taskRewardType) {
        this.taskRewardType = taskRewardType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getTaskReward() {
        return taskReward;
    }

    /**
     * Writes its argument, whatever the parameter is called, into taskReward, the field that
     * getTaskReward reads.
     */
    public void setTaskReward(String taskIntegral) {
        this.taskReward = taskIntegral;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
