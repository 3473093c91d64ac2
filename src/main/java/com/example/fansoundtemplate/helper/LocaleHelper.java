/*
 * Returns a new context built from a copy of the given context's configuration with only the
 * locale replaced, so resources read through it resolve in that language while the given context
 * keeps its own.
 */
package com.example.fansoundtemplate.helper;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources resolve in the chosen language.
 */
public class LocaleHelper {

    public static Context wrap(Context context, String language) {
        Locale locale = new Locale(language);
        // Copying the configuration keeps setLocale from altering the configuration that the given
        // context still uses.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
