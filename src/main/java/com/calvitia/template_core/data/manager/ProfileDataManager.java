package com.calvitia.template_core.data.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.login.ForgotPasswordResponse;
import com.calvitia.template_core.data.models.profile.UserProfile;
import com.calvitia.template_core.data.repositories.FavoritesRepository;
import com.calvitia.template_core.data.service.profile.ProfileService;
import com.calvitia.template_core.managers.PreferenceManager;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ProfileDataManager class acts as a single point access for get and save of user data.
 *
 * It decides whether to serve profile data from network or local storage, and persists
 * profile updates both locally and on the server.
 */
public class ProfileDataManager {

    private static ProfileDataManager INSTANCE;
    private final CoreApi coreApi;
    private Context applicationContext;
    private ProfileService mProfileService;
    private FavoritesRepository mFavoriteRepository;
    private HandlerThread thread;

    /**
     * Keeps only the application context so the manager does not hold on to an Activity.
     */
    public ProfileDataManager(Context applicationContext, CoreApi coreApi) {
        this.applicationContext = applicationContext.getApplicationContext();
        mFavoriteRepository = new FavoritesRepository(this.applicationContext);
        mProfileService = new ProfileService();
        this.coreApi = coreApi;
    }

    /**
     * Fetches favorite mall ids from the server over network when a licence and user id are
     * available. If that yields nothing, the favorites from the local DB are returned instead.
     * @return favorite mall property ids
     */
    public LinkedHashSet<Integer> getFavoriteMalls() {
        String token = PreferenceManager.getInstance(applicationContext).getCalvitiaId();
        LinkedHashSet<Integer> finalMallList = new LinkedHashSet<>();
        // Server calls need both a non-empty licence id and a non-empty user id; otherwise only
        // local data is used.
        String licenceKey = coreApi.licenceManager().getLicenceId();
        if (licenceKey != null && !licenceKey.isEmpty()) {
            if (token != null && !token.isEmpty()) {
                // Runs a network call on the calling thread, so this must not be called from the
                // main thread.
                finalMallList.addAll(mProfileService.getFavoriteMalls(licenceKey, token).getMallList());
            }
        }

        // Fall back to local DB
        return finalMallList.isEmpty() ? mFavoriteRepository.getFavoriteMallList() : finalMallList;
    }

    /**
     * Fetches favorite store/ entity name-ids from the server over network when a licence and
     * user id are available. If that yields nothing, the favorites from the local DB are
     * returned instead.
     * @return favorite entity name-ids
     */
    public Set<String> getFavoriteStores() {
        String token = PreferenceManager.getInstance(applicationContext).getCalvitiaId();
        Set<String> finalStoreList = new HashSet<>();
        String licenceKey = coreApi.licenceManager().getLicenceId();
        if (licenceKey != null && !licenceKey.isEmpty()) {
            if (token != null && !token.isEmpty()) {
                finalStoreList.addAll(mProfileService.getFavoriteStores(licenceKey, token).getStoresList());
            }
        }

        // Same fallback as for malls: an empty server set yields the local DB set.
        return finalStoreList.isEmpty() ? mFavoriteRepository.getFavoriteStoreList() : finalStoreList;
    }

    /**
     * Collects user-profile data from the local persistent storage.
     *
     * @return UserProfile
     */
    public UserProfile getUserProfile() {
        return PreferenceManager.getInstance(applicationContext).getUserProfile();
    }

