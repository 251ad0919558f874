/*
 * Keeps a list of PagerItem entries mirrored into the "cdo_pager" SharedPreferences file, as a
 * JSON array under the key given to the constructor. The constructor loads any stored array. Each
 * overridden mutator (both add forms, set and both remove forms) calls save, which serialises the
 * whole list and writes it with apply. Adding without an index inserts at position 0, so the
 * newest item comes first, and loading keeps that order.
 */
package app.callinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerList extends ArrayList < PagerItem > {
	// save in the form of a json array.
	private static final String TAG = PagerList.class.getSimpleName();
	private SharedPreferences prefs;
	private String key;
	private Context context;
	
	public PagerList(Context c, String key) {
		super();
		this.context = c;
		this.key = key;
		this.prefs = context.getSharedPreferences("cdo_pager", 0);
		this.load();
	}
	
	/**
	 * Each item becomes an object with color, title, date and id; if a put fails, the partly
	 * filled object is still appended.
	 */
	private String toJson() {
		JSONArray jarray = new JSONArray();
		for(PagerItem obj: this) {
			JSONObject items = new JSONObject();
			try {
				items.put("color", obj.getColor());
				items.put("title", obj.getTitle());
				items.put("date", obj.getDate());
				items.put("id", obj.getId());
				
				
			} catch(JSONException ignored) {
				ignored.printStackTrace();
			}
			jarray.put(items);
		}
		Logger.debug(TAG, "toJsonString: " + jarray.toString());
		return jarray.toString();
		
	}
	
	private void load() {
		SharedPreferences prefs = this.context.getSharedPreferences("cdo_pager", 0);
		String str = prefs.getString(this.key, null);
		// When nothing is stored under the key, the list stays empty.
		if (str == null) {
			return;
		}
		
		this.loadFromJson(str);
		
	}
	
	public void save() {
		String json = this.toJson();
		this.prefs.edit().putString(this.key, json).apply();
	}
	
	@Override
	
	public boolean remove(Object o) {
		boolean res = super.remove(o);
		this.save();
		return res;
	}
	
	@Override
	
	public PagerItem set(int index, PagerItem element) {
		PagerItem res = super.set(index, element);
		this.save();
		return res;
	}
	
	private void loadFromJson(String jsonStr) {
		// remove all elements and load from json.
		this.clear();
		JSONArray json;
		try {
			json = new JSONArray(jsonStr);
		} catch(JSONException e) {
			// Unparseable text leaves the list empty instead of throwing.
			return;
		}
		
		for(int i = 0; i < json.length(); i++) {
			try {
				// An entry with a missing or wrongly typed field is skipped, and the remaining
				// entries still load.
				JSONObject item = json.getJSONObject(i);
				
				// append in stored order; add(PagerItem) would insert at the front
				super.add(new PagerItem(item.getString("title"), item.getLong("date"), item
					.getInt("color"), item.getInt("id"), false));
			} catch(JSONException ignored) {
			}
			
		}
		
		
	}
	
	
	@Override
	public PagerItem remove(int index) {
		// An index at or past the end returns null and saves nothing; a negative index still
		// reaches ArrayList and throws.
		if (index >= this.size()) {
			return null;
		}
		PagerItem res = super.remove(index);
		this.save();
		return res;
	}
	
	@Override
	public void add(int index, PagerItem obj) {
		super.add(index, obj);
		this.save();
	}
	
	@Override
	public boolean add(PagerItem obj) {
		// Example: adding A then B gives [B, A], and it is saved in that order.
		this.add(0, obj);
		return true;
	}

}
