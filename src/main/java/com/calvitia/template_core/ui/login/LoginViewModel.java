/*
 * Holds the state of the login and registration screen and hands each request to a shared
 * LoginService. It exposes one event each for login and register results and a single event for
 * errors from either call. It also remembers the email of the latest attempt and whether a dialog
 * has been shown. A screen obtains it only through createProvider, because the constructor is
 * private.
 */
package com.calvitia.template_core.ui.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.template_core.data.models.login.ErrorResponse;
import com.calvitia.template_core.data.models.login.LoginRequest;
import com.calvitia.template_core.data.models.login.LoginResponse;
import com.calvitia.template_core.data.models.login.RegisterRequest;
import com.calvitia.template_core.data.models.login.RegisterResponse;
import com.calvitia.template_core.data.service.login.LoginService;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.template_core.ui.base.SingleLiveEvent;
import com.calvitia.ui.MapUiApi;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginViewModel extends AppBaseViewModel {

    /**
     * Obtained once in the constructor from LoginService.getInstance, using the base class's core
     * API.
     */
    private LoginService mLoginService;

    /**
     * Whether the dialog has already been shown.
     */
    private AtomicBoolean dialogShown = new AtomicBoolean(false);

    private SingleLiveEvent<RegisterResponse> registerResponseMutableLiveData =
            new SingleLiveEvent<>();

    private SingleLiveEvent<LoginResponse> loginResponseMutableLiveData =
            new SingleLiveEvent<>();

    /**
     * Errors from both login and register are posted here, so one observer receives failures from
     * either flow.
     */
    private SingleLiveEvent<ErrorResponse> errorResponseMutableLiveData =
            new SingleLiveEvent<>();

    /** The email the last login or registration was sent with: typed, or the Google or Facebook account's. */
    private String email;

    /**
     * Private, so instances come only from the factory returned by createProvider.
     */
    private LoginViewModel(Application application, MapUiApi mapUiApi) {
        super(application, mapUiApi);
        mLoginService = LoginService.getInstance(getCoreApi());
    }

    public static ViewModelProvider.Factory createProvider(final Application application,
                                                           final MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // This passes when the requested class is LoginViewModel or one of its supertypes.
                // Any other class throws.
                if (modelClass.isAssignableFrom(LoginViewModel.class)) {
                    return (T) new LoginViewModel(application, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for "
                        + modelClass.getName());
            }
        };
    }

    public MutableLiveData<ErrorResponse> getErrorResponseMutableLiveData() {
        return errorResponseMutableLiveData;
    }

    public MutableLiveData<LoginResponse> getLoginResponseMutableLiveData() {
        return loginResponseMutableLiveData;
    }

    public MutableLiveData<RegisterResponse> getRegisterResponseMutableLiveData() {
        return registerResponseMutableLiveData;
    }

    public String getEmail() {
        return email;
    }

    public boolean isDialogShown() {
        return dialogShown.get();
    }

    /**
     * The email is stored before the request is sent. getEmail therefore returns this address
     * while the call is pending and also after it fails.
     */
    public void login(LoginRequest request) {
        email = request.getEmailId();
        mLoginService.login(request, loginResponseMutableLiveData, errorResponseMutableLiveData);
    }

    public void register(RegisterRequest request) {
        email = request.getEmailId();
        mLoginService.register(request, registerResponseMutableLiveData,
                errorResponseMutableLiveData);
    }

    /**
     * This is backed by an AtomicBoolean, so a set from one thread is seen by isDialogShown on
     * another.
     */
    public void setDialogShown(boolean isShown) {
        dialogShown.set(isShown);
    }

}
