/*
 * Requests the "v3.config.load" key through ApiRequestTask with no parameters and, when the
 * response reports success, stores the values it reads in EmuApplication.instance.gameConfig.
 * parseResponse unwraps the object under requestKey and then its "results" object, hands the
 * comma-separated id string to applySubjectIds, and then stores the group value.
 */
package com.valranex.app.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valranex.app.EmuApplication;
import com.valranex.app.net.ApiRequestTask;
import com.valranex.app.net.RequestCallback;
import com.valranex.app.util.ApiResult;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 加载配置文件
 * */
@SuppressLint("ApplySharedPref")
public class ConfigLoader extends ApiRequestTask {

	/**
	 * 模拟器id的key，多个id以逗号分隔
	 */
	public final static String SIM_SUBJECT_IDS_KEY = "simSubjectIds";
	/**
	 * 模拟器游戏交流QQ群的key
	 */
	public final static String SIM_GROUP_KEY = "simulatorGameCommunicationGroup";

	private static boolean sLoaded;

	public ConfigLoader(Context context, RequestCallback requestCallback) {
		super(context, requestCallback);
		// The response is keyed by this same value, and parseResponse reads the nested object
		// under it.
		requestKey = "v3.config.load";
	}

	@Override
	public void fillParams(TreeMap<String, Object> params) {

	}

	@Override
	public Object parseResponse(JSONObject response) {
		try {
			response = response.getJSONObject(requestKey);
			boolean isSuccess = response.optBoolean("isSuccess");
			if (isSuccess) {
				response = response.optJSONObject("results");
				if (null != response) {
					applySubjectIds(response.optString(SIM_SUBJECT_IDS_KEY));
					// QQ群
					EmuApplication.instance.gameConfig.setQQGroup(
							response.optString(SIM_GROUP_KEY));
				}
			}
			// A 200 result comes back even when isSuccess is false or results is absent; only a
			// thrown exception, such as a missing requestKey object, yields DEFAULT_ERROR_RESULT.
			return new ApiResult<>(200, null);
		} catch (Exception e) {
			e.printStackTrace();
			return DEFAULT_ERROR_RESULT;
		}
	}

	/**
	 * 应用模拟器Id，前两个值分别设置，值为-1时跳过
	 */
	public static final void applySubjectIds(String ids) {
		// Position picks the target: for "12,-1,7" the help id is set to 12, the archive id is
		// skipped, and 7 is ignored.
		String[] split = ids.split(",");

		for (int i = 0; i < split.length; i++) {
			if (!"-1".equals(split[i])) {
				if (i == 0) {
					EmuApplication.instance.gameConfig.setHelpId(split[0]);
				} else if (i == 1) {
					EmuApplication.instance.gameConfig.setArchiveId(split[1]);
				}
			}

		}
	}
}
