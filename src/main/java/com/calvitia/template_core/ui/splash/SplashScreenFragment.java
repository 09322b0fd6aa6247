package com.calvitia.template_core.ui.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.LogTime;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.SplashScreenFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.ui.interfaces.OnActionCompleteCallback;
import com.calvitia.ui.map.UserPositionInitResult;

import java.util.Calendar;

public class SplashScreenFragment extends BaseFragment {

    /**
     * Set in onAttach to the host activity and used to report app open and forced updates.
     */
    private SplashScreenFragmentListener listener;
    private LogTime.Ref splashScreenLogTime;
    /**
     * Set in onCreateView; onResume, onStop and the observers all use it, so they rely on the view
     * having been created first.
     */
    private SplashScreenFragmentBinding mBinding;

    /**
     * The callback gets true for a non-empty list and false for an empty one. The observer uses
     * the fragment itself as owner and stays registered, so each later emission calls the callback
     * and ends this timer again.
     */
    private void initPropertyIds(OnActionCompleteCallback callback) {
        Logger.d("initPropertyIds: ");
        LogTime.Ref logTimeRefInitPropertyIds = LogTime.getInstance().start("initPropertyIds");
        String userCountryCode = activityViewModel.getUserCountryCode();
        Logger.d("initPropertyIds: userCountryCode=%s,  ", userCountryCode);
        // Thrown before any observer is added, so in this case the callback never runs.
        if (userCountryCode == null) {
            throw new IllegalStateException("userCountryCode was null");
        }
        activityViewModel.propertyIdsLiveData.observe(this, propertyIds -> {
            callback.onActionComplete(!propertyIds.isEmpty());
            logTimeRefInitPropertyIds.end();
        });
    }


    /**
     * Ends the splash timer even when the view is already gone; only the listener call depends on
     * the view.
     */
    private void openApp() {
        Logger.d("openApp: ");
        splashScreenLogTime.end();
        if (getView() != null)
            listener.onAppOpen();
    }