    /**
     * Maps the server status code to a user message: 200 success, 409 account registered through a
     * social network, 403 unknown email, anything else technical issues. Without a licence id the
     * response is returned with no code or message set.
     */
    public ForgotPasswordResponse resetPassword(String email) {
        Logger.d("resetPassword: ");
        ForgotPasswordResponse resetPasswordResponse = new ForgotPasswordResponse();
        String errorMsg = applicationContext.getResources().getString(R.string.technical_issues);
        String licenceKey = coreApi.licenceManager().getLicenceId();
        if (licenceKey != null && !licenceKey.isEmpty()) {
            // Blocking network call; call off the main thread.
            int statusCode = mProfileService.resetPassword(licenceKey, email);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                errorMsg = applicationContext.getResources().getString(R.string.reset_password_success);
            } else if (statusCode == HttpURLConnection.HTTP_CONFLICT) {
                errorMsg = applicationContext.getResources().getString(R.string.user_registered_social_network);
            } else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                errorMsg = applicationContext.getResources().getString(R.string.email_dont_exist);
            } else {
                errorMsg = applicationContext.getResources().getString(R.string.technical_issues);
            }
            resetPasswordResponse.setCode(statusCode);
            resetPasswordResponse.setMessage(errorMsg);
        }

        return resetPasswordResponse;

    }

    /**
     * Save favorite malls into server and also in local DB asynchronously
     * @param mPropertyIds property ids of the favorite malls
     */
    public void saveFavoriteMalls(Set<Integer> mPropertyIds) {
        // The user id is read on the calling thread, so the value at call time is used even if it
        // changes before the task runs.
        String token = PreferenceManager.getInstance(applicationContext).getCalvitiaId();
        //persist favorite malls in local DB
        if (thread == null) {
            thread = new HandlerThread("SaveFavorites");
        }
        // A thread that is already running is not started again; calling start twice would throw.
        if (!thread.isAlive()) {
            thread.start();
        }
        Handler handler = new Handler(thread.getLooper());
        handler.post(() ->
        {
            // The local DB is written first, so favorites persist even when there is no licence,
            // no user id or the network call fails.
            mFavoriteRepository.insertFavoriteMalls(mPropertyIds);

            String licenceKey = coreApi.licenceManager().getLicenceId();
            if (licenceKey != null && !licenceKey.isEmpty()) {
                //Persist favorites in server over network
                if (token != null && !token.isEmpty()) {
                    mProfileService.saveFavoriteMalls(licenceKey, token, mPropertyIds);
                }
            }
        });

    }

    /**
     * Saves favorite store/ entity-name-ids into server and also in local DB asynchronously in a
     * background thread
     * @param mEntityNameIds entity name-ids of the favorite stores
     */
    public void saveFavoriteStores(Set<String> mEntityNameIds) {
        String token = PreferenceManager.getInstance(applicationContext).getCalvitiaId();
        if (thread == null) {
            thread = new HandlerThread("SaveFavorites");
        }
        if (!thread.isAlive()) {
            thread.start();
        }
        Handler handler = new Handler(thread.getLooper());
        handler.post(() -> {
            //persist favorite Stores in local DB
            mFavoriteRepository.insertFavoriteStores(mEntityNameIds);
            String licenceKey = coreApi.licenceManager().getLicenceId();
            if (licenceKey != null && !licenceKey.isEmpty()) {
                //Persist favorites in server over network
                if (token != null && !token.isEmpty()) {
                    mProfileService.saveFavoriteStores(licenceKey, token, mEntityNameIds);
                }
            }
        });
    }

    /**
     * Stores the profile locally and then sends it to the server
     * @param profile updated user profile
     * @param password user password
     * @return whether the server update succeeded
     */
    public boolean updateProfile(UserProfile profile, String password) {
        boolean isUpdated = false;
        String token = PreferenceManager.getInstance(applicationContext).getCalvitiaId();
        // The profile is stored locally before the server call and is kept even if the server
        // update fails or is skipped.
        PreferenceManager.getInstance(applicationContext).storeUserProfile(profile);

        String licenceKey = coreApi.licenceManager().getLicenceId();
        if (licenceKey != null && !licenceKey.isEmpty()) {
            if (token != null && !token.isEmpty()) {
                // Returns false when the licence or user id is missing, even though the local copy
                // was already updated.
                isUpdated = mProfileService.updateProfile(licenceKey, token, password, profile);
            }
        }

        return isUpdated;
    }
}
