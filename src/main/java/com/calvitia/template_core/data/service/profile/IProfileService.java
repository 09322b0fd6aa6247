/*
 * Declares the Retrofit calls for a user's profile data: updating the profile, reading and saving
 * favourite malls and stores, and starting a password reset. Each method returns an unexecuted
 * Call, so the caller chooses synchronous or asynchronous execution. Calls typed Call<Object>
 * leave the reply body without a model, so only the status is meaningful to them.
 */
package com.calvitia.template_core.data.service.profile;

import com.calvitia.template_core.data.models.profile.FavoriteMalls;
import com.calvitia.template_core.data.models.profile.FavoriteMallsResponse;
import com.calvitia.template_core.data.models.profile.FavoriteStores;
import com.calvitia.template_core.data.models.profile.FavoriteStoresResponse;
import com.calvitia.template_core.data.models.profile.Profile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Relative paths, resolved against the Retrofit base URL. Every route is scoped by licence and,
 * apart from password reset, by the user's calvitia uid.
 */
public interface IProfileService {

    /**
     * Uses PUT, whereas the favourites writes use POST; the body is the whole Profile.
     */
    @PUT("profile/{licence}/update/{calvitiaUid}")
    Call<Object> updateProfile(@Path("licence") final String licenceId,
                               @Path("calvitiaUid") final String calvitiaUid,
                               @Body final Profile profile);


    /**
     * Reading and saving favourite malls share one route and differ only by HTTP method, GET here
     * and POST in saveFavoriteMalls; the same holds for stores.
     */
    @GET("profile/{licence}/malls/{calvitiaUid}")
    Call<FavoriteMallsResponse> getFavoriteMalls(@Path("licence") final String licenceId,
                                                 @Path("calvitiaUid") final String calvitiaUid);

    @GET("profile/{licence}/stores/{calvitiaUid}")
    Call<FavoriteStoresResponse> getFavoriteStores(@Path("licence") final String licenceId,
                                                   @Path("calvitiaUid") final String calvitiaUid);

    @POST("profile/{licence}/malls/{calvitiaUid}")
    Call<Object> saveFavoriteMalls(@Path("licence") final String licenceId,
                                   @Path("calvitiaUid") final String calvitiaUid,
                                   @Body final FavoriteMalls favoriteMalls);

    @POST("profile/{licence}/stores/{calvitiaUid}")
    Call<Object> saveFavoriteStores(@Path("licence") final String licenceId,
                                    @Path("calvitiaUid") final String calvitiaUid,
                                    @Body final FavoriteStores favoriteStores);

    @FormUrlEncoded
    @POST("profile/{licence}/reset/initiate")
    Call<Object> resetPassword(@Path("licence") final String licenceId,
                               @Field("Email") final String email);
}
