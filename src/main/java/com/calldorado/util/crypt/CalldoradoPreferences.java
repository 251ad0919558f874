/*
 * Chooses the SharedPreferences that the rest of the code reads through readBoolean and edit. On
 * the first construction it makes a single attempt to reopen an existing encrypted file, trying
 * candidate salts until the stored sdkIsInitialized flag reads true, and then rewrites the entries
 * through a new SecurePreferences instance. Every return path of that attempt sets a flag in a
 * separate file, so the attempt is not repeated. If migration yields null, a new SecurePreferences
 * is used, and any exception falls back to a plain private preferences file.
 */
package com.calldorado.util.crypt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import logging.Logger;

import com.calldorado.util.DeviceUtil;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * Class that handles preferences for calldorado. Uses secured preferences, migrating older
 * secured preferences once, and falls back to normal preferences when secured ones fail.
 */
public class CalldoradoPreferences {
    public static final String TAG = "CalldoradoPreferences";
    /**
     * Assigned in the constructor to the migrated instance, a new secure instance, or the plain
     * fallback.
     */
    public SharedPreferences prefs;

    public CalldoradoPreferences(Context context) {

        // Any exception from migration or from building the secure instance lands in the catch and
        // switches to plain preferences.
        try {
            SharedPreferences migrationSharedPreferences =
                    context.getSharedPreferences("calldorado_migration", Context.MODE_PRIVATE);

            // The flag is kept in a separate plain file that needs no key; once it is true,
            // migration is skipped and a new secure instance is built directly.
            boolean hasMigrated = migrationSharedPreferences.getBoolean("hasMigratedEncryption", false);
            if (!hasMigrated) {
                Logger.debug(TAG, "Trying to migrate secure preference");
                prefs = migrateSecurePreferences(context, migrationSharedPreferences);
                if (prefs != null) {
                    // A non-null migrated instance is kept whichever branch logs here; only a null
                    // result leads to the new instance below.
                    if (prefs.getBoolean("sdkIsInitialized", false)) {
                        Logger.debug(TAG, "Migration is successful, using migrated instance");
                    } else {
                        Logger.debug(TAG, "Migration has failed, restarting cdo");
                    }
                } else {
                    Logger.debug(TAG, "Migration, nothing to migrate, restarting cdo");
                }
            }

            // Reached when migration was already done, when the file was missing, or when no
            // candidate key opened it.
            if (prefs == null) {
                Logger.debug(TAG, "Using secure preferences new instance");
                prefs = new SecurePreferences(context, "fioAseg3DR228UjdWlitF", "calldorado_sec");

            }

        } catch (Exception e) {
            Logger.debug(TAG, "Using normal preferences");
            // Opens a plain private preferences file under the same name that is passed to the
            // secure store.
            prefs = context.getSharedPreferences("calldorado_sec", Context.MODE_PRIVATE);
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance to use after migration, or null when the file is absent or no candidate
     * key reads sdkIsInitialized as true.
     */
    @SuppressLint("MissingPermission")
    public final SecurePreferences migrateSecurePreferences(Context context,
                                                            SharedPreferences migrationSharedPreferences) {
        // The check looks for the XML file on disk, so an install without it returns null straight
        // away.
        if (hasSharedPrefsFile(context, "calldorado_sec")) {
            boolean shouldMigrate = false;
            SecurePreferences decryptSec = new SecurePreferences(context, "fioAseg3DR228UjdWlitF", "calldorado_sec", true);
            Logger.info(TAG, "Sec prefs exist!");
            // sdkIsInitialized is the probe: a true read means the current key opens the stored
            // data, and a false read moves on to the next candidate.
            if (decryptSec.getBoolean("sdkIsInitialized", false)) {
                Logger.info(TAG, "Device serial salt works");
                shouldMigrate = true;
            } else {
                String serial;
                String salt;
                // getSerial is used only on API 28+ with a target SDK of 28+ and READ_PHONE_STATE
                // granted; otherwise, or if it throws SecurityException, Build.SERIAL is used.
                if (Build.VERSION.SDK_INT >= 28 && DeviceUtil.getTargetSdkVersion(context) >= 28 && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    Logger.info(TAG, "generateSalt: Generating salt with getSerial().");
                    try {
                        serial = Build.getSerial();
                    } catch (SecurityException e) {
                        serial = Build.SERIAL;
                    }
                } else {
                    serial = Build.SERIAL;
                }
                // regenerateKey rebuilds the key on the same instance, so each later probe reads
                // with the newest candidate.
                decryptSec.regenerateKey("fioAseg3DR228UjdWlitF", serial);

                if (decryptSec.getBoolean("sdkIsInitialized", false)) {
                    Logger.info(TAG, "Device serial salt works as salt");
                    shouldMigrate = true;
                } else {
                    decryptSec.regenerateKey("fioAseg3DR228UjdWlitF", "unknown");
                    if (decryptSec.getBoolean("sdkIsInitialized", false)) {
                        Logger.info(TAG, "\"unknown\" works as salt");
                        shouldMigrate = true;
                    } else {
                        // ANDROID_ID is the last candidate; if it also fails, the data is treated
                        // as belonging to a new user and is not migrated.
                        salt = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        decryptSec.regenerateKey("fioAseg3DR228UjdWlitF", salt);

                        if (decryptSec.getBoolean("sdkIsInitialized", false)) {
                            Logger.info(TAG, "ANDROID_ID works as salt");
                            shouldMigrate = true;
                        } else {
                            Logger.info(TAG, "New user, not migrating");
                            shouldMigrate = false;
                        }
                    }
                }
            }
            if (shouldMigrate) {
                // The entries are read before the file is cleared below, then written through a
                // new instance built with false as its last argument instead of true.
                Map<String, String> array = decryptSec.getAll();
                Set<Map.Entry<String, String>> entries = array.entrySet();
                // An empty map skips the rewrite and returns the instance that opened the file.
                if (array.size() > 0) {
                    SecurePreferences.Editor decryptEditor = decryptSec.edit();
                    decryptEditor.clear();
                    decryptEditor.commit();

                    SecurePreferences encryptSec = new SecurePreferences(context, "fioAseg3DR228UjdWlitF", "calldorado_sec", false);
                    Logger.info(TAG, "Sec prefs contains entries!");
                    SecurePreferences.Editor editor = encryptSec.edit();
                    editor.setEncryptionEnabled(false);
                    // Each value is written with the put method for its runtime type; types other
                    // than Integer, String, Boolean, Long and Float are skipped.
                    for (Map.Entry<String, String> entry : entries) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof Integer) {
                            editor.putInt(key, (int) value);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, (boolean) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (long) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (float) value);
                        }
                    }
                    // commit writes synchronously, before encryption is re-enabled on the editor
                    // and the migration flag is stored.
                    editor.commit();
                    editor.setEncryptionEnabled(true);
                    migrationSharedPreferences.edit().putBoolean("hasMigratedEncryption", true).commit();
                    return encryptSec;
                }
                migrationSharedPreferences.edit().putBoolean("hasMigratedEncryption", true).commit();
                return decryptSec;
            } else {
                // No candidate key worked, but the flag is still set so the attempt is not
                // repeated on the next construction.
                migrationSharedPreferences.edit().putBoolean("hasMigratedEncryption", true).commit();
                return null;
            }
        } else {
            migrationSharedPreferences.edit().putBoolean("hasMigratedEncryption", true).commit();
            return null;
        }
    }

    /**
     * Looks for name.xml in a shared_prefs folder derived from the files-dir path, for example
     * /data/user/0/example/files becomes /data/user/0/example/shared_prefs/. String.replace
     * changes every occurrence of files in the path, and a null along the way or an exception
     * gives false.
     */
    public static synchronized boolean hasSharedPrefsFile(Context context, String sharedPrefsName) {
        try {
            if (context == null || context.getFilesDir() == null || context.getFilesDir().getPath() == null) {
                return false;
            }
            String dataPath = context.getFilesDir().getPath();
            if (dataPath != null) {
                dataPath = dataPath.replace("files", "shared_prefs") + "/";

                return new File(dataPath + sharedPrefsName + ".xml").exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Edits go straight to whichever instance the constructor chose.
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /**
     * If the read throws, for example because the key holds a non-boolean value, the default
     * overwrites it via apply and is returned, so later reads of this key succeed.
     */
    public boolean readBoolean(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
            prefs.edit().putBoolean(key, defaultValue).apply();
            e.printStackTrace();
            return defaultValue;
        }
    }
}
