package com.fennemex.sdk.base;

import com.fennemex.sdk.SdkSession;
import com.fennemex.sdk.helpers.PreferenceKey;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A call to the Fennemex server. submit validates the task on the caller's thread and queues it
 * on the TaskThread, which runs execute: the JSON body is posted to buildUrl, with the app key and
 * device id as headers.
 */
public abstract class BaseTask implements Serializable {

    protected abstract String buildUrl();

    protected abstract boolean validate() throws ValidationException;

    /**
     * The request body; tasks that build their JSON in toJson send that.
     */
    public JSONObject buildBody() {
        return toJson();
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    /*
        validates the task and queues it on the worker thread
    */
    public void submit() {
        try {
            if (validate()) {
                TaskThread.enqueue(this);
            }
        } catch (ValidationException e) {
            e.printStackTrace();
        }
    }

    /*
        posts the body to the task's url; runs on the worker thread
    */
    public void execute() {
        HttpURLConnection connection = null;
        try {
            // The server host is a setting: a stored base URL replaces the default one.
            PreferenceKey.BASE_URL.value = SdkSession.getPreferences()
                    .getString(PreferenceKey.BASE_URL_KEY.value, PreferenceKey.DEFAULT_BASE_URL);
            byte[] body = buildBody().toString().getBytes(StandardCharsets.UTF_8);

            connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-App-Key", SdkSession.getAppKey());
            connection.setRequestProperty("X-Device-Id", SdkSession.getDeviceId());
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.close();
            // Reading the code completes the exchange; the answer's body is not used.
            connection.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
