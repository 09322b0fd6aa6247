/*
 * Binds the profile screen to a ProfileViewModel in both directions: model values flow into the
 * text fields, country picker and profile image, and edits to name, surname, phone and bio are
 * written back into the current UserProfile. Changes arrive through onFieldChange from two
 * observed slots, the userProfile LiveData and the UserProfile inside it, and each change sets a
 * bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, rereads only the
 * values whose bits are set, then pushes them to the views. A full rebind, requested by
 * invalidateAll, also installs the click callback and the text watchers, and a Done click calls
 * saveProfile.
 */
package com.calvitia.template_core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvitia.template_core.BR;
import com.calvitia.template_core.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements com.calvitia.template_core.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 9 to 20 hold views that have an id
        // but no binding expression, while slots 0 to 8 are located by mapBindings through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.margin_start, 9);
        sViewsWithIds.put(R.id.margin_end, 10);
        sViewsWithIds.put(R.id.margin_top, 11);
        sViewsWithIds.put(R.id.margin_bottom, 12);
        sViewsWithIds.put(R.id.top_space, 13);
        sViewsWithIds.put(R.id.no_connection_sign, 14);
        sViewsWithIds.put(R.id.pb_profile_loading, 15);
        sViewsWithIds.put(R.id.ll_profile_image_container, 16);
        sViewsWithIds.put(R.id.tv_profile_upload, 17);
        sViewsWithIds.put(R.id.et_profile_bio, 18);
        sViewsWithIds.put(R.id.b_profile_favorite_malls, 19);
        sViewsWithIds.put(R.id.b_profile_favorite_stores, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * The bio text field at slot 8, which the base class does not expose; only this class reads
     * and writes it.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText bioEditText;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etProfileNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.userProfile.getValue().name
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etProfileName);
            com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> userProfileData = viewModel.getUserProfile();
                if (userProfileData != null) {
                    com.calvitia.template_core.data.models.profile.UserProfile userProfile = userProfileData.getValue();
                    if (userProfile != null) {
                        userProfile.setName(text);
                    }
                }
            }
        }
    };
    /**
     * Same chain for the phone field. Email and country code get no such listener, so they only
     * flow from model to view.
     */
    private androidx.databinding.InverseBindingListener etProfilePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.userProfile.getValue().phoneNumber
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etProfilePhone);
            com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> userProfileData = viewModel.getUserProfile();
                if (userProfileData != null) {
                    com.calvitia.template_core.data.models.profile.UserProfile userProfile = userProfileData.getValue();
                    if (userProfile != null) {
                        userProfile.setPhoneNumber(text);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for surname; getTextString takes the field's text as a String at the moment
     * of the change.
     */
    private androidx.databinding.InverseBindingListener etProfileSurnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.userProfile.getValue().surname
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etProfileSurname);
            com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> userProfileData = viewModel.getUserProfile();
                if (userProfileData != null) {
                    com.calvitia.template_core.data.models.profile.UserProfile userProfile = userProfileData.getValue();
                    if (userProfile != null) {
                        userProfile.setSurname(text);
                    }
                }
            }
        }
    };
    /**
     * Reads from bioEditText, the inner text field, not from the etProfileBio layout that wraps
     * it.
     */
    private androidx.databinding.InverseBindingListener bioEditTextTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.userProfile.getValue().bio
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bioEditText);
            com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> userProfileData = viewModel.getUserProfile();
                if (userProfileData != null) {
                    com.calvitia.template_core.data.models.profile.UserProfile userProfile = userProfileData.getValue();
                    if (userProfile != null) {
                        userProfile.setBio(text);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree into an array of 21 slots, indices 0 to 20, which the
     * private constructor unpacks by index.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for the UserProfile value and 1 for its
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.hbb20.CountryCodePicker) bindings[6]
            );
        // Clears the binding tags once each view has been captured, so the tags mapBindings relied
        // on do not stay on the views.
        this.bProfileDone.setTag(null);
        this.etProfileEmail.setTag(null);
        this.etProfileName.setTag(null);
        this.etProfilePhone.setTag(null);
        this.etProfileSurname.setTag(null);
        this.ivProfileImage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bioEditText = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.bioEditText.setTag(null);
        this.vProfileCountryCode.setTag(null);
        // Tags the root view so a later bind call on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvitia.template_core.generated.callback.OnClickListener(this, 1);
        // Ends construction with a pending full rebind, so the first executeBindings installs the
        // watchers and click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones value. 0x1000 is in
                // every mask built from stored flags, so every value is reread.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the 0x1000 from invalidateAll, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that matches neither variable, so the caller knows it was not
        // handled. A null value for keepEditData fails when unboxed to boolean.
        boolean variableSet = true;
        if (BR.keepEditData == variableId) {
            setKeepEditData((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calvitia.template_core.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag only; it sets no dirty bit and requests no rebind.
     */
    public void setKeepEditData(boolean KeepEditData) {
        this.mKeepEditData = KeepEditData;
    }
    /**
     * Bit 0x8 makes the next executeBindings reread userProfile from the new model and move both
     * observed slots to it. notifyPropertyChanged tells observers of this binding that viewModel
     * changed.
     */
    public void setViewModel(@Nullable com.calvitia.template_core.ui.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true reports that the change needs a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserProfileGetValue((com.calvitia.template_core.data.models.profile.UserProfile) object, fieldId);
            case 1 :
                return onChangeViewModelUserProfile((androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each UserProfile property to its own bit so that only the matching view is refreshed.
     * For example, a BR.surname change sets 0x100, which passes only the masks 0x1ffb and 0x110b,
     * so only etProfileSurname gets new text. countryCode has no bit here and changes only with a
     * whole-object, LiveData, view model or full change.
     */
    private boolean onChangeViewModelUserProfileGetValue(com.calvitia.template_core.data.models.profile.UserProfile ViewModelUserProfileGetValue, int fieldId) {
        // _all means any property may have changed, so bit 0x1 is set, and that bit is in every
        // field mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.profileImageUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.photo) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.baseUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.surname) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.bio) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value in the LiveData sets 0x2, which, like 0x1, passes every field mask and refreshes
     * every view.
     */
    private boolean onChangeViewModelUserProfile(androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> ViewModelUserProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.profileImageUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProfileImageUrlIsNullOrEmpty = false;
        java.lang.String viewModelProfileImageUrlAndroidStringEmpty = null;
        java.lang.String viewModelUserProfileProfileImageUrl = null;
        com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.calvitia.template_core.data.models.profile.UserProfile> viewModelUserProfile = null;
        com.calvitia.template_core.data.models.profile.UserProfile viewModelUserProfileGetValue = null;
        java.lang.String stringValueOfViewModelUserProfileGetValueBaseUrlViewModelUserProfileGetValueProfileImageUrl = null;
        java.lang.String viewModelUserProfileGetValuePhoto = null;
        java.lang.String viewModelUserProfileGetValueName = null;
        java.lang.String viewModelUserProfileGetValueSurname = null;
        java.lang.String viewModelUserProfileGetValueBaseUrl = null;
        java.lang.String viewModelUserProfileGetValueEmail = null;
        java.lang.String viewModelUserProfileGetValuePhoneNumber = null;
        java.lang.String viewModelUserProfileGetValueBio = null;
        java.lang.String viewModelUserProfileGetValueCountryCode = null;

        // 0x1ffb covers every stored bit except 0x4, which no method here sets. If any of them is
        // set, the LiveData and its value are reread and both slots are re-registered.
        if ((dirtyFlags & 0x1ffbL) != 0) {


            if (viewModel != null) {
                // read viewModel.userProfile
                viewModelUserProfile = viewModel.getUserProfile();
            }
            // Keeps slot 1 on the current LiveData, or clears it when there is no view model, so
            // changes from a replaced model stop arriving.
            updateLiveDataRegistration(1, viewModelUserProfile);


            if (viewModelUserProfile != null) {
                // read viewModel.userProfile.getValue()
                viewModelUserProfileGetValue = viewModelUserProfile.getValue();
            }
            // Slot 0 follows the UserProfile object itself, so its property notifications reach
            // onChangeViewModelUserProfileGetValue; with a null value nothing is observed.
            updateRegistration(0, viewModelUserProfileGetValue);


            if ((dirtyFlags & 0x100bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().countryCode
                        viewModelUserProfileGetValueCountryCode = viewModelUserProfileGetValue.getCountryCode();
                    }
            }
            // 0x107b joins the image bits 0x10, 0x20 and 0x40 with the shared bits 0x1, 0x2, 0x8
            // and 0x1000.
            if ((dirtyFlags & 0x107bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().profileImageUrl
                        viewModelUserProfileProfileImageUrl = viewModelUserProfileGetValue.getProfileImageUrl();
                    }


                    // read TextUtils.isEmpty(viewModel.userProfile.getValue().profileImageUrl)
                    viewModelProfileImageUrlIsNullOrEmpty = android.text.TextUtils.isEmpty(viewModelUserProfileProfileImageUrl);
                // Records the branch as a local bit, 0x4000 for an empty or null URL and 0x2000
                // otherwise. The next two blocks then read only the inputs that branch needs;
                // these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x107bL) != 0) {
                    if(viewModelProfileImageUrlIsNullOrEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x120bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().email
                        viewModelUserProfileGetValueEmail = viewModelUserProfileGetValue.getEmail();
                    }
            }
            if ((dirtyFlags & 0x110bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().surname
                        viewModelUserProfileGetValueSurname = viewModelUserProfileGetValue.getSurname();
                    }
            }
            if ((dirtyFlags & 0x140bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().phoneNumber
                        viewModelUserProfileGetValuePhoneNumber = viewModelUserProfileGetValue.getPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x180bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().bio
                        viewModelUserProfileGetValueBio = viewModelUserProfileGetValue.getBio();
                    }
            }
            if ((dirtyFlags & 0x108bL) != 0) {

                    if (viewModelUserProfileGetValue != null) {
                        // read viewModel.userProfile.getValue().name
                        viewModelUserProfileGetValueName = viewModelUserProfileGetValue.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModelUserProfileGetValue != null) {
                    // read viewModel.userProfile.getValue().photo
                    viewModelUserProfileGetValuePhoto = viewModelUserProfileGetValue.getPhoto();
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModelUserProfileGetValue != null) {
                    // read viewModel.userProfile.getValue().baseUrl
                    viewModelUserProfileGetValueBaseUrl = viewModelUserProfileGetValue.getBaseUrl();
                }

                // Example: baseUrl "img/" and profileImageUrl "p.jpg" give "img/p.jpg".
                stringValueOfViewModelUserProfileGetValueBaseUrlViewModelUserProfileGetValueProfileImageUrl = (viewModelUserProfileGetValueBaseUrl + viewModelUserProfileProfileImageUrl);
        }
        if ((dirtyFlags & 0x107bL) != 0) {

                // read TextUtils.isEmpty(viewModel.userProfile.getValue().profileImageUrl)? viewModel.userProfile.getValue().photo : (viewModel.userProfile.getValue().baseUrl + viewModel.userProfile.getValue().profileImageUrl)
                viewModelProfileImageUrlAndroidStringEmpty = ((viewModelProfileImageUrlIsNullOrEmpty) ? (viewModelUserProfileGetValuePhoto) : ((stringValueOfViewModelUserProfileGetValueBaseUrlViewModelUserProfileGetValueProfileImageUrl)));
        }

        // Only a full rebind installs the Done listener and the four text watchers, each tied to
        // its inverse listener, so they are attached once and not on every property change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.bProfileDone.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProfileName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProfileNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProfilePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProfilePhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProfileSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProfileSurnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bioEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bioEditTextTextAttrChanged);
        }
        if ((dirtyFlags & 0x120bL) != 0) {

            // Email is only pushed to the view; no watcher writes it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfileEmail, viewModelUserProfileGetValueEmail);
        }
        if ((dirtyFlags & 0x108bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfileName, viewModelUserProfileGetValueName);
        }
        if ((dirtyFlags & 0x140bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfilePhone, viewModelUserProfileGetValuePhoneNumber);
        }
        if ((dirtyFlags & 0x110bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfileSurname, viewModelUserProfileGetValueSurname);
        }
        if ((dirtyFlags & 0x107bL) != 0) {

            // Receives either the photo value or the joined URL. It is null when there is no
            // UserProfile, since the empty-URL branch then reads no photo.
            com.calvitia.template_core.ui.base.CustomBindingAdapters.loadProfileImage(this.ivProfileImage, viewModelProfileImageUrlAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x180bL) != 0) {

            // Targets bioEditText, the same inner field the bio watcher listens on.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioEditText, viewModelUserProfileGetValueBio);
        }
        if ((dirtyFlags & 0x100bL) != 0) {

            // Refreshed only by the shared bits in 0x100b, because countryCode has no bit of its
            // own.
            com.calvitia.template_core.ui.base.CustomBindingAdapters.selectCountryCode(this.vProfileCountryCode, viewModelUserProfileGetValueCountryCode);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvitia.template_core.ui.profile.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored. sourceId is never checked, because
        // callback 1 is the only one this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveProfile();
        }
    }
    // dirty flag: one bit per observed value; 0x1000 requests a full rebind, 0x2000/0x4000 select the profile image source
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
