// Stand-in for the Calldorado SDK core's encrypted preferences (host program, not rebuilt): a
// preferences file whose values the core would encrypt with the password and salt; here they are kept
// as text, so getAll gives every value as a String, as the core's does.
package com.calldorado.util.crypt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SecurePreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    public SecurePreferences(Context context, String password, String file) {
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public SecurePreferences(Context context, String password, String file, boolean legacy) {
        this(context, password, file);
    }

    public void regenerateKey(String password, String salt) { }

    @Override
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) all.put(e.getKey(), String.valueOf(e.getValue()));
        return all;
    }

    private String text(String key) { Object v = prefs.getAll().get(key); return v == null ? null : String.valueOf(v); }

    @Override public String getString(String key, String def) { String v = text(key); return v == null ? def : v; }
    @Override public Set<String> getStringSet(String key, Set<String> def) { return prefs.getStringSet(key, def); }
    @Override public int getInt(String key, int def) { String v = text(key); return v == null ? def : Integer.parseInt(v); }
    @Override public long getLong(String key, long def) { String v = text(key); return v == null ? def : Long.parseLong(v); }
    @Override public float getFloat(String key, float def) { String v = text(key); return v == null ? def : Float.parseFloat(v); }
    @Override public boolean getBoolean(String key, boolean def) { String v = text(key); return v == null ? def : Boolean.parseBoolean(v); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return new Editor(prefs.edit()); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    public static class Editor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor e;

        Editor(SharedPreferences.Editor e) { this.e = e; }

        public void setEncryptionEnabled(boolean enabled) { }

        @Override public Editor putString(String k, String v) { e.putString(k, v); return this; }
        @Override public Editor putStringSet(String k, Set<String> v) { e.putStringSet(k, v); return this; }
        @Override public Editor putInt(String k, int v) { e.putString(k, String.valueOf(v)); return this; }
        @Override public Editor putLong(String k, long v) { e.putString(k, String.valueOf(v)); return this; }
        @Override public Editor putFloat(String k, float v) { e.putString(k, String.valueOf(v)); return this; }
        @Override public Editor putBoolean(String k, boolean v) { e.putString(k, String.valueOf(v)); return this; }
        @Override public Editor remove(String k) { e.remove(k); return this; }
        @Override public Editor clear() { e.clear(); return this; }
        @Override public boolean commit() { return e.commit(); }
        @Override public void apply() { e.apply(); }
    }
}
