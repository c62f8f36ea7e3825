/*
 * Abstract AlertDialog base whose onCreate inflates the layout from getLayoutId, sets it as the
 * content, passes the root to bindViews, and then calls onContentReady. show does nothing when the
 * context is judged invalid. When show is called off the main thread, it moves the call onto the
 * main looper. dismiss also removes the dialog from DialogManager. Several setters return this so
 * that calls can be chained.
 */
package com.valranex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.valranex.app.util.AnimatorUtil;
import com.valranex.app.util.DialogManager;
import com.valranex.app.util.HandlerUtils;

public abstract class BaseDialog extends AlertDialog {
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected LayoutInflater inflater;
    protected View contentView;
    protected BaseDialog dialog;

    protected BaseDialog(Context context,int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BaseDialog(Context context) {
        // 1：传统对话框主题
        this(context, 1);
        mContext = context;
        // Only this constructor sets inflater, because the two-argument one leaves it unset, so
        // subclasses that use inflater, such as MainDialog, must come through here.
        inflater = LayoutInflater.from(context);
    }

    protected abstract int getLayoutId();
    protected abstract void bindViews(View rootView);

    /**
     * This dismiss accepts null, and it goes through the overridden dismiss, so the dialog is also
     * removed from DialogManager.
     */
    public static void dismissSafely(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseDialog setOnDismissListener2(DialogInterface.OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    public Context getAppContext() {
        return AnimatorUtil.resolveContext(mContext);
    }

    protected void onContentReady() {
    }

    public BaseDialog showAndReturn() {
        show();
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss path, including dismissSafely and a subclass's onSure, passes through
        // here, so unregistering always follows closing the window.
        DialogManager.getInstance().removeDialog(this);
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int strId) {
        return mContext.getResources().getString(strId);
    }

    public BaseDialog setCancelableFlag(boolean flag) {
        this.setCancelable(flag);
        return this;
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = this;
        contentView = AnimatorUtil.inflate(getContext(), getLayoutId());
        setContentView(contentView);
        bindViews(contentView);
        onContentReady();
    }

    @Override
    public void show() {
        // When AnimatorUtil rejects the context, nothing is shown and nothing is posted.
        if (AnimatorUtil.isContextInvalid(mContext))
            return;
        // Off the main thread, the real show is posted to the main-looper handler, so this call
        // returns before the dialog appears. BaseDialog.super.show reaches AlertDialog.show rather
        // than recursing into this override.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            HandlerUtils.postRunnable(handler, new Runnable() {
                @Override
                public void run() {
                    BaseDialog.super.show();
                }
            });
        } else {
            super.show();
        }
    }
}
