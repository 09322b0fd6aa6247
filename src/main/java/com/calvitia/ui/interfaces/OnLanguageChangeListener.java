/*
 * Callback that receives the new language locale string after a language change.
 */
package com.calvitia.ui.interfaces;

public interface OnLanguageChangeListener {
    void onLanguageChange(String languageLocale);
}
