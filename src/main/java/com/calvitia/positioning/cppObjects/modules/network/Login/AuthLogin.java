/*
 * Logs a user in against the auth server and installs the returned licence, in three blocking HTTP
 * steps run off the main thread. AsyncApi.execute posts the credentials to the licence login
 * endpoint, then posts them again to the account login endpoint to get the permitted property ids.
 * It then fetches the licence key for the returned licence id and hands it to CalvitiaLicence. Api
 * holds the OkHttp calls; each serializes a request class with Gson, parses the body into a
 * private response class and stamps the HTTP status onto it. Response collects the status codes
 * and outcome, getResult folds them into one result code, and Callback receives it on the main
 * looper.
 */
package com.calvitia.positioning.cppObjects.modules.network.Login;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.cppObjects.modules.licence.CalvitiaLicence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

public class AuthLogin {
	/**
	 * Body of the licence key request; Gson serializes all three fields, so the constant
	 * deviceType is sent with every request.
	 */
	static class FetchLicenceKeyRequest {
		private final int deviceType = 1;
		private final String username;
		private final String licenceId;

		public FetchLicenceKeyRequest(String username, String licenceId) {

			this.username = username;
			this.licenceId = licenceId;
		}
	}

	static class ValidateAndUpdateLicenceKeyRequest {
		private final String device;
		private final String licence;

		public ValidateAndUpdateLicenceKeyRequest(String device, String licence) {
			this.device = device;
			this.licence = licence;
		}
	}

	/**
	 * Filled by Gson from the login body; httpCode is then overwritten from the HTTP status, so it
	 * holds the status even when the body is empty or lacks the field.
	 */
	static class LoginResponse {
		@Expose
		private double expiry;

		@Expose
		private String licenceId = "";

		@Expose
		private int httpCode;

		private LoginResponse() {}
	}

	static class PropertyListPermissionResponse {
		@Expose
		private List<Integer> properties = new ArrayList<>();

		@Expose
		private int httpCode;

		private PropertyListPermissionResponse() {}
	}

	public static class Request {

		@Expose
		public final String email;

		@Expose
		public final String passwordHash;

		public Request(String email, String passwordHash) {
			this.email = email;
			this.passwordHash = passwordHash;
		}

	}

	public static class Response {

		public static final int SUCCESS = 0;
		public static final int SUCCESS_WITHOUT_PROPERTIES_ACCESS = 1;
		public static final int FAIL_UPDATE_LICENCE = 2;
		public static final int FAIL_NETWORK_ISSUE = 3;
		public static final int FAIL_AUTHENTICATION_ISSUE = 4;
		public static final int FAIL_AUTHORIZATION_ISSUE = 5;

		public String licenceId = "";
		public double expiry;
		public List<Integer> properties = new ArrayList<>();
		/**
		 * These three are set by AsyncApi.execute and stay at 0 or false when a step throws or is
		 * skipped, which getResult reads as a failure of that step.
		 */
		private int licenceHttpCode;
		private int propertyListPermissionHttpCode;
		private boolean updateFileSuccess = false;

		/**
		 * The licence status decides first; the licence file write and the permission status only
		 * matter after a 200. For example, 200 with the file written and a permission status of 0,
		 * because that call threw, gives SUCCESS_WITHOUT_PROPERTIES_ACCESS. A 500 or the default 0
		 * gives FAIL_NETWORK_ISSUE.
		 */
		public int getResult() {
			if (licenceHttpCode == 200) {
				if(updateFileSuccess) {
					if (propertyListPermissionHttpCode == 200) {
						return SUCCESS;
					} else {
						return SUCCESS_WITHOUT_PROPERTIES_ACCESS;
					}
				} else {
					return FAIL_UPDATE_LICENCE;
				}
			} else if (licenceHttpCode == 401) {
				return FAIL_AUTHENTICATION_ISSUE;
			} else if (licenceHttpCode == 403){
				return FAIL_AUTHORIZATION_ISSUE;
			} else {
				return FAIL_NETWORK_ISSUE;
			}
		}

		@Retention(RetentionPolicy.SOURCE)
		public @interface TypeDef {

		}

	}

	public interface Callback {

		public void onAuthLoginResponse(Response response);
	}

	public static class AsyncApi {

		private final CalvitiaLicence licence;
		private final Request request;
		private final Callback callback;
		/**
		 * Each AsyncApi keeps its own executor, created on the first execute and reused for later
		 * calls on the same instance.
		 */
		private final Api mApi = new Api();
		private ExecutorService mExecutorService;
		private final Handler uiHandler = new Handler(Looper.getMainLooper());

		public AsyncApi(CalvitiaLicence licence, Request request,
						Callback callback) {
			this.licence = licence;
			this.request = request;
			this.callback = callback;
		}

		public void execute() {

			getExecutorService().execute(() -> {

				// Stays null if the login call throws; the callback then receives null rather than
				// a Response.
				Response response = null;
				final LoginResponse loginResponse = mApi.requestLogin(request);

				if (loginResponse != null) {
					response = new Response();
					response.licenceId = loginResponse.licenceId;
					response.expiry = loginResponse.expiry;
					response.licenceHttpCode = loginResponse.httpCode;

					// Sent with the same email and password hash, whatever the login status was.
					final PropertyListPermissionResponse propertyListPermissionResponse = mApi.fetchPropertyListPermissions(request);
					if(propertyListPermissionResponse != null) {
						response.properties = propertyListPermissionResponse.properties;
						response.propertyListPermissionHttpCode = propertyListPermissionResponse.httpCode;
					}
				}

				if (response != null) {
					// Also runs when the login status was not 200; licenceId is then whatever the
					// body held, the empty string by default.
					String licence = mApi.fetchLicenceKey(request.email, response.licenceId);
					// updateFileSuccess stays false when the key is null or empty, which getResult
					// reports as FAIL_UPDATE_LICENCE after a 200.
					if(licence != null && !licence.isEmpty()) {
						response.updateFileSuccess = this.licence.updateLicenceJson(licence);
					}
				}

				final Response finalResponse = response;
				// The callback runs on the main thread, so callers may touch UI state from it.
				uiHandler.post(() -> {
					if (callback != null) {
						callback.onAuthLoginResponse(finalResponse);
					}
				});
			});
		}

