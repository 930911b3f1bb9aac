package com.ixlarix.android.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import javax.inject.Inject;

public class LocaleManager {

    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_ARABIC = "ar";
    public static final String LANGUAGE_KURDISH = "ku";

    private final SharedPrefManager sharedPrefManager;

    @Inject
    public LocaleManager(SharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Also sets the JVM default locale, so later Locale.getDefault() calls return the saved
     * language, not the system one.
     */
    public void setLocale(Activity activity) {
        String sharedLocale = getLanguage();
        Locale locale = new Locale(sharedLocale);

        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Set the desired language for your app as follows:
     * - When the app starts for the first time, get the default language from the system settings.
     * - When the user changes the language, update the SharedPreferences
     * language value with the string representation of the new language.
     */
    public void setNewLocale(String language) {
        persistLanguage(language);
    }

    private String getLanguage() {
        // Load from SharedPreferences
        // Or if not present, from system, then store in SP
        String language = sharedPrefManager.getLocale();
        // Null means nothing has been saved yet. The current default language is stored so that
        // later calls keep returning it.
        if (language == null) {
            language = Locale.getDefault().getLanguage();
            persistLanguage(Locale.getDefault().getLanguage());
        }
        return language;
    }

    private void persistLanguage(String language) {
        sharedPrefManager.saveLocale(language);
    }

}
