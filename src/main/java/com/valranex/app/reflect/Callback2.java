package com.valranex.app.reflect;

/**
 * 用于方法调用结果的接口回调
 *
 */
public interface Callback2
{
    /**
     * 方法调用结果回调
     *
     * @param result 表示结果，true表示调用成功，反之表示失败
     */
    void onResult(boolean result);
}
