package com.calvitia.template_core.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ProfileFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;

/**
 * The logged-in user's profile: the fields are bound to the ProfileViewModel's profile, Done saves
 * it (locally and on the server) and the buttons open the favourite malls and stores pickers.
 */
public class ProfileFragment extends BaseFragment {

    private ProfileFragmentBinding mBinding;
    private ProfileViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this, ProfileViewModel.createProvider(requireActivity().getApplication(), mapUiApi))
                .get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ProfileFragmentBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activityHandler != null) {
            activityHandler.hideMapContainer();
            activityHandler.showToolbar();
            activityHandler.hideBottombar();
            activityHandler.setToolbarTitle(getString(R.string.template_profile));
        }
        mBinding.vProfileCountryCode.setOnCountryChangeListener(new com.hbb20.CountryCodePicker.OnCountryChangeListener() {
            private String oldCountryCode = mBinding.vProfileCountryCode.getSelectedCountryCodeWithPlus();

            @Override
            public void onCountrySelected() {
                String countryCode = mBinding.vProfileCountryCode.getSelectedCountryCodeWithPlus();
                mViewModel.countryCodeSelected(countryCode, oldCountryCode, mBinding.vProfileCountryCode.getSelectedCountryNameCode());
                oldCountryCode = countryCode;
            }
        });
        mBinding.bProfileFavoriteMalls.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.favorite_malls_fragment));
        mBinding.bProfileFavoriteStores.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.favorite_stores_fragment));

        mViewModel.getProfileStatusChanges().observe(getViewLifecycleOwner(), statuses -> {
            ProfileViewModel.ProfileStatus status = statuses[0];
            mBinding.pbProfileLoading.setVisibility(status == ProfileViewModel.ProfileStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
            mBinding.etProfileEmail.setError(null);
            if (status == ProfileViewModel.ProfileStatus.EMAIL_MISSING || status == ProfileViewModel.ProfileStatus.EMAIL_FORMAT) {
                mBinding.etProfileEmail.setError(getString(R.string.email_not_valid));
            } else if (status == ProfileViewModel.ProfileStatus.TECHNICAL_ISSUES) {
                Toast.makeText(requireContext(), R.string.technical_issues, Toast.LENGTH_LONG).show();
            } else if (status == ProfileViewModel.ProfileStatus.OK) {
                Toast.makeText(requireContext(), R.string.profile_saved, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
