/*
 * Shows marketing feeds for one or more property ids in a horizontal list and forwards card events
 * to a host Listener. newInstance packs the ids as JSON, an optional entity name and an optional
 * campaign id into arguments, which onAttach unpacks along with the CoreApi and the listener.
 * onViewCreated records the screen, builds an empty adapter and asks the location marketing SDK
 * for feeds. The result is filtered by entity name on the callback's thread, then posted to the
 * main thread to report the count, fill or hide the list, and pad or scroll it. Attach and detach
 * of child views drive per-feed view timing, and a view is reported only when that timing exceeds
 * a threshold.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.FeedsFragmentHorizontalBinding;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.locmarketing.utils.UnitsConverter;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApiProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * A simple {@link Fragment} subclass.
 */
public class HorizontalFeedFragment extends Fragment {

  /**
   * A detached card is reported as viewed only when feed.endTime() returns more than this value;
   * 2000 or less is dropped.
   */
  private static final long MIN_ANALYTICS_DURATION_MS = 2000;
  private static final String ARG_PROPERTY_ID_LIST_JSON = "propertyIdsListJson";
  private static final String ARG_ENTITY_NAME = "ARG_ENTITY_NAME";
  private static final String ARG_SCROLL_TO_CAMPAIGN_ID = "feedUid";

  private CoreApi coreApi;

  /**
   * Campaign to scroll to after loading; null when none was passed.
   */
  String selectedCampaignId;
  /**
   * When empty, every feed passes the entity filter.
   */
  String entityName;
  /**
   * May be null; every use checks it first.
   */
  Listener listener;
  FeedsFragmentHorizontalBinding mBinding;
  /**
   * Assigned only in onAttach when arguments exist; onViewCreated reads its size, so the fragment
   * needs arguments.
   */
  private List<Integer> propertyIds;

  public interface Listener {

    void onFeedSelected(Feed feedElement);

    void onFeedViewed(Feed feedElement);

    void onFeedShareClicked(Feed feedElement);

    void onTotalFeeds(int feedsCount);
  }

  /**
   * Wraps a single id in a list; a one-element list is what onViewCreated treats as the indoor
   * screen.
   */
  public static HorizontalFeedFragment newInstance(int propertyId, String entityName, @Nullable String campaignUid) {
    List<Integer> propertyIds = new ArrayList<>();
    propertyIds.add(propertyId);
    return newInstance(propertyIds, entityName, campaignUid);
  }

