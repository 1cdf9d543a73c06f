/*
 * Callback that receives a finished request's task type and its result.
 */
package com.galnora.mediaskadeh.Server;

public interface TaskCompleted {
    void onTaskComplete(String taskType, String result);
}
