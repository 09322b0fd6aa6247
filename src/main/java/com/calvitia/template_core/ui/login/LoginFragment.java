package com.calvitia.template_core.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.login.ErrorResponse;
import com.calvitia.template_core.data.models.login.LoginRequest;
import com.calvitia.template_core.data.models.profile.UserProfile;
import com.calvitia.template_core.databinding.LoginFragmentBinding;
import com.calvitia.template_core.managers.PreferenceManager;
import com.calvitia.template_core.managers.UserAccountManager;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.profile.ProfileViewModel;

/**
 * Login screen (side menu "Profile" while no one is logged in): email and password, or a Google or
 * Facebook account, are sent through the activity's LoginViewModel, and sign-up registers a Google
 * account; a login or registration keeps the server's calvitia id and opens the profile. "Forgot
 * password" asks the server to mail a reset.
 */
public class LoginFragment extends BaseFragment implements SureToSkipDialog.SureToSkipListener {

    private LoginFragmentBinding mBinding;
    private LoginViewModel mLoginViewModel;
    private UserAccountManager mUserAccountManager;
    private final CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's instance: its Google sign-in result handler logs in through it.
        mLoginViewModel = new ViewModelProvider(requireActivity(),
                LoginViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(LoginViewModel.class);
        mUserAccountManager = new UserAccountManager(mapUiApi.getMapApi().getCoreApi());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LoginFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activityHandler != null) {
            activityHandler.hideMapContainer();
            activityHandler.showToolbar();
            activityHandler.hideBottombar();
        }
        mBinding.btnSignIn.setOnClickListener(v -> {
            String userId = mapUiApi.getMapApi().getCoreApi().config().getDeviceInfo(requireContext()).getUserId();
            mLoginViewModel.login(new LoginRequest(mBinding.etEmail.getText().toString().trim(), mBinding.etPassword.getText().toString(), userId, null));
        });
        mBinding.btnGoogle.setOnClickListener(v -> {
            mUserAccountManager.setupGoogleLogin(requireActivity());
            mUserAccountManager.startGoogleIntent(requireActivity(), UserAccountManager.GOOGLE_SIGN_IN);
        });
        // sign-up registers the Google account picked as a new account of the venue
        mBinding.bSignUp.setOnClickListener(v -> {
            mUserAccountManager.setupGoogleLogin(requireActivity());
            mUserAccountManager.startGoogleIntent(requireActivity(), UserAccountManager.GOOGLE_REGISTER);
        });
        mBinding.btnFacebook.setOnClickListener(v -> {
            LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    mUserAccountManager.handleFacebookAccountAccessResult(loginResult, requireContext(), mLoginViewModel);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(@NonNull FacebookException error) {
                    Toast.makeText(requireContext(), R.string.registration_failed, Toast.LENGTH_LONG).show();
                }
            });
            mUserAccountManager.startFacebookIntent(this);
        });
        // a forgotten password: the server mails a reset to the email typed and tells how that went
        mBinding.tvForgotPwd.setOnClickListener(v -> {
            ProfileViewModel profileViewModel = new ViewModelProvider(this,
                    ProfileViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(ProfileViewModel.class);
            profileViewModel.getResetPasswordMessage().observe(getViewLifecycleOwner(), answer -> Toast.makeText(requireContext(),
                    answer.getMessage() != null ? answer.getMessage() : getString(R.string.technical_issues), Toast.LENGTH_LONG).show());
            profileViewModel.resetPassword(mBinding.etEmail.getText().toString().trim());
        });
        mBinding.tvSkip.setOnClickListener(v -> SureToSkipDialog.newInstance(this, null).show(getChildFragmentManager(), "sureToSkip"));

        // the activity's live data still holds the response of an earlier login: that one is not shown again
        Object earlierLoginResponse = mLoginViewModel.getLoginResponseMutableLiveData().getValue();
        mLoginViewModel.getLoginResponseMutableLiveData().observe(getViewLifecycleOwner(), loginResponse -> {
            if (loginResponse != null && loginResponse == earlierLoginResponse) {
                return;
            }
            // a 409 arrives here without a body: the email belongs to a social-network account
            if (loginResponse == null) {
                Toast.makeText(requireContext(), R.string.user_registered_social_network, Toast.LENGTH_LONG).show();
            } else {
                openProfile(loginResponse.getCalvitiaId());
            }
        });
        // a Google or Facebook account new to the server is registered first
        mLoginViewModel.getRegisterResponseMutableLiveData().observe(getViewLifecycleOwner(),
                registerResponse -> openProfile(registerResponse.getCalvitiaId()));
        mLoginViewModel.getErrorResponseMutableLiveData().observe(getViewLifecycleOwner(), errorResponse -> {
            int message = errorResponse.getErrorCode() == ErrorResponse.UNAUTHORIZED || errorResponse.getErrorCode() == ErrorResponse.BAD_REQUEST
                    ? R.string.wrong_username_password : R.string.technical_issues;
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Keeps the user's id and the email the login or registration was sent with for the profile; then shows the profile. */
    private void openProfile(String calvitiaId) {
        PreferenceManager preferenceManager = PreferenceManager.getInstance(requireContext());
        preferenceManager.addCalvitiaIdPostLogin(calvitiaId);
        if (preferenceManager.getUserProfile() == null) {
            preferenceManager.storeUserProfile(new UserProfile(null, null, mLoginViewModel.getEmail(), "", null, null, null, null, null));
        }
        Navigation.findNavController(mBinding.getRoot()).navigate(NavigationGraphDirections.actionGlobalProfileFragment());
    }

    @Override
    public void logInClicked() {
    }

    @Override
    public void skipClicked() {
        Fragment dialog = getChildFragmentManager().findFragmentByTag("sureToSkip");
        if (dialog instanceof SureToSkipDialog) {
            ((SureToSkipDialog) dialog).dismiss();
        }
        if (activityHandler != null) {
            activityHandler.onHomeClicked();
        }
    }

    @Override
    public void urlClicked(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
    }
}
