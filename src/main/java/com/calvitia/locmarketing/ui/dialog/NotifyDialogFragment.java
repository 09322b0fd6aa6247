/*
 * Shows a marketing pop-up with a title, an HTML body, an icon, the first image and a negative and
 * a positive button. newInstance stores the PopupNotify as Gson JSON in the arguments, and
 * onCreate parses it back, so the content survives re-creation. The listener is only held in a
 * field. Each button's work is posted to a Handler: it sets flagUserInteraction, records an
 * analytics event under the campaign id, and dismisses the dialog. onDismiss records a DISMISSED
 * event only when no button set the flag.
 */
package com.calvitia.locmarketing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.NotifyDialogFragmentBinding;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PopupNotify;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.calvitia.positioning.CalvitiaAnalyticsApi;

import java.util.List;

public class NotifyDialogFragment extends DialogFragment {

    public static final String TAG = NotifyDialogFragment.class.getSimpleName();

    /**
     * Argument key under which the pop-up is stored as a JSON string.
     */
    private static final String ARG_POPUP_NOTIFY = "arg_popup_notify";

    private NotifyDialogFragmentBinding mBinding;

    /**
     * Not kept in the arguments, so it is null after re-creation until setListener is called
     * again. Without it the positive button records nothing and triggers no action.
     */
    @Nullable
    LocMarketing.LocMarketingListener locMarketingListener;

    /**
     * Parsed from the arguments in onCreate; null when there are no arguments.
     */
    @Nullable
    PopupNotify popupNotify;

    /**
     * Set by either button so onDismiss skips its own DISMISSED event.
     */
    boolean flagUserInteraction = false;

    @NonNull
    public static NotifyDialogFragment newInstance(@NonNull Context context, @NonNull PopupNotify popupNotify) {

        NotifyDialogFragment notifyDialogFragment = new NotifyDialogFragment();

        Bundle args = new Bundle();
        // A JSON string lets the whole PopupNotify go into the Bundle without it having to be
        // Parcelable.
        String messageJson = new Gson().toJson(popupNotify);
        args.putString(ARG_POPUP_NOTIFY, messageJson);
        notifyDialogFragment.setArguments(args);
        return notifyDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            String notifyMessage = args.getString(ARG_POPUP_NOTIFY);
            popupNotify = new Gson().fromJson(notifyMessage, PopupNotify.class);
        }

        // Closing by back or an outside tap goes through onDismiss with the flag still false, so
        // it is reported as DISMISSED.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup  container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notify_dialog_fragment, container, false);

        mBinding.btNegative.setText(popupNotify.getNegativeButton());
        mBinding.btPositive.setText(popupNotify.getPositiveButtonData().getText());

        mBinding.tvTitle.setText(popupNotify.getTitle());

        // FROM_HTML_MODE_LEGACY renders the body's markup and separates block elements with blank
        // lines.
        mBinding.tvBody.setText(Html.fromHtml(popupNotify.getBody(), Html.FROM_HTML_MODE_LEGACY));

        String iconUrl = popupNotify.getIconImageUrl();

        Glide.with(this)
                .load(iconUrl)
                .placeholder(GlideUtils.getCircularProgressDrawable(mBinding.ivLogo.getContext()))
                .error(R.drawable.ic_no_internet_store_icon)
                .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                .into(mBinding.ivLogo);

        // Only the first image is shown. A null or empty list shows the feed placeholder without
        // starting a load.
        List<String> imagesList = popupNotify.getImagesList();

        if (imagesList != null && !imagesList.isEmpty()) {
            Glide.with(this)
                    .load(popupNotify.getImagesList().get(0))
                    .placeholder(GlideUtils.getCircularProgressDrawable(mBinding.ivImage.getContext()))
                    .error(R.drawable.ic_no_internet_feed_icon)
                    .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                    .into(mBinding.ivImage);
        } else {
            mBinding.ivImage.setImageResource(R.drawable.ic_no_internet_feed_icon);
        }

        // DialogFragment creates its dialog before onCreateView, so this is the dialog both click
        // handlers will close.
        Dialog dialog = getDialog();

        // The isShowing check makes a tap after the dialog has closed do nothing, so the dismissal
        // is recorded once.
        mBinding.btNegative.setOnClickListener(view -> new Handler().post(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                flagUserInteraction = true;

                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(popupNotify.getCampaignId(),
                        MarketingEventType.VIEW_POP_UP,
                        MarketingInteractionType.DISMISSED);
            }
        }));

        mBinding.btPositive.setOnClickListener(view -> new Handler().post(new Runnable() {
            @Override
            public void run() {

                flagUserInteraction = true;

                // "NAVIGATE" opens the map with the button's home entities. Any other action opens
                // the website URL if there is one. Either event is recorded only when a listener
                // is set.
                if(popupNotify.getPositiveButtonData().getAction().equals("NAVIGATE")) {
                    if(locMarketingListener != null) {
                        List<HomeEntity> entityList = popupNotify.getPositiveButtonData().getHomeEntity();
                        locMarketingListener.navigateToMap(popupNotify.getCampaignId(), entityList);

                        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(popupNotify.getCampaignId(),
                                MarketingEventType.VIEW_POP_UP,
                                MarketingInteractionType.CLICK_VIEW_MAP);
                    }
                } else {
                    String url = popupNotify.getPositiveButtonData().getWebsiteURL();
                    if (url != null && locMarketingListener != null) {
                        locMarketingListener.openWebsite(popupNotify.getCampaignId(), url);

                        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(popupNotify.getCampaignId(),
                                MarketingEventType.VIEW_POP_UP,
                                MarketingInteractionType.CLICK_VIEW_WEBSITE);
                    }
                }

                // Closes the dialog whether or not an action ran.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }));

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending image load so it does not complete into a destroyed view.
        Glide.with(this).clear(mBinding.ivImage);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Reached after back, an outside tap or any dismissal where no button set the flag.
        if (!flagUserInteraction)
            CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(popupNotify.getCampaignId(),
                    MarketingEventType.VIEW_POP_UP,
                    MarketingInteractionType.DISMISSED);

        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (context != null) {
            Activity activity = ((Activity) context);
            Dialog dialog = getDialog();
            if (activity != null && dialog != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager()
                        .getDefaultDisplay().getMetrics(displaymetrics);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(width, height);
                }
            }
        }
    }

    /**
     * Call after newInstance, and again after re-creation, since the listener is not restored.
     */
    public void setListener(@Nullable LocMarketing.LocMarketingListener locMarketingListener) {
        this.locMarketingListener = locMarketingListener;
    }
}
