/*
 * Declares the Retrofit endpoints for login and registration, each POSTing a request body to a
 * route keyed by the licence id and returning an unexecuted Call that the caller enqueues or
 * executes.
 */
package com.calvitia.template_core.data.service.login;

import com.calvitia.template_core.data.models.login.LoginRequest;
import com.calvitia.template_core.data.models.login.LoginResponse;
import com.calvitia.template_core.data.models.login.RegisterRequest;
import com.calvitia.template_core.data.models.login.RegisterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ILoginService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL; unlike register, the route ends with a slash.
     */
    @POST("/api/v1/interface/profile/{licenceId}/login/")
    Call<LoginResponse> login(@Path("licenceId") final String licenceId,
                              @Body final LoginRequest loginRequest);

    @POST("/api/v1/interface/profile/{licenceId}/register")
    Call<RegisterResponse> register(@Path("licenceId") final String licenceId,
                                    @Body final RegisterRequest registerRequest);
}
