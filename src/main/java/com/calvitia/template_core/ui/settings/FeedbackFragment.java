/*
 * Collects four star ratings and an optional comment, keeps them through a FeedbackRepository
 * built on a private SharedPreferences file, and submits them to analytics. onCreate sizes the
 * ratingBars array and builds the repository from the same feedbackRateCustomDimensionIDs
 * resource. onCreateView fills indexes 0 to 3 with the four bars and wires the submit button, and
 * onViewCreated restores each bar from the repository by index. On submit every bar must be rated;
 * the rates and comment are then written, analytics are sent and the activity's back handling
 * runs. A five-star answer on any bar then leads to a dialog whose positive choice opens the store
 * page, and otherwise to a thank-you toast.
 */
package com.calvitia.template_core.ui.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.util.CalvitiaDialog;
import com.calvitia.positioning.util.interfaces.DialogListener;
import com.calvitia.template_core.R;
import com.calvitia.ui.utils.repositories.FeedbackRepository;
import com.calvitia.ui.utils.ui.DiskUtils;

public class FeedbackFragment extends Fragment {
    private Button mSubmitFeedback;
    private RatingBar mFirstRating;
    private RatingBar mSecondRating;
    private RatingBar mThirdRating;
    private RatingBar mFourthRating;

    /**
     * Index i here is the index passed to the repository's changeRate and getRate. Its length
     * comes from the resource array, and that resource must list at least four ids for the four
     * assignments in onCreateView.
     */
    private RatingBar[] ratingBars;

    private EditText mUserComment;

    private SharedPreferences mSharedPreferences;
    private FeedbackRepository mFeedbackRepository;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = requireActivity();
        // The same resource array is given to the repository below, so the number of bars matches
        // the number of dimension ids the repository receives.
        ratingBars = new RatingBar[mContext.getResources().getIntArray(R.array.feedbackRateCustomDimensionIDs).length];
        mSharedPreferences = mContext.getSharedPreferences(mContext.getString(R.string.feedback_preferences), Context.MODE_PRIVATE);
        // The repository reads and writes through DiskUtils, which gets the preferences file
        // opened above and a Gson instance.
        mFeedbackRepository = new FeedbackRepository(new DiskUtils(mSharedPreferences,new Gson()),mContext.getResources().getIntArray(R.array.feedbackRateCustomDimensionIDs));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_animation);
        mSubmitFeedback = view.findViewById(R.id.btn_feedback_submit);
        mSubmitFeedback.setVisibility(View.VISIBLE);
        mSubmitFeedback.startAnimation(anim);
        mFirstRating = view.findViewById(R.id.rb_feedback_first);
        mSecondRating = view.findViewById(R.id.rb_feedback_second);
        mThirdRating = view.findViewById(R.id.rb_feedback_third);
        mFourthRating = view.findViewById(R.id.rb_feedback_forth);
        mUserComment = view.findViewById(R.id.et_tell_more);

        // This order fixes the mapping, both for restoring and for saving: the first bar is index
        // 0 and the fourth is index 3.
        ratingBars[0] = mFirstRating;
        ratingBars[1] = mSecondRating;
        ratingBars[2] = mThirdRating;
        ratingBars[3] = mFourthRating;

        // Submission runs after the on_click_delay resource delay on a new Handler, so the
        // button's press feedback can play first; a submission that comes after the fragment has
        // left (a second tap, whose first submission popped the screen) is dropped.
        mSubmitFeedback.setOnClickListener(view1 ->
                new Handler().postDelayed(
                        () -> {
                            if (isAdded()) {
                                FeedbackFragment.this.onClickSubmitFeedback();
                            }
                        },
                        getResources().getInteger(R.integer.on_click_delay)
                )
        );

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This has to run after onCreateView has filled ratingBars; before that the array entries
        // are still null.
        updateView();
        CalvitiaAnalyticsApi.getInstance().updateScreen("FEEDBACK");
    }

    /**
     * A single zero-star bar stops submission with a toast, and nothing is stored. Otherwise the
     * rates are written by array index, then the comment, then the analytics call.
     */
    private void onClickSubmitFeedback() {
        boolean isNotRated = false;

        for (RatingBar ratingBar : ratingBars) {
            if (ratingBar.getRating() == 0.0f) {
                isNotRated = true;
                break;
            }
        }
        if (isNotRated) {
            Toast.makeText(mContext, mContext.getString(R.string.rating_for_all_question), Toast.LENGTH_LONG).show();
        } else {
            for (int i = 0; i < ratingBars.length; i++) {
                mFeedbackRepository.changeRate(i, ratingBars[i].getRating());
            }

            // An empty comment is skipped; any other text, even a single space, is passed on as
            // typed.
            if (mUserComment.getText().length() > 0) {
                mFeedbackRepository.tellUsMore(mUserComment.getText().toString());
            }

            mFeedbackRepository.submitAnalytics();

            // Back handling runs before the dialog or toast, and both of those use mContext, the
            // activity stored in onCreate, rather than this fragment.
            requireActivity().onBackPressed();

            // This is true when at least one bar reads five stars, not all of them. Ratings 5, 2,
            // 3, 1 lead to the store dialog, while 4, 4, 4, 4 lead to the toast.
            boolean isFullRated = false;
            for (RatingBar ratingBar : ratingBars) {
                if (ratingBar.getRating() == 5f) {
                    isFullRated = true;
                }
            }

            if (isFullRated) {
                CalvitiaDialog.show(mContext, mContext.getString(R.string.thankyou_feedback_message), mContext.getString(R.string.yes), mContext.getString(R.string.no), false, new DialogListener() {
                    @Override
                    public void OnNegativeClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnPositiveClick(Dialog dialog) {
                        // The market URI carries this app's package name. The flags keep the
                        // launched screen out of the history stack and open it as a separate
                        // document task.
                        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            openStore(goToMarket);
                            dialog.dismiss();
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the market URI, the same store page is opened as
                            // a web URL.
                            openStore(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                        }
                    }
                });

            } else {
                Toast.makeText(mContext, mContext.getString(R.string.thankyou_feedback), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts the intent from the activity context stored in onCreate.
     */
    private void openStore(Intent intent) {
        mContext.startActivity(intent);
    }

    private void updateView() {
        for (int i = 0; i < ratingBars.length; i++) {
            ratingBars[i].setRating(mFeedbackRepository.getRate(i));
        }
    }
}
