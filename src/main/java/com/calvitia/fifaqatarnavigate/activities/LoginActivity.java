/*
 * Lets the user sign in by picking one of four fixed account types, each tied to an email held in
 * string resources. Login goes through AuthenticationManager, using either a password saved per
 * email in the preferences from Utils.getEncryptedSharedPreferences or one typed into a dialog. A
 * tap on a list row calls attemptLogin with the stored password, or opens enterPasswordDialog,
 * which saves the typed password and then calls attemptLogin. The callback's result code picks the
 * next step: an error toast, clearing the password and asking again, an offline fallback through
 * tryLocalLogin, or, on success, wiping local data for a changed account and opening MainActivity.
 * mIsLocked stops a second attempt while one is pending and disables the list meanwhile.
 */
package com.calvitia.fifaqatarnavigate.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.databinding.ActivityLoginBinding;
import com.calvitia.fifaqatarnavigate.model.LoginTypes;
import com.calvitia.fifaqatarnavigate.model.LoginTypesAdapter;
import com.calvitia.fifaqatarnavigate.util.Utils;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthLogin;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoginActivity extends AppCompatActivity implements LoginTypesAdapter.OnCardItemClickListener {
    private ActivityLoginBinding binding;
    private SharedPreferences mEncryptedSharedPreferences;
    /**
     * Set while a login request is in flight; attemptLogin returns early while it is set, and
     * redrawLocked mirrors it onto the list's enabled state.
     */
    private final AtomicBoolean mIsLocked = new AtomicBoolean(false);
    private AuthenticationManager authManager;
    /**
     * Email of the last saved login request, read once in onCreate; on success it is compared with
     * the new email to decide whether local data is wiped.
     */
    private String mStoredEmail = null;
    /**
     * Email of the latest attempt, used as the preference key to clear when the server rejects the
     * credentials.
     */
    private String mRecentLoginType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        Params.initialize(this);

        hideProgress();

        mEncryptedSharedPreferences = Utils.getEncryptedSharedPreferences(getApplicationContext());
        authManager = AuthenticationManager.getInstance(LoginActivity.this);
        AuthLogin.Request authLogin = authManager.getAuthLoginRequest();
        mStoredEmail = authLogin != null ? authLogin.email : null;
        ArrayList<LoginTypes> listItems = new ArrayList<>();
        // Each row's flag is true when a non-empty password is stored under that row's email key,
        // the same key enterPasswordDialog writes to; the row order must match the position switch
        // in onAdapterItemClick.
        listItems.add(new LoginTypes(getResources().getString(R.string.licenses), (!mEncryptedSharedPreferences.getString(getResources().getString(R.string.host_broadcast_media_email), "").isEmpty())));
        listItems.add(new LoginTypes(getResources().getString(R.string.media), (!mEncryptedSharedPreferences.getString(getResources().getString(R.string.media_email), "").isEmpty())));
        listItems.add(new LoginTypes(getResources().getString(R.string.workforce), (!mEncryptedSharedPreferences.getString(getResources().getString(R.string.workforce_email), "").isEmpty())));
        listItems.add(new LoginTypes(getResources().getString(R.string.competitions), (!mEncryptedSharedPreferences.getString(getResources().getString(R.string.competition_teams_email), "").isEmpty())));

        LoginTypesAdapter loginTypesAdapter = new LoginTypesAdapter(LoginActivity.this, listItems);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.loginTypes.setLayoutManager(layoutManager);
        binding.loginTypes.setAdapter(loginTypesAdapter);
        updateView();
    }

    private void attemptLogin(String loginEmail, String password) {
        Logger.d("LoginActivity", "attemptLogin: ");
        // Recorded before the lock check, so even an attempt rejected by the lock changes which
        // email a later result 4 clears.
        mRecentLoginType = loginEmail;
        if (mIsLocked.get()) {
            Logger.wtf("Attempt Login, but Login Locked.");
            return;
        }

        // Locking before the request makes taps during the network call return early; each failure
        // branch below unlocks again.
        toggleLocked(true);
        showProgress(null);

        AuthLogin.Request login = new AuthLogin.Request(loginEmail, password);
        authManager.login(login, response -> {
            // a missing response is treated as a network failure (3)
            int result = (response != null) ? response.getResult() : 3;
            // Codes outside 0 to 5 match no case, which leaves the lock set and the progress
            // shown.
            switch (result) {
                case 5:
                    Logger.d("LoginActivity", "FAIL_AUTHORIZATION_ISSUE: ");
                    toggleLocked(false);
                    hideProgress();
                    Toast.makeText(this, getString(R.string.error_no_access), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Logger.d("LoginActivity", "FAIL_UPDATE_LICENCE: ");
                    toggleLocked(false);
                    hideProgress();
                    Toast.makeText(this, getString(R.string.error_licence_update), Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Logger.d("LoginActivity", "FAIL_AUTHENTICATION_ISSUE: ");
                    toggleLocked(false);
                    hideProgress();
                    Toast.makeText(this, getString(R.string.wrong_username_password), Toast.LENGTH_LONG).show();
                    // Result 4 clears the saved password for this email and reopens the dialog, so
                    // the same password is not retried on the next tap.
                    mEncryptedSharedPreferences.edit().putString(mRecentLoginType, "").commit();
                    enterPasswordDialog(mRecentLoginType);
                    break;
                case 3:
                    Logger.d("LoginActivity", "FAIL_NETWORK_ISSUE: ");
                    toggleLocked(false);
                    hideProgress();
                    Toast.makeText(this, getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
                    // Falls back to the cached login, which moves on to MainActivity only if a
                    // previous request and a non-empty set of allowed properties are stored.
                    tryLocalLogin();
                    break;
                case 0:
                case 1:
                    Logger.d("LoginActivity", "loginSucceed: " + result);
                    // Wipes the app data directory when no account was stored or a different one
                    // logs in; for example, a stored media account followed by a workforce login
                    // wipes, while the same email again keeps the data.
                    if (mStoredEmail == null || mStoredEmail.isEmpty() || !loginEmail.equals(mStoredEmail)) {
                        removeAllDatabases_Sync(getApplicationContext().getDataDir());
                    }
                    // Only the flag is cleared, with no redraw of the list, because this activity
                    // finishes right after.
                    mIsLocked.set(false);
                    hideProgress();
                    Intent intent = new Intent();
                    // The whole response goes back to the caller as JSON, under the Response class
                    // name as the extra key.
                    intent.putExtra(AuthLogin.Response.class.getName(), new Gson().toJson(response));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    showMainActivity();
                    break;
            }
        });
    }

    private void hideProgress() {
        binding.progressContainer.setVisibility(View.INVISIBLE);
    }

    private void showProgress(String message) {
        binding.progressContainer.setVisibility(View.VISIBLE);
        if (message != null) {
            binding.progressText.setText(message);
        } else {
            binding.progressText.setText(getString(R.string.action_sign_in_loading));
        }
    }

    private void showMainActivity() {
        // Copies the launching intent so its action and extras carry over, then retargets it at
        // MainActivity.
        Intent newIntent = new Intent(getIntent());
        newIntent.setComponent(new ComponentName(getApplication(), MainActivity.class.getName()));
        startActivity(newIntent);
    }

    private void tryLocalLogin() {
        AuthLogin.Request authLogin = authManager.getAuthLoginRequest();
        HashSet<Integer> userPropertyIdSet = authManager.getAllowedProperties();

        if (authLogin == null || userPropertyIdSet == null || userPropertyIdSet.isEmpty()) {
            return;
        }

        setResult(Activity.RESULT_OK);
        finish();
        showMainActivity();
    }

    /**
     * Works depth-first, deleting children before their parent, because File.delete removes only
     * empty directories. Any entry named secret_login_credentials_file.xml is skipped, so that
     * entry and every directory above it remain. If listFiles returns null, requireNonNull throws.
     */
    private void removeAllDatabases_Sync(File path) {
        if (path.isDirectory()) {
            for (File child : Objects.requireNonNull(path.listFiles())) {
                if (!child.getName().equals("secret_login_credentials_file.xml")) {
                    removeAllDatabases_Sync(child);
                }
            }
        }
        path.delete();
    }

    public void toggleLocked(boolean val) {
        mIsLocked.set(val);
        updateView();
    }

    private void updateView() {
        redrawLocked(mIsLocked);
    }

    private void redrawLocked(final AtomicBoolean lock) {
        // Posting to the UI thread lets this be called from any thread, including the login
        // callback; the lock is read when the runnable runs, not when it is posted.
        runOnUiThread(() -> {
            boolean isLocked = lock.get();
            binding.loginTypes.setEnabled(!isLocked);
        });
    }

    @Override
    public void onAdapterItemClick(int position) {
        String email = "";
        // Positions follow the row order built in onCreate; a position outside 0 to 3 leaves email
        // empty.
        switch (position) {
            case 0:
                email = getResources().getString(R.string.host_broadcast_media_email);
                break;
            case 1:
                email = getResources().getString(R.string.media_email);
                break;
            case 2:
                email = getResources().getString(R.string.workforce_email);
                break;
            case 3:
                email = getResources().getString(R.string.competition_teams_email);
                break;
        }

        String password = mEncryptedSharedPreferences.getString(email, "");
        // A saved password logs in straight away; otherwise the dialog asks for one.
        if (!password.isEmpty()) {
            attemptLogin(email, password);
        } else {
            enterPasswordDialog(email);
        }
    }

    public void enterPasswordDialog(String loginTypeEmail) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);

        final EditText passwordText = dialogView.findViewById(R.id.password);
        TextView infoText = dialogView.findViewById(R.id.loginTitle);
        infoText.setText(getString(R.string.login_info));
        final Button signIn = dialogView.findViewById(R.id.btn_sign_in);

        dialog.setView(dialogView);
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(true);
        signIn.setOnClickListener(v -> {
            if (!passwordText.getText().toString().isEmpty()) {
                // The password is saved before the attempt, and a result of 4 clears it again; an
                // empty field only shows a toast and keeps the dialog open.
                mEncryptedSharedPreferences.edit().putString(loginTypeEmail, passwordText.getText().toString()).commit();
                attemptLogin(loginTypeEmail, passwordText.getText().toString());
                alertDialog.dismiss();
            } else {
                Toast.makeText(LoginActivity.this, getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
            }
        });

        alertDialog.show();
    }
}
