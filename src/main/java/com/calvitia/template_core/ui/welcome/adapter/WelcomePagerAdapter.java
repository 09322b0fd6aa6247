/*
 * Builds the pages of the welcome intro slider for a ViewPager. Each page is inflated from one
 * item layout and filled from the model at its position, while the arrow icon, headline colour and
 * last-page button background come from the shared theme. The inflated view itself is the page
 * key: instantiateItem adds and returns it, isViewFromObject matches it by identity and
 * destroyItem removes it. All taps go to the listener, skip to onSkipIntro and both the arrow and
 * the ready button to onNextScreen.
 */
package com.calvitia.template_core.ui.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.welcome.model.WelcomePageTheme;
import com.calvitia.template_core.ui.welcome.model.WelcomePagerModel;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {
    private Context context;
    private List<WelcomePagerModel> pagerList;
    private WelcomePageTheme welcomePageTheme;
    /**
     * Must be non-null, since every page's buttons call it without a check.
     */
    private Listener listener;

    public interface Listener {
        void onSkipIntro();
        void onNextScreen();
    }

    public WelcomePagerAdapter(Context context, List<WelcomePagerModel> pagerList, WelcomePageTheme welcomePageTheme, Listener listener) {
        this.context = context;
        this.pagerList = pagerList;
        this.welcomePageTheme = welcomePageTheme;
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and instantiateItem is never called.
        return pagerList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
        // already created.
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching so that the explicit addView below puts it in the container.
        View view = inflater.inflate(R.layout.welcome_screen_slide_item_template, container,false);

        ImageView topImageView = view.findViewById(R.id.iv_top_image);
        TextView tvHeadline = view.findViewById(R.id.tv_headline);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        View btnSkip = view.findViewById(R.id.bt_skip);
        ImageButton btnNext = view.findViewById(R.id.ib_next);
        Button btnReady = view.findViewById(R.id.ready_button);

        btnNext.setImageResource(welcomePageTheme.getArrowNext());

        // Whatever getImage returns is handed to Glide, which loads it into the top image
        // asynchronously.
        Glide.with(context)
            .load(pagerList.get(position)
            .getImage())
            .into(topImageView);
        // Headline and message are string resource ids; the colour is resolved with a null theme.
        tvHeadline.setText(context.getString(pagerList.get(position).getHeadline()));
        tvHeadline.setTextColor(context.getResources().getColor(welcomePageTheme.getColor(), null));
        tvMessage.setText(context.getString(pagerList.get(position).getMessage()));

        btnSkip.setOnClickListener(v -> {
            listener.onSkipIntro();
        });

        // Only the last page swaps the arrow for the ready button: with three pages, position 2
        // shows the ready button and positions 0 and 1 show the arrow.
        if (position == (pagerList.size() - 1)) {
            btnNext.setVisibility(View.GONE);
            btnReady.setVisibility(View.VISIBLE);
            btnReady.setBackgroundResource(welcomePageTheme.getButton());
        } else {
            btnNext.setVisibility(View.VISIBLE);
            btnReady.setVisibility(View.GONE);
        }

        // Set on every page but visible only on the last, where it does what the arrow does
        // elsewhere.
        btnReady.setOnClickListener(v -> listener.onNextScreen());


        btnNext.setOnClickListener(v -> {
            listener.onNextScreen();
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because the page key returned by instantiateItem is the view
        // itself.
        return view == object;
    }

}
