/*
 * Runs Facebook and Google sign-in and turns each result into a register or login call on a
 * LoginViewModel. Google use must start with setupGoogleLogin, which creates the client that
 * startGoogleIntent and signOutGoogleAccount use. The Activity result is then passed to
 * handleGoogleAccountAccessResult with the same request code, which picks register or login.
 * Facebook results go to handleFacebookAccountAccessResult, which fetches the email asynchronously
 * before registering. logout clears the stored id and profile through PreferenceManager and signs
 * out of both providers.
 */
package com.calvitia.template_core.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.login.LoginRequest;
import com.calvitia.template_core.data.models.login.RegisterRequest;
import com.calvitia.template_core.ui.login.LoginViewModel;

import java.util.Arrays;

import org.json.JSONObject;

public class UserAccountManager {

    /**
     * Request codes passed to startActivityForResult and back into
     * handleGoogleAccountAccessResult: 10 leads to login, 20 to registration.
     */
    public static final int GOOGLE_SIGN_IN = 10;
    public static final int GOOGLE_REGISTER = 20;

    /**
     * Provider names placed in the login and register requests.
     */
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    private GoogleSignInClient mGoogleSignInClient;
    private RegisterRequest mGoogleRegisterRequest;
    private RegisterRequest mFacebookRegisterRequest;
    private static UserAccountManager mUserAccountManager;

    private final CoreApi coreApi;

    public UserAccountManager(CoreApi coreApi) {
        this.coreApi = coreApi;
    }

    /**
     * Null until a Facebook Graph request on this instance has completed without error.
     */
    public RegisterRequest getFacebookRegisterRequest() {
        return mFacebookRegisterRequest;
    }

    public RegisterRequest getGoogleRegisterRequest() {
        return mGoogleRegisterRequest;
    }

    public void handleFacebookAccountAccessResult(final LoginResult loginResult,
                                                  final Context context,
                                                  LoginViewModel loginViewModel) {
        // The callback runs after executeAsync returns; it builds the request from the email, the
        // Facebook access token, an empty third field, the device user id from CoreApi, and false.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // On a Graph error nothing is registered and no message is shown.
                if (response.getError() == null) {
                    // optString gives an empty string when the response has no email, and
                    // registration still goes ahead with it.
                    String email = object.optString("email");
                    String userId = coreApi.config().getDeviceInfo(context).getUserId();
                    mFacebookRegisterRequest = new RegisterRequest(email, loginResult.getAccessToken().getToken(),
                            "", userId, false, FACEBOOK);
                    loginViewModel.register(mFacebookRegisterRequest);
                }
            }
        });

        // Limits the me-request to the email field.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void handleGoogleAccountAccessResult(Context context, Intent data, LoginViewModel loginViewModel, int requestCode) {
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // turns that into a toast.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                String userId = coreApi.config().getDeviceInfo(context).getUserId();
                // With any request code other than 10 or 20, a valid account is silently ignored.
                if (requestCode == GOOGLE_REGISTER) {
                    mGoogleRegisterRequest = new RegisterRequest(account.getEmail(), account.getIdToken(), "", userId, false, GOOGLE);
                    loginViewModel.register(mGoogleRegisterRequest);
                } else if (requestCode == GOOGLE_SIGN_IN) {
                    LoginRequest request = new LoginRequest(account.getEmail(), account.getIdToken(), userId, GOOGLE);
                    loginViewModel.login(request);
                }
            } else {
                // A null account gets the same failure message as an exception.
                Toast.makeText(context, context.getResources().getString(R.string.registration_failed), Toast.LENGTH_LONG).show();
            }
        } catch (ApiException e) {
            Logger.w(e, "handleGoogleAccountAccessResult: ");
            Toast.makeText(context, context.getResources().getString(R.string.registration_failed), Toast.LENGTH_LONG).show();
        }
    }

    public boolean isLoggedInViaFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token counts as logged out.
        return accessToken != null && !accessToken.isExpired();
    }

    public boolean isLoggedInViaGoogle(Context context) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // Any cached last account counts as logged in; token expiry is not checked here.
        return account != null;
    }

    public void logout(Context context) {
        // Passing null to both PreferenceManager writers removes the stored id and the profile
        // keys.
        PreferenceManager.getInstance(context.getApplicationContext()).addCalvitiaIdPostLogin(null);
        PreferenceManager.getInstance(context.getApplicationContext()).storeUserProfile(null);
        // The client exists only if setupGoogleLogin ran on this instance; otherwise the Google
        // session is left as it is.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
        LoginManager.getInstance().logOut();
    }

    public void setupGoogleLogin(Activity activity) {
        // Requesting an ID token for the web client id is what makes getIdToken return a value in
        // handleGoogleAccountAccessResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getResources().getString(R.string.web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void signOutGoogleAccount() {
        // Requires setupGoogleLogin first; before that mGoogleSignInClient is null.
        mGoogleSignInClient.signOut();
    }

    public void startFacebookIntent(Fragment fragment) {
        // Asks only for the email read permission, the one field the Graph request later reads.
        LoginManager.getInstance()
                .logInWithReadPermissions(fragment, Arrays.asList("email"));
    }


    public void startGoogleIntent(Activity activity, int requestCode) {
        try {
            // If setupGoogleLogin has not run, this throws; the catch only logs it, so no sign-in
            // starts.
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // With a null activity the intent is built but never launched.
            if (activity != null) {
                activity.startActivityForResult(signInIntent, requestCode);
            }
        } catch (Exception exception) {
            Logger.e(exception, "startGoogleIntent: ");
        }
    }
}
