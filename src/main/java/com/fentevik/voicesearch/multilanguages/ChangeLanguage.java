package com.fentevik.voicesearch.multilanguages;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Makes the given language the default locale and the locale of the context's resources, so what
 * the screen inflates and reads afterwards resolves in it. Screens construct it before
 * setContentView with the stored "languageCode".
 */
public class ChangeLanguage {

    public ChangeLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
