/*
 * Subclasses fill the parameters and parse the JSON answer. execute runs request on a pool thread,
 * which builds the form body, posts it and reads the reply, then hands the result to the callback
 * on the main looper. requestKey should be set before execute, because a null value makes
 * URLEncoder throw. Every failure, including a non-200 status or an unreachable address, comes
 * back as DEFAULT_ERROR_RESULT instead of an exception.
 */
package com.valranex.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valranex.app.util.ApiResult;
import com.valranex.app.util.Constants;
import com.valranex.app.util.ExecutorManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * One request to the API: a form POST of requestKey=<requestKey> and the params from fillParams to
 * the API address, whose JSON answer parseResponse turns into the result. The address is the
 * system property "api.url" when set, else the app's string resource "api_url".
 */
public abstract class ApiRequestTask {
    /**
     * A single shared error value returned for every failure, so callers can compare against it by
     * identity.
     */
    public static final ApiResult<Object> DEFAULT_ERROR_RESULT = new ApiResult<>(Constants.ERROR_CODE_UNKNOWN, null);

    protected String requestKey;
    protected Context context;
    private final RequestCallback callback;
    /**
     * Bound to the main looper, so callback.onResult runs on the UI thread whichever thread calls
     * execute.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiRequestTask(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void fillParams(TreeMap<String, Object> params);

    public abstract Object parseResponse(JSONObject response);

    /**
     * Runs the request on a pool thread and hands the result to the callback on the UI thread.
     */
    public void execute() {
        ExecutorManager.getInstance().runOnCachedPool(new Runnable() {
            @Override
            public void run() {
                // Never throws, because request catches everything and returns
                // DEFAULT_ERROR_RESULT instead.
                final Object result = request();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        });
    }

    private String getApiUrl() {
        String url = System.getProperty("api.url");
        if (TextUtils.isEmpty(url)) {
            int id = context.getResources().getIdentifier("api_url", "string", context.getPackageName());
            // getIdentifier returns 0 when the resource is absent; the resulting null url then
            // fails in new URL and yields the error result.
            url = id == 0 ? null : context.getString(id);
        }
        return url;
    }

    private Object request() {
        try {
            // TreeMap keeps the params sorted by key, so the body order is fixed, e.g. a=1 comes
            // before b=2.
            TreeMap<String, Object> params = new TreeMap<>();
            fillParams(params);
            StringBuilder body = new StringBuilder("requestKey=").append(URLEncoder.encode(requestKey, "UTF-8"));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value goes through String.valueOf, so a null value is sent as the text
                // "null".
                body.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(getApiUrl()).openConnection();
            // Allows 10 s to connect and 10 s per read; a timeout throws and returns the error
            // result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try {
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                // Any status other than 200, even another 2xx, counts as failure and the body is
                // not read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return DEFAULT_ERROR_RESULT;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                in.close();
                // The answer must be a JSON object; a JSON array or plain text makes JSONObject
                // throw, giving the error result.
                return parseResponse(new JSONObject(answer.toString("UTF-8")));
            } finally {
                // Releases the connection on every path, including the early non-200 return.
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return DEFAULT_ERROR_RESULT;
        }
    }
}
