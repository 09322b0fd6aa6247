/*
 * Process-wide holder of login state. login starts an AuthLogin.AsyncApi, and handleLoginResponse,
 * run on the main thread, stores the response in memory, persists the request and, on a success
 * result, the allowed property ids in shared preferences before calling the caller's callback.
 * isLoggedIn needs both a stored response and a non-empty licence file from CalvitiaLicence.
 * getInstance builds the single instance from the first context passed, and onDestroy drops it so
 * the next getInstance builds a fresh one.
 */
package com.calvitia.positioning.cppObjects.modules.network.Login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.positioning.cppObjects.modules.licence.CalvitiaLicence;

import java.util.HashSet;
import java.util.List;

public class AuthenticationManager {

	private static AuthenticationManager instance;

	private final SharedPreferences preferences;

	private final CalvitiaLicence licence;

	private AuthLogin.Request loggedInRequest = null;
	private AuthLogin.Response loginResponse = null;

	private AuthenticationManager(Context context) {
		licence = new CalvitiaLicence(context);
		preferences = context.getSharedPreferences("CALVITIA_PREFERENCES", 0);
	}

	synchronized public static AuthenticationManager getInstance(Context context) {
		if (instance == null) {
			instance = new AuthenticationManager(context);
		}

		return instance;
	}

	public static void onDestroy() {
		instance = null;
	}

	public static AuthenticationManager getNullableInstance() {
		return instance;
	}

	/**
	 * Reads the in-memory request set by login, not the persisted one, so it is null on a new
	 * instance until login is called.
	 */
	public String getLoggedInUsername() {
		if(loggedInRequest != null) {
			return loggedInRequest.email;
		}
		return null;
	}

	public boolean isLoggedIn() {
		return (loginResponse != null && !licence.getLicenceFromFile().isEmpty());
	}

	public String getLicenceId() {
		return loginResponse != null ? loginResponse.licenceId : "";
	}

	public void login(AuthLogin.Request request, AuthLogin.Callback callback) {
		// Set before the network call, so the username is reported while the login is still
		// running and after it fails.
		loggedInRequest = request;

		// A new AsyncApi, and so a new executor thread, is made for each login call.
		new AuthLogin.AsyncApi(licence, request, response ->
				handleLoginResponse(request, callback, response))
			.execute();
	}

	private void handleLoginResponse(AuthLogin.Request request, AuthLogin.Callback callback, AuthLogin.Response response) {
		// Overwritten even with null, so a login whose call threw makes isLoggedIn false.
		loginResponse = response;
		// The request is persisted whatever the outcome, including a null response.
		saveAuthLoginRequest(request);

		if (response != null) {
			if (response.getResult() == AuthLogin.Response.SUCCESS || response.getResult() == AuthLogin.Response.SUCCESS_WITHOUT_PROPERTIES_ACCESS) {
				saveAllowedProperties(response.properties);
			}
		}

		if (callback != null) {
			callback.onAuthLoginResponse(response);
		}
	}

	public AuthLogin.Request getAuthLoginRequest() {
		String json = preferences.getString("AUTH_LOGIN_REQUEST", null);
		if (json != null) {
			return new Gson().fromJson(json, AuthLogin.Request.class);
		} else {
			return null;
		}
	}

	public void saveAuthLoginRequest(AuthLogin.Request request) {
		String json = new Gson().toJson(request);
		preferences.edit().putString("AUTH_LOGIN_REQUEST", json).apply();
	}

	/**
	 * Returns null until a login has succeeded; the stored JSON list is read back as a set, so
	 * duplicate ids collapse.
	 */
	public HashSet<Integer> getAllowedProperties() {
		String json = preferences.getString("AUTH_LOGIN_ALLOWED_PROPERTIES", null);
		if (json != null) {
			return new Gson().fromJson(json, new TypeToken<HashSet<Integer>>() {}.getType());
		} else {
			return null;
		}
	}

	public void saveAllowedProperties(List<Integer> properties) {
		String json = new Gson().toJson(properties);
		preferences.edit().putString("AUTH_LOGIN_ALLOWED_PROPERTIES", json).apply();
	}
}
