/*
 * Shows search results in a RecyclerView using three layouts chosen by each item's type: section
 * header, sample header and clickable result row. setData diffs the old list against the new one,
 * replaces the contents, records the query and then dispatches the changes. A click on a row first
 * saves the item in the recent-search repository under its property id. It then calls one listener
 * method chosen by the view type the holder was created with, passing the query that is current
 * when the click happens. The diff callback judges both identity and contents by
 * SearchResultItem.equals, which compares only type and text.
 */
package com.calvitia.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.base.CustomBindingAdapters;
import com.calvitia.ui.databinding.SearchResultItemHeaderViewBinding;
import com.calvitia.ui.databinding.SearchResultItemViewBinding;
import com.calvitia.ui.databinding.SearchResultSampleItemHeaderViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The only backing list; setData is the only method that changes it.
   */
  private final List<SearchResultItem> items = new ArrayList<>();
  private final RecentSearchResultsRepository recentSearchResultsRepository;
  private final SearchResultAdapterListener listener;
  /**
   * Read by row holders when a click happens, not when a row is bound.
   */
  private String currentQuery;

  public void setData(String query, List<SearchResultItem> list) {
    // Copies the caller's list, so later changes the caller makes to that list do not change the
    // adapter's rows.
    List<SearchResultItem> newList = new ArrayList<>(list);

    // The callback holds a reference to items itself, so the diff must be computed before items is
    // cleared.
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SearchResultDiffCallback(items, newList));
    items.clear();
    items.addAll(newList);
    currentQuery = query;
    // Dispatched after the replacement, so the notified positions refer to the new contents.
    result.dispatchUpdatesTo(this);
  }

  public SearchResultAdapter(Context context, SearchResultAdapterListener listener) {
    this.listener = listener;
    this.recentSearchResultsRepository = new RecentSearchResultsRepository(context);
  }

  @Override
  public int getItemViewType(int position) {
    // The item's type constant is used directly as the RecyclerView view type.
    return items.get(position).type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case SearchResultItemType.TYPE_HEADER: {
        SearchResultItemHeaderViewBinding binding = SearchResultItemHeaderViewBinding.inflate(inflater, parent, false);
        return new HeaderViewHolder(binding);
      }

      case SearchResultItemType.TYPE_SAMPLE_ITEM: {
        SearchResultSampleItemHeaderViewBinding binding = SearchResultSampleItemHeaderViewBinding.inflate(inflater, parent, false);
        return new SampleHeaderViewHolder(binding);
      }

      // Any type other than the two header kinds gets a row holder. A click reports the adapter's
      // current query, so a recycled holder, or a row a later query kept unchanged, reports it too.
      default: {
        SearchResultItemViewBinding binding = SearchResultItemViewBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding, viewType, listener, recentSearchResultsRepository);
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class follows from the view type chosen in onCreateViewHolder; all three kinds
    // bind the item at this position.
    if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof ItemViewHolder) {
      ((ItemViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof SampleHeaderViewHolder) {
      ((SampleHeaderViewHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final SearchResultItemHeaderViewBinding binding;

    public HeaderViewHolder(SearchResultItemHeaderViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Header rows show only the item's text.
     */
    public final void bind(SearchResultItem item) {
      binding.tvTitle.setText(item.text);
    }
  }

  static final class SampleHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SearchResultSampleItemHeaderViewBinding binding;

    public SampleHeaderViewHolder(SearchResultSampleItemHeaderViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    final void bind(SearchResultItem item) {
      binding.tvTitle.setText(item.text);
    }
  }


  /**
   * Inner rather than static so that a click can read the adapter's currentQuery; type is fixed
   * when the holder is created.
   */
  final class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SearchResultItemViewBinding binding;
    private final SearchResultAdapterListener listener;
    private final RecentSearchResultsRepository repository;
    private final int type;

    public ItemViewHolder(SearchResultItemViewBinding binding, int type, SearchResultAdapterListener listener, RecentSearchResultsRepository repository) {
      super(binding.getRoot());
      this.binding = binding;
      this.type = type;
      this.listener = listener;
      this.repository = repository;
    }

    final void bind(SearchResultItem item) {
      // The click listener is replaced on every bind, so a recycled holder reports the item it
      // currently shows.
      binding.getRoot().setOnClickListener((view) -> {
        onItemClick(item, view);
      });
      binding.tvTitle.setText(item.text);

      // A URL takes precedence over a drawable resource. With neither, the image view is cleared.
      // Without a URL, a load still pending from the item bound before is cancelled first.
      if (!TextUtils.isEmpty(item.iconUrl)) {
        CustomBindingAdapters.loadImageUrl(binding.imageView, item.iconUrl);
      } else if (item.iconDrawableRes > 0) {
        Glide.with(binding.imageView.getContext()).clear(binding.imageView);
        binding.imageView.setImageResource(item.iconDrawableRes);
      } else {
        Glide.with(binding.imageView.getContext()).clear(binding.imageView);
        binding.imageView.setImageDrawable(null);
      }
      // The image view is made visible even when it was cleared and has no image.
      binding.imageView.setVisibility(View.VISIBLE);

      // Each subtitle is hidden when it is null or empty and shown otherwise.
      if (!TextUtils.isEmpty(item.subTitle1)) {
        binding.tvSubtitle1.setText(item.subTitle1);
        binding.tvSubtitle1.setVisibility(View.VISIBLE);
      } else {
        binding.tvSubtitle1.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(item.subTitle2)) {
        binding. tvSubtitle2.setText(item.subTitle2);
        binding.tvSubtitle2.setVisibility(View.VISIBLE);
      } else {
        binding.tvSubtitle2.setVisibility(View.GONE);
      }
    }

    private void onItemClick(SearchResultItem item, View view) {
      // The query at click time is used, not the query from when the row was bound.
      final String query = currentQuery;
      Gson gson = new Gson();
      String itemJson = gson.toJson(item);


      // The recent entry is saved before the listener is called, whichever type branch follows.
      repository.putRecentSearchItem(item.getPropertyId(), item);

      switch (this.type) {
        case SearchResultItemType.TYPE_ITEM_PROPERTY:
          // The property id is parsed from the String id, so a non-numeric id throws
          // NumberFormatException.
          listener.onPropertyClick(Integer.parseInt(item.id), item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_BUILDING:
          // The property id comes from the item and the building id is parsed from its String id.
          listener.onBuildingClick(item.getPropertyId(), Integer.parseInt(item.id), item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_CATEGORY:
          listener.onCategoryClick(item.id, item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_STORE_POI:
          listener.onOutdoorStoreClick(item.poi, item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_STORE_IN_PROPERTY:
          // With no searchEntity no listener is called, though the recent entry is already saved;
          // the property id passed is the entity's, not the item's.
          if (item.searchEntity != null) {
            listener.onStoreInAPropertyClick(item.searchEntity, item.searchEntity.getPropertyId(), item.text, query);
          }
          break;

        case SearchResultItemType.TYPE_ITEM_FEED:
          listener.onFeedClick(item.id, item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_TAG:
          listener.onTagClick(item.id, item.text, query);
          break;

        case SearchResultItemType.TYPE_ITEM_MAP_OVERLAY:
          listener.onMapOverlayClick(item.id, item.text, query, item.mapOverlayItem);
          break;

        case SearchResultItemType.TYPE_ITEM_ALERT:
          // Alerts report only the id, without the text or the query.
          listener.onAlertClick(item.id);
          break;

        default:
          // Reached for a row view type not listed above; header types never reach here because
          // their holders are not ItemViewHolder.
          throw new IllegalStateException("Unexpected value: " + type);
      }
    }

  }

  static final class SearchResultDiffCallback extends DiffUtil.Callback {
    private final List<SearchResultItem> oldList;
    private final List<SearchResultItem> newList;

    public SearchResultDiffCallback(List<SearchResultItem> oldList, List<SearchResultItem> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
      return oldList.size();
    }

    @Override
    public final int getNewListSize() {
      return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // A position outside either list counts as a different item.
      boolean hasOldItem = oldItemPosition < oldList.size();
      boolean hasNewItem = newItemPosition < newList.size();

      if (!hasOldItem || !hasNewItem) {
        return false;
      }

      SearchResultItem oldItem = oldList.get(oldItemPosition);
      SearchResultItem newItem = newList.get(newItemPosition);
      // Identity is type plus text: two property rows both titled "Mall" with different ids count
      // as the same item.
      return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      boolean hasOldItem = oldItemPosition < oldList.size();
      boolean hasNewItem = newItemPosition < newList.size();

      if (!hasOldItem || !hasNewItem) {
        return false;
      }

      SearchResultItem oldItem = oldList.get(oldItemPosition);
      SearchResultItem newItem = newList.get(newItemPosition);
      // Contents use the same equals, so a change to only the icon, subtitles or id is not
      // reported and the row is not rebound.
      return oldItem.equals(newItem);
    }
  }

  /**
   * Click callbacks for each result kind; all except onAlertClick receive the row text and the
   * query current at click time.
   */
  public interface SearchResultAdapterListener {
    void onPropertyClick(int propertyId, String message, String query);
    void onBuildingClick(int propertyId, int buildingId, String message, String query);
    void onCategoryClick(String categoryId, String message, String query);
    void onOutdoorStoreClick(Poi poi, String message, String query);
    void onStoreInAPropertyClick(SearchEntity item, int propertyId, String message, String query);
    void onFeedClick(String productId, String message, String query);
    void onTagClick(String tagId, String message, String query);
    void onMapOverlayClick(String mapOverlayId, String message, String query, MapOverlayItem mapOverlayItem);
    void onAlertClick(String alertId);
  }
}
