package com.norvotia.mmm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.locale.LocaleManager;

/**
 * A WebView that keeps the app in the language the user chose. Creating a WebView sets the
 * resources of its context and of the application back to the system language; this one puts the
 * chosen language back right after, so the screen around it keeps its texts.
 */
public class LanguagesWebView extends WebView {

    public LanguagesWebView(Context context) {
        super(context);
        restoreLocale(context);
    }

    public LanguagesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        restoreLocale(context);
    }

    private static void restoreLocale(Context context) {
        LocaleManager.applyLocale(context);
        LocaleManager.applyLocale(context.getApplicationContext());
    }
}
