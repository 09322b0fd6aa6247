package com.calvitia.template_core.data.service.profile;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.models.profile.FavoriteMalls;
import com.calvitia.template_core.data.models.profile.FavoriteMallsResponse;
import com.calvitia.template_core.data.models.profile.FavoriteStores;
import com.calvitia.template_core.data.models.profile.FavoriteStoresResponse;
import com.calvitia.template_core.data.models.profile.Profile;
import com.calvitia.template_core.data.models.profile.UserProfile;
import com.calvitia.template_core.data.service.BaseUri;
import com.calvitia.template_core.data.service.RetrofitClientInstance;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Set;

import retrofit2.Response;

/**
 * Data Profile Service
 */
public class ProfileService {

    /**
     * Each ProfileService instance builds its own Retrofit client from the shared factory.
     */
    private IProfileService iProfileService =
            RetrofitClientInstance.getRetrofitInstance(BaseUri.INTERFACE_API).create(IProfileService.class);

    /**
     * Gets Favorite malls.
     *
     * @param licenceId   the licence id
     * @param calvitiaUUID the calvitia uuid
     * @return the Favorite malls
     */
    public FavoriteMallsResponse getFavoriteMalls(final String licenceId, final String calvitiaUUID) {
        // Callers get an empty list when every attempt fails or the server answers 403, so they
        // never have to check for null on those paths.
        FavoriteMallsResponse result = new FavoriteMallsResponse(new ArrayList<>());

        // Every method here retries a blocking execute() up to 3 times, waiting 1 s between
        // attempts, so a full failure takes about 3 s. Call these methods off the main thread.
        int attempt = 3;
        while (attempt > 0) {
            try {
                Response<FavoriteMallsResponse> response = iProfileService.getFavoriteMalls(licenceId, calvitiaUUID).execute();

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // On 200 the body replaces the empty default as it is.
                    result = response.body();
                    break;
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "getFavoriteMalls: ");
                attempt--;
            }
        }

        return result;
    }

    /**
     * Gets Favorite stores.
     *
     * @param licenceId   the licence id
     * @param calvitiaUUID the calvitia uuid
     * @return the Favorite stores
     */
    public FavoriteStoresResponse getFavoriteStores(final String licenceId, final String calvitiaUUID) {
        // The same retry and fallback rules as getFavoriteMalls apply to stores.
        FavoriteStoresResponse result = new FavoriteStoresResponse(new ArrayList<>());

        int attempt = 3;
        while (attempt > 0) {
            try {
                Response<FavoriteStoresResponse> response = iProfileService.getFavoriteStores(licenceId, calvitiaUUID).execute();

                if (response.code() == HttpURLConnection.HTTP_OK) {
                    result = response.body();
                    break;
                } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "getFavoriteStores: ");
                attempt--;
            }
        }

        return result;
    }

    /**
     * Reset password.
     *
     * @param licenceId the licence id
     * @param email     the email
     * @return the response code, or -1 if no accepted response was received
     */
    public int resetPassword(final String licenceId, final String email) {
        int result = -1;

        int attempt = 3;
        while (attempt > 0) {
            try {
                Response<Object> response = iProfileService.resetPassword(licenceId, email).execute();

                // 200, 403 and 409 all count as final answers and are returned to the caller to
                // interpret. Any other code is retried, and it is never returned.
                if (response.code() == HttpURLConnection.HTTP_OK
                        || response.code() == HttpURLConnection.HTTP_FORBIDDEN
                        || response.code() == HttpURLConnection.HTTP_CONFLICT) {
                    result = response.code();
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "resetPassword: ");
                attempt--;
            }
        }

        return result;
    }

    /**
     * Save Favorite malls.
     *
     * @param licenceId   the licence id
     * @param calvitiaUUID the calvitia uuid
     * @param favMalls    the Favorite malls
     */
    public void saveFavoriteMalls(final String licenceId, final String calvitiaUUID, final Set<Integer> favMalls) {
        // Nothing is returned, so after three failed attempts the favourites are silently left
        // unsaved.
        int attempt = 3;
        while (attempt > 0) {
            try {
                // The set is wrapped on every attempt. Iteration order of the set decides the
                // order sent.
                Response<Object> response = iProfileService.saveFavoriteMalls(licenceId, calvitiaUUID, new FavoriteMalls(favMalls)).execute();

                if (response.code() == HttpURLConnection.HTTP_OK
                        || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "saveFavoriteMalls: ");
                attempt--;
            }
        }
    }

    /**
     * Save favorite stores.
     *
     * @param licenceId    the licence id
     * @param calvitiaUUID  the calvitia uuid
     * @param favStoreUUID the Favorite store uuid
     */
    public void saveFavoriteStores(final String licenceId, final String calvitiaUUID, final Set<String> favStoreUUID) {
        // Stores are keyed by string uuid, while malls use integer ids.
        int attempt = 3;
        while (attempt > 0) {
            try {
                Response<Object> response = iProfileService.saveFavoriteStores(licenceId, calvitiaUUID, new FavoriteStores(favStoreUUID)).execute();

                if (response.code() == HttpURLConnection.HTTP_OK
                        || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "saveFavoriteStores: ");
                attempt--;
            }
        }
    }

    /**
     * Update profile.
     *
     * @param licenceId   the licence id
     * @param calvitiaUUID the calvitia uuid
     * @param calvitiaId   the calvitia id
     * @param userProfile the user profile
     * @return true if the server accepted the update
     */
    public boolean updateProfile(final String licenceId, final String calvitiaUUID, final String calvitiaId, final UserProfile userProfile) {
        boolean result = false;

        int attempt = 3;
        while (attempt > 0) {
            try {
                // The Profile is built from the user profile plus the separately passed calvitiaId.
                // The id in userProfile itself is not used.
                final Profile profile = new Profile(
                        userProfile.getName(),
                        userProfile.getSurname(),
                        userProfile.getEmail(),
                        calvitiaId,
                        userProfile.getPhoneNumber(),
                        userProfile.getBio(),
                        userProfile.getPhoto()
                );

                Response<Object> response = iProfileService.updateProfile(licenceId, calvitiaUUID, profile).execute();

                // Only 202 counts as success. A 200 or 204 would be treated as failure and
                // retried.
                if (response.code() == HttpURLConnection.HTTP_ACCEPTED) {
                    result = true;
                    break;
                }

                Thread.sleep(1000);
                attempt--;
            } catch (IOException | InterruptedException e) {
                Logger.e(e, "updateProfile: ");
                attempt--;
            }
        }

        return result;
    }
}
