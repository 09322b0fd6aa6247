package com.calvitia.ui.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import com.calvitia.ui.R;

/**
 * Speaks navigation texts while the user has speech turned on. The engine starts on the first
 * text and texts given before it is ready are spoken once it is.
 */
public class TextToSpeechHelper {

    /**
     * Missing key means on: see isSpeechPreferenceEnabled's default.
     */
    private static final String SPEECH_ENABLED = "SPEECH_ENABLED";
    private static TextToSpeechHelper instance;

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pending;

    public static synchronized TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    public synchronized void say(Context context, String text) {
        if (context == null || text == null || !isSpeechPreferenceEnabled(context)) {
            return;
        }
        // The engine is created lazily on the first text. Init ends in onInit, so the text is
        // parked in pending until then.
        if (textToSpeech == null) {
            pending = text;
            textToSpeech = new TextToSpeech(context.getApplicationContext(), this::onInit);
        } else if (ready) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            // Only the latest text waits: a newer one replaces it before init ends.
            pending = text;
        }
    }

    private synchronized void onInit(int status) {
        // After a failed init ready stays false, and later texts only overwrite pending until
        // shutdown drops the engine.
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null && textToSpeech != null) {
            textToSpeech.speak(pending, TextToSpeech.QUEUE_FLUSH, null, null);
        }
        // Cleared whether spoken or not, so a parked text is spoken at most once.
        pending = null;
    }

    public synchronized void shutdown() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        // Reset so the next say builds a new engine and waits for its init again.
        ready = false;
        pending = null;
    }

    public boolean isSpeechPreferenceEnabled(Context context) {
        return preferences(context).getBoolean(SPEECH_ENABLED, true);
    }

    public void setSpeechPreference(Context context, boolean enabled) {
        preferences(context).edit().putBoolean(SPEECH_ENABLED, enabled).apply();
        // Turning speech off releases the engine. Turning it on starts nothing until the next
        // text.
        if (!enabled) {
            shutdown();
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);
    }
}