  public static HorizontalFeedFragment newInstance(List<Integer> propertyIds, @Nullable String entityName, @Nullable String campaignUid) {
    Bundle args = new Bundle();
    // Stored as a JSON string that onAttach decodes back to List<Integer> through a TypeToken.
    args.putString(ARG_PROPERTY_ID_LIST_JSON, new Gson().toJson(propertyIds));
    // Left out when null, so getString later returns null and no scroll is attempted.
    if (campaignUid != null) args.putString(ARG_SCROLL_TO_CAMPAIGN_ID, campaignUid);

    args.putString(ARG_ENTITY_NAME, entityName);

    HorizontalFeedFragment fragment = new HorizontalFeedFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public HorizontalFeedFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Feed loading needs the host activity's SDK provider, so attaching anywhere else fails at
    // once.
    if (!(context instanceof LocationMarketingApiProvider)) {
      throw new IllegalStateException("activity must implement " + LocationMarketingApiProvider.class);
    }

    // The context is checked first, then the parent fragment; if neither implements Listener it
    // stays null until setListener is called.
    if (context instanceof Listener) {
      listener = (Listener) context;
    } else {
      Fragment parentFragment = getParentFragment();
      if (parentFragment instanceof Listener) {
        listener = (Listener) parentFragment;
      }
    }

    // The activity is cast without a check, so it must also implement CalvitiaCoreApiProvider or a
    // ClassCastException is thrown.
    coreApi = ((CalvitiaCoreApiProvider) requireActivity()).provideCalvitiaCoreApi();

    Bundle arguments = getArguments();
    if (arguments != null) {
      selectedCampaignId = arguments.getString(ARG_SCROLL_TO_CAMPAIGN_ID);
      entityName = arguments.getString(ARG_ENTITY_NAME);

      String propertyIdsJson = arguments.getString(ARG_PROPERTY_ID_LIST_JSON);
      // Fragments made by newInstance always carry the JSON; without it the selected property
      // becomes the only id.
      if (propertyIdsJson != null) {
        Gson gson = new Gson();
        propertyIds = gson.fromJson(propertyIdsJson, new TypeToken<List<Integer>>() {
        }.getType());
      } else {
        int propertyId = coreApi.propertyManager().getSelectedProperty();
        propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment_horizontal, container, false);
    return mBinding.getRoot();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Exactly one id logs the indoor screen with that property; any other count, zero included,
    // logs the outdoor screen.
    if (propertyIds.size() == 1) { //home
      CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:FEED_LIST", new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setPropertyId(propertyIds.get(0)).build());
    } else { //outdoor
      CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:FEED_LIST");
    }

    // Reads listener at each event rather than capturing it, so a listener set later through
    // setListener still receives events.
    HorizontalFeedAdapter.FeedAdapterListener adapterListener = new HorizontalFeedAdapter.FeedAdapterListener() {

      @Override
      public void onFeedElementSelected(Feed feedElement) {
        if (listener != null) {
          listener.onFeedSelected(feedElement);
        }
      }

      @Override
      public void onFeedElementViewed(Feed feed) {
        if (listener != null) {
          // Example: a card whose endTime() returns 2500 is reported, while 1500 is not.
          if (feed.endTime() > MIN_ANALYTICS_DURATION_MS) {
            listener.onFeedViewed(feed);
          }
        }
      }

      @Override
      public void onFeedElementShareClicked(Feed feedElement) {
        if (listener != null) {
          listener.onFeedShareClicked(feedElement);
        }
      }
    };

    // Starts empty; swapItems fills it when feeds arrive.
    HorizontalFeedAdapter feedAdapter = new HorizontalFeedAdapter(coreApi, new ArrayList<>(), adapterListener);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

    mBinding.recyclerView.setLayoutManager(layoutManager);

    // Attach and detach bracket each card's time on screen; a recycled view reports whatever
    // position it is bound to at that moment.
    mBinding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(@NonNull View view) {
        RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.getChildViewHolder(view);
        feedAdapter.onFeedItemViewAttached(viewHolder.getAdapterPosition());
      }

      @Override
      public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder viewHolder = mBinding.recyclerView.getChildViewHolder(view);
        feedAdapter.onFeedItemViewDetached(viewHolder.getAdapterPosition());
      }
    });

    mBinding.recyclerView.setAdapter(feedAdapter);

    // The SDK callback may run off the main thread, so view updates are posted through this
    // handler.
    Handler handler = new Handler(Looper.getMainLooper());

    ((LocationMarketingApiProvider) requireActivity()).getLocationMarketingSdk(locationMarketing -> {
      locationMarketing.getFeedsAsync(propertyIds, new LocMarketing.Callback() {

        // Keeps a feed when no entity name was given, or when any non-null home entity's name
        // equals it ignoring case, so "Lobby" matches an entity named "LOBBY". Missing button data
        // or an empty entity list rejects the feed.
        boolean feedMatchesEntityName(Feed feed) {
          if (TextUtils.isEmpty(entityName)) return true;
          PositiveButtonData positiveButtonData = feed.getPositiveButtonData();
          if (positiveButtonData == null) return false;
          List<HomeEntity> homeEntityList = positiveButtonData.getHomeEntity();
          if (homeEntityList == null || homeEntityList.isEmpty()) return false;
          long matches = homeEntityList.stream()
              .filter(e -> Objects.nonNull(e))
              .filter(e -> entityName.equalsIgnoreCase(e.getName()))
              .count();

          return matches > 0;
        }

        @Override
        public void onFeedsResult(List<Feed> feeds) {
          // Null feeds are dropped, and filtering runs on the callback's thread before anything
          // touches the views.
          List<Feed> filteredFeeds = feeds.stream()
              .filter(e -> Objects.nonNull(e))
              .filter(this::feedMatchesEntityName)
              .collect(Collectors.toList());

          handler.post(() -> {
            // A count that arrives after this fragment was removed (another place was picked meanwhile) is dropped.
            if (listener != null && isAdded()) listener.onTotalFeeds(filteredFeeds.size());
            if (filteredFeeds.isEmpty()) { //hide recyclerview when there are no feeds
              mBinding.recyclerView.setVisibility(View.GONE);
            } else {
              feedAdapter.swapItems(filteredFeeds);
              mBinding.recyclerView.setVisibility(View.VISIBLE);
              // With one item there is nothing to scroll to, so only padding is applied; with
              // more, the requested campaign is brought into view.
              if (filteredFeeds.size() == 1) { // pad a single feed item on the left
                addLeftPadding();
              } else if (selectedCampaignId != null) {
                scrollToCampaignId(selectedCampaignId, filteredFeeds);
              }
            }
          });
        }

        private void scrollToCampaignId(String selectedCampaignId, List<Feed> filteredFeeds) {
          int index = findIndexOf(filteredFeeds, selectedCampaignId);
          // Index 0 covers both a match at the start and no match, and either way the list already
          // starts there.
          if (index > 0) {
            RecyclerView.LayoutManager layoutManager = mBinding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
              layoutManager.scrollToPosition(index);
            }
          }
        }

        // Returns the index of the first feed whose campaign id equals the target, else 0; for ids
        // a, b, c and target c it gives 2.
        private int findIndexOf(List<Feed> filteredFeeds, String selectedCampaignId) {
          if (TextUtils.isEmpty(selectedCampaignId)) return 0;
          int result = 0;
          for (int i = 0; i < filteredFeeds.size(); i++) {
            if (filteredFeeds.get(i).getCampaignId().equals(selectedCampaignId)) {
              result = i;
              break;
            }
          }
          return result;
        }

        private void addLeftPadding() {
          // getContext is null once the fragment is detached, in which case no padding is set;
          // otherwise 32 dp is converted to pixels for the display.
          if (getContext() != null) {
            int paddingLeft = UnitsConverter.dpToPx(32, getContext());
            mBinding.recyclerView.setPadding(paddingLeft, 0, 0, 0);
          }
        }

      });

    });
  }
}
