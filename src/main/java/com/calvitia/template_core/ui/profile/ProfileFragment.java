package com.calvitia.template_core.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ProfileFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;

/**
 * The logged-in user's profile: the fields are bound to the ProfileViewModel's profile, Done saves
 * it (locally and on the server) and the buttons open the favourite malls and stores pickers. The
 * picture (or "Change photo") picks a new picture, which the crop screen hands back cropped.
 */
public class ProfileFragment extends BaseFragment {

    /** Request code of the picture pick (the activity hands results of this code to its fragments). */
    private static final int PICK_PHOTO = 200;

    private ProfileFragmentBinding mBinding;
    private ProfileViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the profile's place in the navigation holds the model, so the crop screen above it hands the picture to it
        mViewModel = new ViewModelProvider(NavHostFragment.findNavController(this).getBackStackEntry(R.id.profile_fragment),
                ProfileViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ProfileFragmentBinding.inflate(inflater, container, false);
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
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
            // Captured when the listener is set, so the first change already has a previous code
            // to pass.
            private String oldCountryCode = mBinding.vProfileCountryCode.getSelectedCountryCodeWithPlus();

            @Override
            public void onCountrySelected() {
                String countryCode = mBinding.vProfileCountryCode.getSelectedCountryCodeWithPlus();
                // Both the new and the old code are passed, then the old one is moved on for the
                // next change.
                mViewModel.countryCodeSelected(countryCode, oldCountryCode, mBinding.vProfileCountryCode.getSelectedCountryNameCode());
                oldCountryCode = countryCode;
            }
        });
        // GET_CONTENT accepts any image type. The result returns in onActivityResult under
        // PICK_PHOTO.
        View.OnClickListener pickPhoto = v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
        mBinding.tvProfileUpload.setOnClickListener(pickPhoto);
        mBinding.ivProfileImage.setOnClickListener(pickPhoto);
        mBinding.bProfileFavoriteMalls.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.favorite_malls_fragment));
        mBinding.bProfileFavoriteStores.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.favorite_stores_fragment));

        mViewModel.getProfileStatusChanges().observe(getViewLifecycleOwner(), statuses -> {
            // Only the first status of each change drives the screen.
            ProfileViewModel.ProfileStatus status = statuses[0];
            mBinding.pbProfileLoading.setVisibility(status == ProfileViewModel.ProfileStatus.IN_PROGRESS ? View.VISIBLE : View.GONE);
            // Cleared on every change, so the email error disappears as soon as another status
            // arrives.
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

    /** A picture picked for the profile goes to the crop screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, is ignored.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Bundle arguments = new Bundle();
            arguments.putString(CropImageFragment.ARG_IMAGE_URI, data.getData().toString());
            // The uri travels as a string argument, and the crop screen parses it back.
            NavHostFragment.findNavController(this).navigate(R.id.crop_image_fragment, arguments);
        }
    }
}
