/*
 * Mutable holder that pairs the hosting AppCompatActivity with the View intended to contain the
 * map. The constructor sets both, and either can be replaced later through its setter.
 */
package com.calvitia.map.models;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MapInitializationDetails {

    /**
     * Neither field is checked for null; the values are stored as passed.
     */
    private AppCompatActivity activity;
    private View mapContainerView;

    public MapInitializationDetails(AppCompatActivity activity, View mapContainerView) {
        this.activity = activity;
        this.mapContainerView = mapContainerView;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public View getMapContainerView() {
        return mapContainerView;
    }

    public void setMapContainerView(View mapContainerView) {
        this.mapContainerView = mapContainerView;
    }
}
