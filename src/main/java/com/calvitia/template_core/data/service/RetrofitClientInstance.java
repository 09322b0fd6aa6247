package com.calvitia.template_core.data.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the template's services, with JSON bodies read and written by Gson.
 */
public class RetrofitClientInstance {

    /**
     * Each call builds a new instance. Retrofit rejects a baseUrl whose path does not end in "/"
     * by throwing IllegalArgumentException.
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
