/*
 * Sets both the JVM default locale and the configuration of the given context's resources. When
 * the application context is a different object, its resources are updated too, so strings loaded
 * through either context use the chosen language.
 */
package app.language.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language at a position of LanguageList to the app's resources.
 */
public class LocaleHelper {

    public static void setLocale(Context context, int position) {
        // A position out of range, such as -1, or 10 with ten entries, falls back to entry 0.
        if (position < 0 || position >= LanguageList.languages.length) {
            position = 0;
        }
        Locale locale = new Locale(LanguageList.languages[position].code);
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != context) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void update(Resources resources, Locale locale) {
        // The resources' configuration is copied before its locale is changed.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
