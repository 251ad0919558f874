/*
 * Carries a client id, a client state id, an active flag and a Setting, and writes them to a
 * JSONObject under the short keys clid, cstid, active and screen.
 */
package app.callinfo;

import com.calldorado.ui.settings.data_models.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CallSettingEntry implements Serializable {
	public String clientId = "";
	public int clientStateId = 0;
	public boolean active = true;
	public Setting setting;

	public void setSetting(Setting setting) {
		this.setting = setting;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setClientStateId(int clientStateId) {
		this.clientStateId = clientStateId;
	}

	/**
	 * Returns null for null input. Each put has its own try block, so a failure on one key is
	 * printed and the remaining keys are still written. The screen value is whatever Setting.q
	 * returns for the stored setting.
	 */
	public static JSONObject toJson(CallSettingEntry callSettingEntry) {
		if (callSettingEntry == null) return null;

		JSONObject modelJson = new JSONObject();

		try {
			modelJson.put("clid", callSettingEntry.clientId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			modelJson.put("cstid", callSettingEntry.clientStateId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			modelJson.put("active", callSettingEntry.active);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			modelJson.put("screen", Setting.q(callSettingEntry.setting));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return modelJson;
	}
}
