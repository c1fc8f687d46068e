/*
 * Turns the server's dataList into a holder for one task's images, HTML description, reward texts,
 * download URL and required seconds. The fields are set only by fromJsonArray, which is the only
 * way to build one, and the package-private getters hand the values to the screen.
 */
package com.jy.func;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One task's detail as the offer server sends it: the first entry of its dataList.
 */
final class TaskDetailModel {
    private String firstImageUrl;
    private String secondImageUrl;
    private String descriptionHtml;
    private String firstTimeLabel;
    private String firstRewardAmount;
    private String secondRewardAmount;
    private String downloadUrl;
    private int requiredSeconds;

    /**
     * Only index 0 is read and any further entries are ignored. An empty array or any missing key
     * throws JSONException before the model is returned, so a caller never gets a partly filled
     * model.
     */
    static TaskDetailModel fromJsonArray(JSONArray dataList) throws JSONException {
        JSONObject item = dataList.getJSONObject(0);
        TaskDetailModel model = new TaskDetailModel();
        model.firstImageUrl = item.getString("imageUrl1");
        model.secondImageUrl = item.getString("imageUrl2");
        model.descriptionHtml = item.getString("description");
        model.firstTimeLabel = item.getString("firstTimeLabel");
        model.firstRewardAmount = item.getString("firstReward");
        model.secondRewardAmount = item.getString("secondReward");
        model.downloadUrl = item.getString("downloadUrl");
        // getInt also accepts a number sent as a string, such as "20", and a value that is not
        // numeric throws.
        model.requiredSeconds = item.getInt("requiredSeconds");
        return model;
    }

    String getFirstImageUrl() {
        return firstImageUrl;
    }

    String getSecondImageUrl() {
        return secondImageUrl;
    }

    String getDescriptionHtml() {
        return descriptionHtml;
    }

    String getFirstTimeLabel() {
        return firstTimeLabel;
    }

    String getFirstRewardAmount() {
        return firstRewardAmount;
    }

    String getSecondRewardAmount() {
        return secondRewardAmount;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }

    int getRequiredSeconds() {
        return requiredSeconds;
    }
}
