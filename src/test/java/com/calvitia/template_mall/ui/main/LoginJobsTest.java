package com.calvitia.template_mall.ui.main;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.sideMenu;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.template_core.managers.PreferenceManager;
import com.calvitia.stubs.server.LocalVenueServer;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The user's account from MainActivity's side menu, behind the licence, against the local venue
 * server's accounts of the sample venue: login, forgotten password, the profile and its picture,
 * logout; and the splash's animation.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void logOutAndBackBehindTheLicence() {
        PreferenceManager.getInstance(started().get()).addCalvitiaIdPostLogin(null);
        PreferenceManager.getInstance(started().get()).storeUserProfile(null);
        started().pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void theVenuesUserLogsInAndSeesTheProfile() {
        Activity activity = loggedIn();
        await(() -> "visitor@sample-venue.example".contentEquals(((TextView) activity.findViewById(R.id.etProfileEmail)).getText()));
        assertEquals("visitor-1", PreferenceManager.getInstance(activity).getCalvitiaId());
        // from home, the side menu's profile item now opens the logged-in user's profile
        sideMenu(activity, R.id.tvSideMenuHome);
        on(activity, R.id.inside_home_fragment);
        sideMenu(activity, R.id.tvSideMenuProfile);
        on(activity, R.id.profile_fragment);
        await(() -> "visitor@sample-venue.example".contentEquals(((TextView) activity.findViewById(R.id.etProfileEmail)).getText()));
    }

    @Test
    public void aGoogleAccountOfTheVenueLogsInThroughTheAppsSignInResult() {
        Activity activity = onTheLogin();
        tap(activity.findViewById(R.id.btn_google));
        googleSignInGives(activity, "guest@sample-venue.example");
        on(activity, R.id.profile_fragment);
        assertEquals("guest-2", PreferenceManager.getInstance(activity).getCalvitiaId());
    }

    @Test
    public void signUpRegistersANewGoogleAccountWithTheVenue() {
        Activity activity = onTheLogin();
        tap(activity.findViewById(R.id.b_sign_up));
        googleSignInGives(activity, "newcomer@sample-venue.example");
        on(activity, R.id.profile_fragment);
        // the profile shows the Google account's email
        await(() -> "newcomer@sample-venue.example".contentEquals(((TextView) activity.findViewById(R.id.etProfileEmail)).getText()));
        String registered = PreferenceManager.getInstance(activity).getCalvitiaId();
        assertNotNull(registered);
        // the server kept the account: after a logout the same Google account logs in to it
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        sideMenu(activity, R.id.tvSideMenuLogout);
        sideMenu(activity, R.id.tvSideMenuProfile);
        on(activity, R.id.login_fragment);
        tap(activity.findViewById(R.id.btn_google));
        googleSignInGives(activity, "newcomer@sample-venue.example");
        on(activity, R.id.profile_fragment);
        assertEquals(registered, PreferenceManager.getInstance(activity).getCalvitiaId());
    }

    /** Google's sign-in can't be reached: its result, the Google account, is handed back to the app. */
    private static void googleSignInGives(Activity activity, String email) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account(email, "com.google"))));
    }

    @Test
    public void theProfileSavesTheUsersEdits() throws Exception {
        Activity activity = loggedIn();
        ((TextView) activity.findViewById(R.id.etProfileName)).setText("Vera");
        ((TextView) activity.findViewById(R.id.etProfileSurname)).setText("Visitor");
        tap(activity.findViewById(R.id.bProfileDone));
        String saved = activity.getString(R.string.profile_saved);
        await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Vera", PreferenceManager.getInstance(activity).getUserProfile().getName());
        List<byte[]> updates = LocalVenueServer.uploads("update/visitor-1");
        assertTrue(new String(updates.get(updates.size() - 1), StandardCharsets.UTF_8).contains("\"Visitor\""));
    }

    @Test
    public void aPickedPictureIsCroppedForTheProfile() throws Exception {
        Activity activity = loggedIn();
        tap(activity.findViewById(R.id.tv_profile_upload));
        // the gallery hands back a landscape picture
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        on(activity, R.id.crop_image_fragment);
        tap(activity.findViewById(R.id.btn_crop_image));
        on(activity, R.id.profile_fragment);
        ImageView shown = activity.findViewById(R.id.ivProfileImage);
        await(() -> shown.getDrawable() instanceof BitmapDrawable);
        tap(activity.findViewById(R.id.bProfileDone));
        String saved = activity.getString(R.string.profile_saved);
        await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // the venue's server received the cropped, square picture with the profile
        List<byte[]> updates = LocalVenueServer.uploads("update/visitor-1");
        byte[] photo = Base64.decode(JsonParser.parseString(new String(updates.get(updates.size() - 1), StandardCharsets.UTF_8))
                .getAsJsonObject().get("Photo").getAsString(), Base64.DEFAULT);
        Bitmap square = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        assertEquals(60, square.getWidth());
        assertEquals(60, square.getHeight());
    }

    @Test
    public void logoutInTheSideMenuForgetsTheUser() {
        Activity activity = loggedIn();
        // the manifest's provider starts the Facebook SDK (Robolectric creates no providers itself)
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        sideMenu(activity, R.id.tvSideMenuLogout);
        assertNull(PreferenceManager.getInstance(activity).getCalvitiaId());
        assertNull(PreferenceManager.getInstance(activity).getUserProfile());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSideMenuLogout).getVisibility());
        // the profile item asks for a login again
        sideMenu(activity, R.id.tvSideMenuProfile);
        on(activity, R.id.login_fragment);
    }

    @Test
    public void theSplashShowsTheAppsAnimation() {
        ActivityController<MainActivity> controller = MainActivityStart.launch(null, new Intent(Intent.ACTION_VIEW));
        ImageView icon = controller.get().findViewById(R.id.splash_icon);
        Bitmap shown = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // the middle of splash.gif is its one shape
        await(() -> {
            if (icon.getDrawable() == null) {
                return false;
            }
            icon.getDrawable().setBounds(0, 0, 32, 32);
            icon.getDrawable().draw(new Canvas(shown));
            return shown.getPixel(16, 16) == 0xFF8A1538;
        });
    }

    @Test
    public void forgotPasswordMailsTheVenuesUserAReset() {
        Activity activity = onTheLogin();
        ((TextView) activity.findViewById(R.id.et_email)).setText("visitor@sample-venue.example");
        tap(activity.findViewById(R.id.tv_forgot_pwd));
        String sent = activity.getString(R.string.reset_password_success);
        await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSkipDialogStillAnswersOnceTheScreenIsRecreated() {
        tap(onTheLogin().findViewById(R.id.tv_skip));
        started().recreate();
        Activity activity = started().get();
        on(activity, R.id.login_fragment);
        FragmentManager login = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_content)
                .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
        tap(((DialogFragment) login.findFragmentByTag("sureToSkip")).getDialog().findViewById(R.id.sure_skip_skip));
        assertNull(login.findFragmentByTag("sureToSkip"));
    }

    /** MainActivity at the venue, the venue's user logged in from the side menu's profile item. */
    private static Activity loggedIn() {
        Activity activity = onTheLogin();
        ((TextView) activity.findViewById(R.id.et_email)).setText("visitor@sample-venue.example");
        ((TextView) activity.findViewById(R.id.et_password)).setText("visit-1234");
        tap(activity.findViewById(R.id.btn_sign_in));
        on(activity, R.id.profile_fragment);
        return activity;
    }

    /** MainActivity at the venue, on the login screen that the side menu's profile item opens. */
    private static Activity onTheLogin() {
        Activity activity = insideHome();
        sideMenu(activity, R.id.tvSideMenuProfile);
        on(activity, R.id.login_fragment);
        return activity;
    }
}
