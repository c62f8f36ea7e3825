/*
 * Tracks shown dialogs per activity so that they can be found or dismissed together. Each Context
 * is mapped to its activity context by AnimatorUtil.getActivityContext, and that result is the map
 * key. addDialog shows a dialog and records it under that key once. findDialog and dismissDialogs
 * match by exact class, removeDialog drops a dialog from every list, and dismissAll dismisses a
 * whole activity's dialogs and forgets them.
 */
package com.valranex.app.util;

import android.app.Dialog;
import android.content.Context;

import com.valranex.app.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogManager {
	private static volatile DialogManager INSTANCE;
	private Map<Object, List<Dialog>> dialogsByContext = CollectionUtils.newMap();

	private DialogManager() {
	}

	/**
	 * Double-checked locking on the volatile INSTANCE creates the manager lazily, and at most
	 * once, even when threads race.
	 */
	public static DialogManager getInstance() {
		if (INSTANCE == null) {
			synchronized (DialogManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new DialogManager();
				}
			}
		}
		return INSTANCE;
	}

	private List<Dialog> getDialogList(Context context) {
		Context activity = AnimatorUtil.getActivityContext(context);
		List<Dialog> dialogList = dialogsByContext.get(activity);
		if (dialogList == null) {
			dialogList = new ArrayList<>();
			dialogsByContext.put(activity, dialogList);
		}
		return dialogList;
	}

	@SuppressWarnings("unchecked")
	public <Dlg extends BaseDialog> Dlg findDialog(Context context, Class clazz) {
		for (Dialog dialog : getDialogList(context)) {
			// The match is on the exact class, so an instance of a subclass of clazz is not found.
			if (dialog.getClass().equals(clazz)) {
				return (Dlg) dialog;
			}
		}
		return null;
	}

	public void addDialog(Context context, BaseDialog dialog) {
		if (AnimatorUtil.isContextInvalid(context)){
			return;
		}
		List<Dialog> dialogList = getDialogList(context);
		// A dialog that is already listed is shown again without being added a second time.
		if (!dialogList.contains(dialog)) {
			dialogList.add(dialog.showAndReturn());
		} else {
			dialog.showAndReturn();
		}
	}

	public void dismissDialogs(Context context, Class clazz) {
		Context activity = AnimatorUtil.getActivityContext(context);
		List<Dialog> dialogList = dialogsByContext.get(activity);
		if (dialogList != null) {
			// A copy is walked, because dismiss drops the dialog from the list itself (removeDialog);
			// if dismiss throws, the exception is swallowed and the dialog stays in the list.
			for (Dialog dialog : new ArrayList<>(dialogList)) {
				try {
					if (dialog.getClass().equals(clazz)) {
						dialog.dismiss();
					}
				} catch (Exception e) {
				}

			}
		}
	}

	public void removeDialog(BaseDialog dialog) {
		for (List<Dialog> dialogList : dialogsByContext.values()) {
			dialogList.remove(dialog);
		}
	}

	public void showDialog(BaseDialog baseDialog) {
		addDialog(baseDialog.getAppContext(), baseDialog);
	}

	public void dismissAll(Context context) {
		Context activity = AnimatorUtil.getActivityContext(context);
		List<Dialog> dialogList = dialogsByContext.get(activity);
		if (dialogList != null) {
			// A copy is walked, because dismiss drops the dialog from the list itself.
			for (Dialog dialog : new ArrayList<>(dialogList)) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
			dialogList.clear();
		}
		// Removing the key lets the map release the activity object.
		dialogsByContext.remove(activity);
	}
}
