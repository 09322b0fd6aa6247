package com.calvitia.ui.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

import com.calvitia.positioning.core.utils.helpers.StringHelper;

/**
 * This manager class tracks device locale (language) changes via broadcasts and provides the
 * new locale value to any clients observing the associated live data object.
 *
 * @see LocaleManager#getLanguageMutableLiveData()
 */
public class LocaleManager {

    /**
     * One instance per process, created on first use with the first caller's context.
     */
    private static LocaleManager instance;

    private MutableLiveData<String> languageLiveData;
    private BroadcastReceiver receiver = null;

    public synchronized static LocaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleManager(context);
        }
        return instance;
    }

    private LocaleManager(Context context) {
        this.languageLiveData = new MutableLiveData<>();

        // postValue delivers later, so getValue right after construction can still be null.
        String currentLanguage = StringHelper.getLanguageCode(context);
        languageLiveData.postValue(currentLanguage);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String newLanguage = StringHelper.getLanguageCode(context);
                // Posts only on a real language change, so observers are not woken by repeated
                // broadcasts.
                if (!newLanguage.equals(languageLiveData.getValue())) {
                    languageLiveData.postValue(newLanguage);
                }
            }
        };
        // Registered on the application context and never unregistered here.
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public MutableLiveData<String> getLanguageMutableLiveData() {
        return this.languageLiveData;
    }

}
