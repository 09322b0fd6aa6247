/*
 * Runs login and registration asynchronously through ILoginService and reports each outcome by
 * posting to LiveData the caller supplies: one LiveData for the typed reply and one for errors. A
 * single static instance is kept, built from the first CoreApi passed in. The licence id is read
 * from that CoreApi's licence manager on every call, so the route follows the current licence.
 * Results arrive later in Retrofit's callback, so callers must observe the LiveData rather than
 * expect a return value.
 */
package com.calvitia.template_core.data.service.login;

import androidx.lifecycle.MutableLiveData;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.models.login.ErrorResponse;
import com.calvitia.template_core.data.models.login.LoginRequest;
import com.calvitia.template_core.data.models.login.LoginResponse;
import com.calvitia.template_core.data.models.login.RegisterRequest;
import com.calvitia.template_core.data.models.login.RegisterResponse;
import com.calvitia.template_core.data.service.BaseUri;
import com.calvitia.template_core.data.service.RetrofitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginService {

    /**
     * Holds the shared instance, created lazily by getInstance under the class lock.
     */
    private static LoginService loginService = null;

    private final CoreApi coreApi;
    private ILoginService iLoginService =
            RetrofitClientInstance.getRetrofitInstance(BaseUri.INTERFACE_API).create(ILoginService.class);

    private LoginService(CoreApi coreApi) {
        this.coreApi = coreApi;
    }

    /**
     * Synchronized so that two concurrent first callers cannot build two instances. The argument
     * only matters on the first call; later calls return the existing instance and ignore the
     * CoreApi they pass.
     */
    public static synchronized LoginService getInstance(CoreApi coreApi) {
        if (loginService == null) {
            loginService = new LoginService(coreApi);
        }
        return loginService;
    }

    public void login(final LoginRequest loginRequest,
                      final MutableLiveData<LoginResponse> loginResponseMutableLiveData,
                      final MutableLiveData<ErrorResponse> errorResponseMutableLiveData) {
        final String licenceId = coreApi.licenceManager().getLicenceId();
        // enqueue returns at once; the outcome is delivered only through the callbacks below.
        iLoginService.login(licenceId, loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only a body that carries a calvitia id counts as a successful login; a 2xx reply
                // without one falls through to the error handling below.
                if (response.body() != null && response.body().getCalvitiaId() != null) {
                    loginResponseMutableLiveData.postValue(response.body());
                } else if (response.raw() != null) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    // A 409 goes to the success LiveData instead of the error one. This branch is
                    // reached only when the body lacks a calvitia id, so observers receive that
                    // body as it is, possibly null.
                    if (response.code() == ErrorResponse.CONFLICT) {
                        loginResponseMutableLiveData.postValue(response.body());
                    } else {
                        // Any other status goes to the error LiveData with its code and the
                        // request's social provider; for example, a 401 on a google login yields
                        // code 401 and social "google".
                        errorResponse.setErrorCode(response.code());
                        errorResponse.setSocial(loginRequest.getSocial());
                        errorResponseMutableLiveData.postValue(errorResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                // Transport failures have no HTTP reply, so the error carries only the exception
                // message and no status code.
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setErrorMessage(throwable.getMessage());
                errorResponse.setSocial(loginRequest.getSocial());
                errorResponseMutableLiveData.postValue(errorResponse);
                Logger.w(throwable, "onFailure: ");
            }
        });
    }

    public void register(final RegisterRequest registerRequest,
                         final MutableLiveData<RegisterResponse> registerResponseMutableLiveData,
                         final MutableLiveData<ErrorResponse> errorResponseMutableLiveData) {
        final String licenceId = coreApi.licenceManager().getLicenceId();
        iLoginService.register(licenceId, registerRequest).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // As with login, a registration counts as successful only when the body carries a
                // calvitia id.
                if (response.body() != null && response.body().getCalvitiaId() != null) {

                    // The null check comes first so equals is never called on null. Only "google"
                    // or "facebook" is copied onto the reply; other values leave its social field
                    // as the server sent it.
                    if (registerRequest.getSocial() != null &&
                            (registerRequest.getSocial().equals("google") || registerRequest.getSocial().equals("facebook"))) {
                        response.body().setSocial(registerRequest.getSocial());
                    }

                    registerResponseMutableLiveData.postValue(response.body());
                } else if (response.raw() != null) {
                    // Unlike login, a 409 here is reported as an error.
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setErrorCode(response.code());
                    errorResponse.setSocial(registerRequest.getSocial());
                    errorResponseMutableLiveData.postValue(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable throwable) {
                // Unlike login's failure path, no social provider is set here.
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setErrorMessage(throwable.getMessage());
                errorResponseMutableLiveData.postValue(errorResponse);
                Logger.w(throwable, "onFailure: ");
            }
        });
    }
}
