/*
 * Shows marketing feeds for one or more property ids in a RecyclerView backed by FeedAdapter.
 * onAttach finds the FeedFragmentListener (the activity first, then the parent fragment), the
 * CoreApi, and the arguments written by newInstance. onViewCreated then runs init, which reports
 * analytics screens, builds a new adapter, wires attach/detach view timing and requests feeds from
 * the location marketing SDK. Results are posted to the main looper: an empty list shows the empty
 * view, and a non-empty one is swapped into the adapter and may be scrolled to a chosen campaign.
 * setDeeplinkData re-runs init for one property, and onStart restarts timers for cards already on
 * screen.
 */
package com.calvitia.locmarketing.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.FragmentNotifyFeedBinding;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApiProvider;
import com.calvitia.positioning.deeplink.DeeplinkData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FeedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FeedFragment extends Fragment {
    public static final String TAG = "FeedFragment";
    /**
     * The comparison is strict, so a view lasting exactly 2000 ms is not reported and one lasting
     * 2001 ms is.
     */
    private static final long MIN_ANALYTICS_DURATION_MS = 2000L;
    /**
     * Bundle keys shared by newInstance and onAttach. The deep-link flag is read with its own
     * literal key, which is not among these constants.
     */
    private static final String ARG_SCROLL_TO_CAMPAIGN_ID = "feedUid";
    private static final String ARG_PROPERTY_ID_LIST_JSON = "propertyIdsListJson";
    private static final String ARG_SHOW_SCREEN_TITLE = "showScreenTitle";

    /**
     * Read from ARG_SHOW_SCREEN_TITLE, defaulting to false.
     */
    private boolean shouldShowScreenTitle;

    @Nullable
    private FeedFragmentListener listener;

    FragmentNotifyFeedBinding mBinding;
    FeedAdapter feedAdapter;

    /**
     * Filled in onAttach from the arguments, which newInstance always supplies. init reads its
     * size and first element.
     */
    @Nullable
    private List<Integer> propertyIds;


    /**
     * Campaign to scroll to once feeds arrive. It stays set, so every later result scrolls to it
     * again.
     */
    String selectedCampaignId;
    private CoreApi coreApi;


    /**
     * Only adds an extra DEEPLINK screen report in init.
     */
    private boolean isDeepLink = false;

    private void init() {
        if (listener != null) {
            // Passes the single property id, or -1 when zero or several ids are requested.
            listener.onFeedFragmentViewCreated(propertyIds.size() == 1 ? propertyIds.get(0) : -1);
        }
        // A deep link sends this screen update in addition to the INDOOR or OUTDOOR one below.
        if(isDeepLink){ // For analytics
            CalvitiaAnalyticsApi.getInstance().updateScreen("DEEPLINK:FEED_LIST");
        }
        // Exactly one id is reported as an indoor screen tagged with that id. Zero or several ids
        // are reported as outdoor.
        if (propertyIds.size() == 1) {
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:FEED_LIST", new CalvitiaAnalyticsApi.AnalyticsBundleBuilder()
                    .setPropertyId(propertyIds.get(0))
                    .build());
        } else {
            CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:FEED_LIST");
        }

        if (shouldShowScreenTitle) {
            mBinding.feedTitle.setVisibility(View.VISIBLE);
        } else {
            mBinding.feedTitle.setVisibility(View.GONE);
        }

        // Bridges adapter events to the fragment listener, which is @Nullable and is checked on
        // every call.
        FeedAdapter.FeedAdapterListener adapterListener = new FeedAdapter.FeedAdapterListener() {
            @Override
            public void onFeedElementSelected(Feed feedData) {
                if (listener != null) {
                    listener.onFeedSelected(feedData);
                }
            }

            @Override
            public void onFeedElementViewed(Feed feedData) {
                if (listener == null)
                    return;
                long duration = feedData.endTime();
                // endTime's result is compared in milliseconds against the threshold before the
                // view is reported.
                if (duration > MIN_ANALYTICS_DURATION_MS) {
                    listener.onFeedViewed(feedData);
                }
            }

            @Override
            public void onFeedElementShareClicked(Feed feedData) {
                if (listener != null) {
                    listener.onFeedShareClicked(feedData);
                }
            }

        };
        // Cards of an earlier init are detached, ending their view timers, while their own
        // adapter is still set.
        mBinding.recyclerView.setAdapter(null);
        // Starts empty, and the cards stay blank until onFeedsResult swaps the loaded list in.
        feedAdapter = new FeedAdapter(coreApi, new ArrayList<>(), adapterListener);
        // The decoration count serves as a first-run marker. When init runs again, the divider and
        // attach listener already exist, and adding them again would double the dividers and fire
        // the timers twice.
        boolean firstInit = mBinding.recyclerView.getItemDecorationCount() == 0;
        if (firstInit) {
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The listener reads the feedAdapter field when each callback fires, so after a re-init it
        // reaches the newest adapter.
        if (firstInit) mBinding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.getChildViewHolder(view);

                // The position can be NO_POSITION, which the adapter ignores.
                feedAdapter.onFeedItemViewAttached(viewHolder.getAbsoluteAdapterPosition());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.getChildViewHolder(view);
                feedAdapter.onFeedItemViewDetached(viewHolder.getAbsoluteAdapterPosition());
            }
        });
        mBinding.recyclerView.setAdapter(feedAdapter);

        // Posting to the main looper keeps the view updates in onFeedsResult on the main thread,
        // whichever thread delivers the result.
        final Handler handler = new Handler(Looper.getMainLooper());

        // This cast cannot fail here, because onAttach rejects hosts that do not implement the
        // provider.
        LocationMarketingApiProvider provider = (LocationMarketingApiProvider) requireActivity();
        provider.getLocationMarketingSdk((locationMarketing -> locationMarketing.getFeedsAsync(propertyIds,
                new LocMarketing.Callback() {
                    // Returns the first match. An empty id or no match returns 0. For example, the
                    // ids [a, b, c] searched for "c" give 2.
                    private int findIndexOf(List<Feed> feeds, String campaignId) {
                        if (TextUtils.isEmpty(campaignId)) {
                            return 0;
                        }

                        int index = 0;
                        for (int ii = 0; ii < feeds.size(); ++ii) {
                            if (feeds.get(ii).getCampaignId().equals(campaignId)) {
                                index = ii;
                                break;
                            }
                        }

                        return index;
                    }

                    private void scrollToCampaignId(String campaignId, List<Feed> feeds) {
                        int index = findIndexOf(feeds, campaignId);
                        // Index 0 means either the first card or no match. Both leave the list at
                        // the top, so no scroll is needed.
                        if (index > 0) {
                            RecyclerView.LayoutManager layoutManager = mBinding.recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPosition(index);
                            }
                        }
                    }

                    @Override
                    public void onFeedsResult(List<Feed> feeds) {

                        handler.post(() -> {

                                    // An empty result hides the list and leaves the adapter's
                                    // previous items in place.
                                    if (feeds.isEmpty()) {
                                        mBinding.recyclerView.setVisibility(View.GONE);
                                        mBinding.feedEmptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        feedAdapter.swapItems(feeds);
                                        if (selectedCampaignId != null) {
                                            scrollToCampaignId(selectedCampaignId, feeds);
                                        }

                                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                                        mBinding.feedEmptyView.setVisibility(View.GONE);
                                    }
                                }
                        );
                    }
                })));
    }

    public FeedFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the single id in a list so both factories share one argument format.
     */
    public static FeedFragment newInstance(int propertyId, String selectedFeedUid, boolean shouldShowScreenTitle) {
        List<Integer> propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);
        return newInstance(propertyIds, selectedFeedUid, shouldShowScreenTitle);
    }

    public static FeedFragment newInstance(List<Integer> propertyIds, String selectedFeedUid, boolean shouldShowScreenTitle) {
        Bundle args = new Bundle();
        // The ids are stored as JSON and decoded with a Gson TypeToken in onAttach. A null uid
        // leaves its key out, so selectedCampaignId reads back as null.
        args.putString(ARG_PROPERTY_ID_LIST_JSON, new Gson().toJson(propertyIds));
        if (selectedFeedUid != null) {
            args.putString(ARG_SCROLL_TO_CAMPAIGN_ID, selectedFeedUid);
        }

        args.putBoolean(ARG_SHOW_SCREEN_TITLE, shouldShowScreenTitle);
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Both provider casts later in this fragment rely on this check; the activity must also
        // implement CalvitiaCoreApiProvider or the cast below throws.
        if (!(context instanceof LocationMarketingApiProvider)) {
            throw new IllegalStateException("activity must implement " + LocationMarketingApiProvider.class);
        }

        // host activity implements our callbacks?
        if (context instanceof FeedFragment.FeedFragmentListener) {
            listener = (FeedFragment.FeedFragmentListener) context;
        } else {
            // check if parent fragment has implemented our callbacks:
            Fragment parent = getParentFragment();
            if (parent instanceof FeedFragment.FeedFragmentListener) {
                listener = (FeedFragment.FeedFragmentListener) parent;
            }
        }

        // The listener is guaranteed non-null after this point, although the field stays
        // @Nullable.
        if (listener == null) {
            String fmt = "to use %s, the parent fragment (%s) or activity (%s) should implement %s";
            throw new IllegalStateException(String.format(
                    fmt,
                    this.getClass().getSimpleName(),
                    getParentFragment(),
                    getActivity(),
                    FeedFragment.FeedFragmentListener.class.getName()));
        }

        CalvitiaCoreApiProvider mainActivity = (CalvitiaCoreApiProvider) requireActivity();
        // Fetched in onAttach so that init and FeedAdapter have it before the view exists.
        coreApi = mainActivity.provideCalvitiaCoreApi();

        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedCampaignId = bundle.getString(ARG_SCROLL_TO_CAMPAIGN_ID);
            String propertyIdsListJson = bundle.getString(ARG_PROPERTY_ID_LIST_JSON);
            isDeepLink = false;
            if (bundle.getBoolean("isDeepLink")) {
                isDeepLink = true;
            }
            // When no id list is given, the list falls back to the currently selected property.
            if (propertyIdsListJson != null) {
                Type type = new TypeToken<List<Integer>>() {
                }.getType();
                // For example, the JSON "[3,7]" becomes the list 3, 7.
                propertyIds = new Gson().fromJson(propertyIdsListJson, type);
            } else {
                int propertyId = coreApi.propertyManager().getSelectedProperty();
                propertyIds = new ArrayList<>();
                propertyIds.add(propertyId);
            }
            shouldShowScreenTitle = bundle.getBoolean(ARG_SHOW_SCREEN_TITLE, false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notify_feed, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast depends on init having installed a LinearLayoutManager, which onViewCreated
        // does before onStart.
        LinearLayoutManager lm = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        // Restarts the timers of cards that stayed attached while the fragment was stopped, since
        // no attach callback fires for them. With an empty list both positions are -1, so the
        // range yields only -1, which the check below skips.
        IntStream.range(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition() + 1)
                .forEach((position) -> {
                    if (feedAdapter != null && position >= 0) {
                        feedAdapter.onFeedItemViewAttached(position);
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    /**
     * Replaces the property list and runs init again, which builds a new adapter; the item
     * decoration and attach listener are added to the RecyclerView only once.
     */
    public void setDeeplinkData(DeeplinkData deeplinkData) {
        // Replaces any ids from the arguments with the deep link's single property. isDeepLink and
        // selectedCampaignId are left as they were.
        int propertyId = deeplinkData.getPropertyId();
        propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);
        init();
    }

    public interface FeedFragmentListener {
        /**
         * Receives the same single id or -1 value that init computes.
         */
        void onFeedFragmentViewCreated(int propertyId);

        void onFeedSelected(Feed feedData);

        void onFeedViewed(Feed feedData);

        void onFeedShareClicked(Feed feedData);

    }

}