		private ExecutorService getExecutorService() {
			if (mExecutorService == null || mExecutorService.isShutdown()) {
				mExecutorService = Executors.newSingleThreadExecutor();
			}
			return mExecutorService;
		}

	}

	public static class Api {

		/**
		 * Blocks the calling thread; AsyncApi calls it only from its executor.
		 */
		private LoginResponse requestLogin(Request request) {

			LoginResponse response = null;
			final String url = Params.authUrl + "api/sdk/licence/v2/Calibration/Login/";
			final Gson gson = new Gson();
			final String json = gson.toJson(request);
			final RequestBody body = RequestBody.create(WebApiClient.MediaTypes.JSON, json);
			final okhttp3.Request httpRequest = new okhttp3.Request.Builder()
				.url(url)
				.post(body)
				.build();

			final WebApiClient webApiClient = WebApiClient.getInstance();

		 try(okhttp3.Response httpResponse = webApiClient.getOkHttpClient().newCall(httpRequest).execute()) {
				String bodyString = Objects.requireNonNull(httpResponse.body()).string();
				httpResponse.body().close();
				// An empty body makes Gson return null, so a default response is built that can
				// still carry the status code.
				response = gson.fromJson(bodyString, LoginResponse.class);

				if(response == null) {
					response = new LoginResponse();
				}

				response.httpCode = httpResponse.code();

			} catch (Exception e) {
				ErrorHelper.getError(e);
				return null;
			}

			return response;

		}

		private PropertyListPermissionResponse fetchPropertyListPermissions(Request request) {

			PropertyListPermissionResponse response = null;

			final String url = Params.authUrl + "account/login/";
			final Gson gson = new Gson();
			final String json = gson.toJson(request);
			final RequestBody body = RequestBody.create(WebApiClient.MediaTypes.JSON, json);
			final okhttp3.Request httpRequest = new okhttp3.Request.Builder()
				.url(url)
				.post(body)
				.build();

			final WebApiClient webApiClient = WebApiClient.getInstance();

			 try(okhttp3.Response httpResponse = webApiClient.getOkHttpClient().newCall(httpRequest).execute()) {

				 String bodyString = Objects.requireNonNull(httpResponse.body()).string();
				 response = gson.fromJson(bodyString, PropertyListPermissionResponse.class);

				 if(response == null) {
					 response = new PropertyListPermissionResponse();
				 }

				 response.httpCode = httpResponse.code();
			} catch (Exception e) {
				ErrorHelper.getError(e);
				return null;
			}

			return response;
		}

		private String fetchLicenceKey(String username, String licenceId) {

			String response = null;

			final String url = Params.authUrl + "api/sdk/licence/v2/Calibration/SDKValidation/";
			final Gson gson = new Gson();
			final FetchLicenceKeyRequest fetchLicenceKeyRequest = new FetchLicenceKeyRequest(username, licenceId);
			final String json = gson.toJson(fetchLicenceKeyRequest);
			final RequestBody body = RequestBody.create(WebApiClient.MediaTypes.JSON, json);
			final okhttp3.Request httpRequest = new okhttp3.Request.Builder()
				.url(url)
				.post(body)
				.build();

			final WebApiClient webApiClient = WebApiClient.getInstance();
				// The body is returned whatever the HTTP status, so a non-200 body is passed on as
				// well; the caller only filters out null and empty.
				try (okhttp3.Response httpResponse = webApiClient.getOkHttpClient().newCall(httpRequest).execute()) {
              response =
                  Objects.requireNonNull(httpResponse.body()).string();
              httpResponse.body().close();
            } catch (Exception e) {
                ErrorHelper.getError(e);
                return null;
            }

			return response;
		}

	/**
	 * Public and synchronous: it performs the call on the calling thread and returns the raw body,
	 * or null when the call or the body read fails, so it has to be called off the main thread.
	 */
	public String validateAndUpdateLicence(String device, String licence) {

			//networking
		String response = null;
		final String url = Params.authUrl + "api/sdk/licence/v2/SDKValidate/";
		final Gson gson = new Gson();
		final ValidateAndUpdateLicenceKeyRequest fetchLicenceKeyRequest = new ValidateAndUpdateLicenceKeyRequest(device, licence);
		final String json = gson.toJson(fetchLicenceKeyRequest);
		final RequestBody body = RequestBody.create(WebApiClient.MediaTypes.JSON, json);
		final okhttp3.Request httpRequest = new okhttp3.Request.Builder()
				.url(url)
				.post(body)
				.build();
		final WebApiClient webApiClient = WebApiClient.getInstance();
		try (okhttp3.Response httpResponse = webApiClient.getOkHttpClient().newCall(httpRequest).execute()) {
			response =
					Objects.requireNonNull(httpResponse.body()).string();
			httpResponse.body().close();
		} catch (Exception e) {
			ErrorHelper.getError(e);
			return null;
		}

		return response;
		}
	}
}
