/*
 * Receives the task-detail reply for DownloadTaskFragment: on success the "dataList" array becomes
 * a TaskDetailModel handed to applyTaskDetail, which fills the screen and sets the button. A reply
 * without that array is only logged, and a failure changes nothing, leaving the screen as initView
 * built it.
 */
package com.jy.func;

import com.jy.func.http.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TaskDetailCallback extends JsonResponseHandler {
    private DownloadTaskFragment owner;

    TaskDetailCallback(DownloadTaskFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            JSONArray dataList = response.getJSONArray("dataList");
            TaskDetailModel taskDetailModel = TaskDetailModel
                    .fromJsonArray(dataList);
            owner.applyTaskDetail(taskDetailModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

    }
}