    private void setUpGIFOnUI() {

        Glide.with(this)
                .asGif()
                .load(Uri.parse("file:///android_asset/") + "splash.gif")
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        Logger.d("onLoadFailed : isFirstResource=%s", isFirstResource);
                        // Returning false leaves failure handling to Glide, so the target still
                        // gets its normal failure callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.d("onResourceReady : isFirstResource=%s", isFirstResource);
                        // A loop count of one plays the animation a single time. Returning false
                        // then lets Glide put the drawable into the view itself.
                        resource.setLoopCount(1);
                        return false;
                    }
                }).into(mBinding.splashIcon);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checks getActivity rather than the passed context, so an activity without the interface
        // fails here at attach time instead of later, when a listener method is first called.
        if (getActivity() instanceof SplashScreenFragmentListener) {
            listener = (SplashScreenFragmentListener) getActivity();
        } else {
            throw new IllegalStateException("activity must implement " + SplashScreenFragmentListener.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
        super.onCreate(savedInstanceState);
        // Ended in openApp, so it measures the time from fragment creation to the app opening.
        splashScreenLogTime = LogTime.getInstance().start("SplashScreen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.splash_screen_fragment, container, false);
        setUpGIFOnUI();
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        // The current year from the device calendar sits between two string resources, and the
        // joined text is parsed as HTML in legacy mode.
        mBinding.calvitiaCopyrightMessage.setText(Html.fromHtml(getContext().getString(R.string.copyright_2014) + year + getContext().getString(R.string.calvitia_corp_all_right_reserve), Html.FROM_HTML_MODE_LEGACY));
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        Logger.d("onResume:  ");
        // Reloads the GIF that onStop cleared, so the animation starts again each time the screen
        // returns to the foreground.
        setUpGIFOnUI();
        mBinding.splashIcon.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    public void onStop() {
        Logger.d("onStop:  ");
        // Clearing cancels the request and frees the GIF while the screen is not visible.
        Glide.with(this).clear(mBinding.splashIcon);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Removes itself in its first onCreate call, which is replayed at once if the activity is
        // already created. As a result, the toolbar, map container, bottom bar and in-app
        // notification bar are hidden once per view.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);

                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                    activityHandler.hideMapContainer();
                    activityHandler.hideBottombar();
                    activityHandler.enableInAppNotificationBar(false);
                }
            }
        });


        CalvitiaAnalyticsApi.getInstance().updateScreen("SPLASH");
        PackageManager manager = getContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
            mBinding.tvVersion.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e, "onViewCreated: ");
        }

        activityViewModel.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            Logger.d("ConnectionLiveData: isConnected=%s", isConnected);
            // Only shows the loading view; a false value leaves it as it was.
            if (isConnected) {
                mBinding.splashLoading.setVisibility(View.VISIBLE);
            }
        });

        activityViewModel.getStartupProgressMessageLiveData().observe(getViewLifecycleOwner(), message -> mBinding.splashProgressMessage.setText(message));

        activityViewModel.isForceUpdateRequired().observe(getViewLifecycleOwner(), aBoolean -> {
            Logger.d("isForceUpdateRequired onChange %s", aBoolean);
            // Every value, false included, is forwarded, so the host decides what each one means.
            listener.onHasNewVersion(aBoolean);
        });

        // An anonymous class rather than a lambda, so that this refers to the observer and it can
        // remove itself.
        activityViewModel.getUserPositionInitResult().observe(getViewLifecycleOwner(), new Observer<UserPositionInitResult>() {
            private void showFailure(String errMsg) {
                // TextUtils.isEmpty also treats null as empty, so a missing message falls back to
                // the generic error text.
                if (!TextUtils.isEmpty(errMsg)) {
                    mBinding.tvErrorMessage.setText(errMsg);
                } else {
                    mBinding.tvErrorMessage.setText(R.string.there_was_an_internal_error);
                }
                mBinding.splashLoading.setVisibility(View.GONE);
                mBinding.errorContainer.setVisibility(View.VISIBLE);
                // Reloaded as a bitmap in RGB_565, which shows a single still frame in place of
                // the animation.
                Glide.with(SplashScreenFragment.this)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(Uri.parse("file:///android_asset/") + "splash.gif")
                        .into(mBinding.splashIcon);
                // Once a failure is shown, no later result is handled and the screen stays on the
                // error panel.
                activityViewModel.getUserPositionInitResult().removeObserver(this);
            }

            @Override
            public void onChanged(UserPositionInitResult userPositionInitResult) {
                Logger.d("onChanged: %s", userPositionInitResult);
                switch (userPositionInitResult.getResultType()) {
                    case MESSAGE:
                        // trim is used only for the emptiness test: a blank message hides the text
                        // view, and a non-blank one is shown as given.
                        if (!TextUtils.isEmpty(userPositionInitResult.getMessage().trim())) {
                            mBinding.tvMessage.setText(userPositionInitResult.getMessage());
                            mBinding.tvMessage.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvMessage.setVisibility(View.GONE);
                        }
                        // While startup reports progress, the loading view is shown and the error
                        // panel hidden.
                        mBinding.splashLoading.setVisibility(View.VISIBLE);
                        mBinding.errorContainer.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        initPropertyIds(success -> {
                            if (!success) {
                                // An empty property list shows a fixed error text through the same
                                // failure path.
                                showFailure(getContext().getString(R.string.could_not_load_properties_please_try_again));
                                return;
                            }
                            // openApp runs only on success, and the listener is notified while
                            // the view exists.
                            openApp();
                        });
                        // Removed right after the property load starts, so a later SUCCESS cannot
                        // start a second load.
                        activityViewModel.getUserPositionInitResult().removeObserver(this);
                        break;
                    case FAILURE:
                        showFailure(userPositionInitResult.getMessage());
                        break;
                    // Other result types are ignored and observation continues.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * onAppOpen is called once property ids have loaded, and onHasNewVersion receives each value
     * of isForceUpdateRequired.
     */
    public interface SplashScreenFragmentListener {

        void onAppOpen();
        void onHasNewVersion(boolean hasNewVersion);
    }
}
