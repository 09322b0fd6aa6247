/*
 * Runs a paged intro: a ViewPager shows one page per entry in the host's pager list, a row of dots
 * marks the current page, and adapter callbacks either advance a page or finish the intro.
 * Pressing next on the last page, or skipping, stores a true COMPLETE_WELCOME_INTRO flag in
 * SharedPreferences and calls the host's onWelcomeComplete. onAttach must run first, because it
 * sets both the host listener and prefs. onViewCreated hides the activity's bars once and reports
 * the screen to analytics.
 */
package com.calvitia.template_core.ui.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.welcome.adapter.WelcomePagerAdapter;
import com.calvitia.template_core.ui.welcome.model.WelcomePageTheme;
import com.calvitia.template_core.ui.welcome.model.WelcomePagerModel;

import java.util.List;

public class WelcomeIntroFragment extends BaseFragment implements WelcomePagerAdapter.Listener {

    private WelcomeIntroFragmentListener listener;
    private SharedPreferences prefs;
    private ViewPager viewPager;
    private LinearLayout layoutDot;
    /**
     * Rebuilt on every page change; its length equals the size of the pager list.
     */
    private ImageView[] dot;

    /**
     * The flag is stored in the "CALVITIA_PREFERENCES" file opened in onAttach, so prefs must be
     * set before this is called.
     */
    private boolean isCompletedWelcomeIntro() {
        return prefs.getBoolean("COMPLETE_WELCOME_INTRO", false);
    }


    /**
     * Clears the indicator row, rebuilds every dot tinted light gray, then tints the dot at
     * current with the theme color. With 3 pages the row holds dot, space, dot, space, dot, which
     * is 5 children with each space 20 pixels wide. current must be a valid index into the pager
     * list; an empty list makes dot[current] throw ArrayIndexOutOfBoundsException.
     */
    public void addDot(int current) {
        dot = new ImageView[listener.getWelcomePagerList().size()];

        layoutDot.removeAllViews();

        for (int i = 0; i < dot.length; i++) {
            dot[i] = new ImageView(getContext());
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.welcome_pager_dot, null);
            dot[i].setImageDrawable(drawable);
            dot[i].setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.light_gray, null));
            layoutDot.addView(dot[i]);
            // A spacer goes only between dots, never after the last one.
            if (i < dot.length - 1) {
                Space space = new Space(getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT);
                space.setLayoutParams(params);
                layoutDot.addView(space);
            }
        }

        // The theme color is a color resource ID, resolved through the context's resources.
        dot[current].setImageTintList(getContext().getResources().getColorStateList(listener.getWelcomePageThemeDetail().getColor(), null));
    }

    /**
     * Contract the host activity fulfils: the page list, the completion callback and the theme.
     */
    public interface WelcomeIntroFragmentListener {
        List<WelcomePagerModel> getWelcomePagerList();

        void onWelcomeComplete();

        WelcomePageTheme getWelcomePageThemeDetail();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof WelcomeIntroFragmentListener)) {
            throw new IllegalStateException("activity must implement " + WelcomeIntroFragmentListener.class);
        } else {
            listener = (WelcomeIntroFragmentListener) getActivity();
        }
        // Opened only after the listener check passes; isCompletedWelcomeIntro and
        // saveWelcomeIntroCompleted depend on it.
        prefs = context.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_intro_fragment, container, false);
        viewPager = view.findViewById(R.id.welcome_view_pager);

        layoutDot = view.findViewById(R.id.slide_indicator);

        // The adapter gets the application context, and this fragment as its Listener for next and
        // skip callbacks.
        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(getContext().getApplicationContext(), listener.getWelcomePagerList(), listener.getWelcomePageThemeDetail(), this);

        viewPager.setAdapter(pagerAdapter);

        // The first page's dot is drawn here because the page-change listener is added afterwards
        // and only fires on later selections.
        addDot(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection rebuilds the whole dot row for the new position.
                addDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onNextScreen() {
        // With 4 pages, next on index 3 completes the intro, while next on index 0 to 2 moves one
        // page forward.
        int currentViewPage = viewPager.getCurrentItem();
        if (currentViewPage == listener.getWelcomePagerList().size() - 1) {
            // Last Page Click Go To Get Started
            saveWelcomeIntroCompleted();
            listener.onWelcomeComplete();
        } else {
            viewPager.setCurrentItem(currentViewPage + 1);

        }
    }

    @Override
    public void onSkipIntro() {
        // Both branches end in onWelcomeComplete; the flag is written only when it is not already
        // set.
        if (!isCompletedWelcomeIntro()) {
            saveWelcomeIntroCompleted();
            listener.onWelcomeComplete();
        } else {
            listener.onWelcomeComplete();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One-shot observer that hides the bars when the activity reaches CREATED, or at once if
        // it is already past that state, then removes itself.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                    activityHandler.hideBottombar();
                    activityHandler.hideMapContainer();
                    activityHandler.enableInAppNotificationBar(false);
                }
            }
        });
        // Reports the intro screen name to analytics each time the view is created.
        CalvitiaAnalyticsApi.getInstance().updateScreen("WELCOME:INTRO");
    }

    /**
     * Requires prefs from onAttach; apply writes to disk in the background, but later reads
     * through prefs see true immediately.
     */
    public void saveWelcomeIntroCompleted() {
        SharedPreferences.Editor et = prefs.edit();
        et.putBoolean("COMPLETE_WELCOME_INTRO", true);
        et.apply();
    }
}
