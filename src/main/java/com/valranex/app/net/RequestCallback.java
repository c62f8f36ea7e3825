package com.valranex.app.net;

/**
 * Receives, on the UI thread, what an ApiRequestTask's parseResponse returned, or
 * ApiRequestTask.DEFAULT_ERROR_RESULT when the request failed.
 */
public interface RequestCallback {
    /**
     * Compare the result with ApiRequestTask.DEFAULT_ERROR_RESULT before casting it to the parsed
     * type.
     */
    void onResult(Object result);
}
