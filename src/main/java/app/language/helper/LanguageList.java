package app.language.helper;

/**
 * The languages that the user can pick, in the order shown; a position in this list is what the
 * language screen returns and what the preferences keep.
 */
public class LanguageList {

    /**
     * Add languages only at the end: a stored position points into this order, so inserting or
     * reordering changes what users picked.
     */
    public static final Language[] languages = {
            new Language("English", "en"),
            new Language("हिन्दी", "hi"),
            new Language("Español", "es"),
            new Language("Français", "fr"),
            new Language("Deutsch", "de"),
            new Language("Português", "pt"),
            new Language("Русский", "ru"),
            new Language("العربية", "ar"),
            new Language("Bahasa Indonesia", "in"),
            new Language("Türkçe", "tr")
    };

    public static class Language {
        public final String name;
        public final String code;

        public Language(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
