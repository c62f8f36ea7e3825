package com.valranex.app.util;

/**
 * Outcome of an API request: a status code (200 on success) and its data.
 */
public class ApiResult<T> {
    /**
     * Only a code of 200 marks success; interpret data according to the code.
     */
    public final int code;
    public final T data;

    public ApiResult(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
