/*
 * Turns a flat list of searchables into expandable list groups and shows them in a RecyclerView.
 * createDataItems sorts the searchables into buckets by property and building. It looks up the
 * names once per bucket through CoreApi, then makes one group per searchable, with one row per
 * entity zone. The adapter picks a view type from each group's row count: several rows give an
 * expandable header with child rows, and exactly one gives a single combined row. The view holders
 * send button taps to the shared Listener, passing ids taken from the row data.
 */
package com.calvitia.ui.searchables_list;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.SearchablesItemChildBinding;
import com.calvitia.ui.databinding.SearchablesItemGroupWithChildrenBinding;
import com.calvitia.ui.databinding.SearchablesItemGroupWithoutChildrenBinding;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Adapter for displaying searchable data in a hierarchical list structure. Extends the
 * MultiTypeExpandableRecyclerViewAdapter of the expandable-recycler-view library.
 *
 * <p>The adapter is responsible for creating the appropriate view holders depending on whether a
 * searchable has multiple child nodes or not. A searchable with multiple nodes is shown as a
 * group with every node listed under it. A searchable with only one node is shown as a single
 * row that combines the searchable and that node.
 */
public class SearchablesListAdapter
    extends MultiTypeExpandableRecyclerViewAdapter<GroupViewHolder, SearchablesListAdapter.ChildViewHolder> {

  /**
   * Group and child view types must stay distinct, because isGroup and isChild tell the base
   * adapter which create and bind path to use for each type.
   */
  private static final int GROUP_TYPE_WITH_CHILDREN = 11;
  private static final int GROUP_TYPE_WITHOUT_CHILDREN = 12;
  private static final int CHILD_TYPE = 13;

  private final Listener listener;
  /**
   * Copied into each GroupWithChildrenViewHolder when it is created, so hideNearestButton only
   * affects holders created after the call.
   */
  private boolean nearestButtonHidden = false;

  public SearchablesListAdapter(List<ExpandableGroupData> groups,
      Listener listener) {
    // The groups are passed to the base adapter to render; a null listener is allowed, and taps
    // are then ignored.
    super(groups);
    this.listener = listener;
  }

  /**
   * Creates the data to power the {@link SearchablesListAdapter}. The searchables are grouped by
   * property and building, and every searchable becomes one adapter group.
   *
   * <p>It boils down to creating a list of {@link ExpandableGroupData}, which is created via
   * {@link #buildGroups(CoreApi, List, String, List)}
   */
  public static List<ExpandableGroupData> createDataItems(
      List<? extends ISearchable> searchables, CoreApi coreApi) {

    // Each bucket keeps its searchables in input order, but groupingBy gives no guarantee on the
    // order the buckets are visited in, so groups from different buildings may not follow the
    // input order.
    final Map<String, List<ISearchable>> collect = searchables.stream()
        .collect(Collectors.groupingBy(SearchablesListAdapter::buildKey));

    final List<ExpandableGroupData> groups = new ArrayList<>();
    collect.forEach((key, data) -> buildGroups(coreApi, groups, key, data));
    return groups;
  }

  private static String buildKey(ISearchable searchable) {
    // Both ids are parsed back as integers in buildGroups, so each must print as a plain integer
    // with no ':' inside.
    return searchable.getPropertyId() + ":" + searchable.getBuildingId();
  }

  /**
   * Builds the group data for the search result list. The property and building of the key are
   * resolved, and each searchable is translated into an {@link ExpandableGroupData} whose rows
   * are described by floor and building name.
   */
  private static void buildGroups(CoreApi coreApi, List<ExpandableGroupData> groups,
      String key, List<ISearchable> data) {
    // Splits the key back into ids: "3:7" gives pid 3 and bid 7. parseInt throws
    // NumberFormatException if either part is not a decimal integer.
    final String propertyId = key.split(":")[0];
    final String buildingId = key.split(":")[1];
    final Integer pid = Integer.parseInt(propertyId);
    final Integer bid = Integer.parseInt(buildingId);

    // Property and building are looked up once per bucket. If either is missing, buildingInfo
    // stays null, no floor can be resolved, and every row falls back to the searchable's name.
    final PropertyInfo pInfo = coreApi.propertyManager().getInfo(pid);
    final BuildingInfo buildingInfo = pInfo == null ? null : pInfo.getBuildingInfos().get(bid);
    final String buildingName = buildingInfo != null ? buildingInfo.getLongName() : "";

    for (ISearchable searchable : data) {
      // One row per entity zone, described by its floor and building name
      List<BuildingInfoData> floorLevels = new ArrayList<>();
      for (EntityZone entityZone : searchable.getEntityZones()) {
        final FloorInfo floorInfo = buildingInfo != null
            ? buildingInfo.getFloorInfo(entityZone.getFloorId()) : null;
        // Uses the floor's long name, or its short name when the long one is null or empty.
        String floorName = "";
        if (floorInfo != null) {
          if (!TextUtils.isEmpty(floorInfo.getLongName())) {
            floorName = floorInfo.getLongName();
          } else {
            floorName = floorInfo.getShortName();
          }
        }
        // Example: floor "Level 2" in building "North Wing" gives "Level 2, North Wing"; with no
        // building name, the floor name stands alone.
        if (!TextUtils.isEmpty(buildingName) && !TextUtils.isEmpty(floorName)) {
          floorName = floorName + ", " + buildingName;
        }

        // The building name is never used on its own: when there is no floor name, the row shows
        // the searchable's name instead.
        if (TextUtils.isEmpty(floorName)) {
          floorName = searchable.getName();
        }

        floorLevels.add(new BuildingInfoData(entityZone.getPropertyId(), entityZone.getBuildingId(),
            entityZone.getFloorId(), entityZone.getEntityId(), floorName));
      }
      // A searchable without entity zones yields a group with no rows, which getGroupViewType
      // rejects.
      groups.add(new ExpandableGroupData(searchable, floorLevels));
    }
  }

  /**
   * Hides the nearest button on groups with children. By default, the nearest button is visible.
   */
  public void hideNearestButton() {
    nearestButtonHidden = true;
  }

  /**
   * The group view type controls whether the view will show a list of children or just a single
   * row.
   */
  @Override public int getGroupViewType(int position, ExpandableGroup group) {
    // buildGroups adds one row per entity zone, so the row count equals the zone count. One zone
    // gives the single-row layout, two or more give the expandable one, and zero throws when the
    // list is laid out.
    if (group.getItemCount() > 1) {
      return GROUP_TYPE_WITH_CHILDREN;
    } else if (group.getItemCount() == 1) {
      return GROUP_TYPE_WITHOUT_CHILDREN;
    }
    throw new IllegalStateException("no items in this group");
  }

  @Override public boolean isChild(int viewType) {
    return viewType == CHILD_TYPE;
  }

  @Override public boolean isGroup(int viewType) {
    return viewType == GROUP_TYPE_WITH_CHILDREN || viewType == GROUP_TYPE_WITHOUT_CHILDREN;
  }

  @Override public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
    return CHILD_TYPE;
  }

  @Override public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Only the two group types are routed here, because isGroup accepts nothing else.
    switch (viewType) {
      case GROUP_TYPE_WITH_CHILDREN:
        SearchablesItemGroupWithChildrenBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.searchables_item_group_with_children,
                parent, false);
        // nearestButtonHidden is read here at creation, not when the holder is bound.
        return new GroupWithChildrenViewHolder(binding, listener, nearestButtonHidden);
      case GROUP_TYPE_WITHOUT_CHILDREN:
        SearchablesItemGroupWithoutChildrenBinding binding2 =
            DataBindingUtil.inflate(inflater, R.layout.searchables_item_group_without_children,
                parent, false);
        return new EmptyGroupViewHolder(binding2, listener);
      default:
        throw new IllegalArgumentException("Invalid viewType");
    }
  }

  @Override
  public void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int flatPosition,
      ExpandableGroup group) {
    // The type is worked out again from the flat position, so the cast matches the holder that
    // onCreateGroupViewHolder built for that type; any other type is left unbound.
    final int viewType = getItemViewType(flatPosition);
    switch (viewType) {
      case GROUP_TYPE_WITH_CHILDREN:
        ((GroupWithChildrenViewHolder) groupViewHolder).bind((ExpandableGroupData) group);
        break;
      case GROUP_TYPE_WITHOUT_CHILDREN:
        ((EmptyGroupViewHolder) groupViewHolder).bind((ExpandableGroupData) group);
        break;
    }
  }

  @Override
  public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    // Every child row uses the same layout, since getChildViewType always returns CHILD_TYPE.
    SearchablesItemChildBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.searchables_item_child, parent, false);
    return new ChildViewHolder(binding, listener);
  }

  @Override
  public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position,
      ExpandableGroup group, int childIndex) {
    // Each child receives its own row data plus the group's searchable, which the Choose action
    // reports.
    childViewHolder.bind(((ExpandableGroupData) group).getItems().get(childIndex),
        ExpandableGroupData.getSearchable(
        (ExpandableGroupData) group));
  }

  /**
   * Listener for callback on many actions that are supported by the view holders
   */
  public interface Listener {

    void onNearestClicked(ISearchable searchable);

    void expandGroup(ExpandableGroupData data, boolean expanded);

    void onViewClicked(int propertyId, int buildingId, int floorId, int entityId);

    void onChooseClicked(ISearchable searchable, int buildingId);
  }

  public static class ChildViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {

    private final SearchablesItemChildBinding binding;
    private final Listener listener;

    ChildViewHolder(SearchablesItemChildBinding binding, Listener listener) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
    }

    public void bind(BuildingInfoData data, ISearchable searchable) {
      binding.exploreItemTitle.setText(data.description);
      // An entityId of -1 makes the button a Choose button, which reports the searchable and the
      // row's building id. Any other value shows View, which reports all four ids of the row.
      boolean isAllMode = data.entityId == -1;
      if (isAllMode) {
        binding.btnAction.setText(R.string.choose);
        // The click listener is replaced on every bind, so a recycled holder reports only the row
        // it currently shows.
        binding.btnAction.setOnClickListener(view -> onChooseClick(searchable, data, view));
      } else {
        binding.btnAction.setText(R.string.view);
        binding.btnAction.setOnClickListener(view -> onViewClick(data, view));
      }
    }

    private void onChooseClick(ISearchable searchable, BuildingInfoData data, View view) {
      // With a null listener the buttons do nothing.
      if (listener != null) {
        listener.onChooseClicked(searchable, data.buildingId);
      }
    }

    private void onViewClick(BuildingInfoData data, View view) {
      if (listener != null) {
        listener.onViewClicked(data.propertyId, data.buildingId, data.floorId, data.entityId);
      }
    }
  }

  public static class GroupWithChildrenViewHolder extends GroupViewHolder {

    private final SearchablesItemGroupWithChildrenBinding binding;
    private final Listener listener;
    private final boolean nearestButtonHidden;

    GroupWithChildrenViewHolder(SearchablesItemGroupWithChildrenBinding binding,
        Listener listener, boolean nearestButtonHidden) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
      this.nearestButtonHidden = nearestButtonHidden;
    }

    public void bind(ExpandableGroupData data) {
      final ISearchable searchable = ExpandableGroupData.getSearchable(data);
      binding.exploreItemTitle.setText(searchable.getName());
      GlideUtils.loadImageUrl(binding.exploreItemLogo, searchable.getIconUrl(),
          R.drawable.no_internet_drawable);
      // With data from buildGroups, any group that reaches this holder has at least two rows, one
      // per zone, so this branch sets the multiple-locations text.
      if (searchable.getEntityZones().size() > 1) {
        binding.exploreItemBuilding.setText(
            binding.exploreItemBuilding.getContext().getString(R.string.multiple_locations));
      }

      if (nearestButtonHidden) {
        binding.btnNearest.setVisibility(View.GONE);
      } else {
        binding.btnNearest.setVisibility(View.VISIBLE);
        binding.btnNearest.setOnClickListener(view -> onNearestClick(data, view));
      }

      // getBindingAdapter returns null when the holder is not attached to an adapter. Otherwise
      // the checkbox is set to match whether this group is expanded, which keeps a rebound
      // recycled holder in step.
      ExpandableRecyclerViewAdapter adapter =
          (ExpandableRecyclerViewAdapter) getBindingAdapter();
      if (adapter != null) {
        binding.cbChoose.setChecked(adapter.isGroupExpanded(data));
      }

      binding.cbChoose.setOnClickListener(view -> onExpandClick(data, view));
    }

    private void onNearestClick(ExpandableGroupData data, View view) {
      if (listener != null) {
        listener.onNearestClicked(ExpandableGroupData.getSearchable(data));
      }
    }

    private void onExpandClick(ExpandableGroupData data, View view) {
      if (listener != null) {
        // A CheckBox toggles before its click listener runs, so this passes the state the user
        // just selected, together with the group.
        listener.expandGroup(data, binding.cbChoose.isChecked());
      }
    }
  }

  public static class EmptyGroupViewHolder extends GroupViewHolder {

    private final SearchablesItemGroupWithoutChildrenBinding binding;
    private final Listener listener;

    public EmptyGroupViewHolder(SearchablesItemGroupWithoutChildrenBinding binding, Listener listener) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
    }

    public void bind(ExpandableGroupData data) {
      final ISearchable searchable = ExpandableGroupData.getSearchable(data);
      // This holder is used only for groups with exactly one row, which from buildGroups means
      // exactly one zone, so the first zone and first row exist; next() would throw
      // NoSuchElementException if there were no zones.
      EntityZone entityZone = searchable.getEntityZones().iterator().next();
      final int propertyId = entityZone.getPropertyId();
      final int buildingId = entityZone.getBuildingId();
      final int floorId = entityZone.getFloorId();
      final int entityId = entityZone.getEntityId();
      // The row description already holds the floor-and-building text, or the name fallback,
      // computed in buildGroups.
      final String description = data.getItems().get(0).description;

      // Clears any click handler on the row itself, so only btnView responds to taps.
      binding.getRoot().setOnClickListener(null);
      binding.exploreItemTitle.setText(searchable.getName());
      GlideUtils.loadImageUrl(binding.exploreItemLogo, searchable.getIconUrl(),
          R.drawable.no_internet_drawable);
      binding.exploreItemBuilding.setText(description);

      // entityId is passed before floorId here, and onViewClick swaps them back when calling the
      // listener. The listener therefore gets property, building, floor, entity, in that order.
      binding.btnView.setOnClickListener(view -> onViewClick(propertyId, buildingId, entityId, floorId, view));
    }

    private void onViewClick(int propertyId, int buildingId, int floorId, int entityId, View view) {
      if (listener != null) {
        listener.onViewClicked(propertyId, buildingId, entityId, floorId);
      }
    }
  }

  /**
   * Data to create a single row in the {@link SearchablesListAdapter}. One row corresponds with
   * a single entity zone.
   */
  public static class BuildingInfoData implements Parcelable {

    /**
     * description is the row text built in buildGroups. The ids are copied from the entity zone,
     * and an entityId of -1 selects the Choose action in ChildViewHolder.
     */
    public String description;
    public int propertyId;
    public int buildingId;
    public int floorId;
    public int entityId;

    public BuildingInfoData(int propertyId, int buildingId, int floorId, int entityId, String description) {
      this.description = description;
      this.propertyId = propertyId;
      this.buildingId = buildingId;
      this.floorId = floorId;
      this.entityId = entityId;
    }

    @Override public int describeContents() {
      // No file descriptors are written, so no content flags are set.
      return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; changing one without
     * the other puts values into the wrong fields.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.description);
      dest.writeInt(this.propertyId);
      dest.writeInt(this.buildingId);
      dest.writeInt(this.floorId);
      dest.writeInt(this.entityId);
    }

    protected BuildingInfoData(Parcel in) {
      this.description = in.readString();
      this.propertyId = in.readInt();
      this.buildingId = in.readInt();
      this.floorId = in.readInt();
      this.entityId = in.readInt();
    }

    public static final Parcelable.Creator<BuildingInfoData> CREATOR = new Parcelable.Creator<BuildingInfoData>() {
      @Override public BuildingInfoData createFromParcel(Parcel source) {
        return new BuildingInfoData(source);
      }

      @Override public BuildingInfoData[] newArray(int size) {
        return new BuildingInfoData[size];
      }
    };

    @Override public String toString() {
      return "BuildingInfoData{" +
          "description='" + description + '\'' +
          ", propertyId=" + propertyId +
          ", buildingId=" + buildingId +
          ", floorId=" + floorId +
          ", entityId=" + entityId +
          '}';
    }
  }

  /**
   * {@link ExpandableGroup} defines the group data for a search result. Each group holds one
   * searchable, and the areas where it can be found are mapped to the different
   * {@link BuildingInfoData} of this group.
   */
  public static class ExpandableGroupData extends ExpandableGroup<BuildingInfoData> {

    /**
     * The searchable whose zones became this group's rows; its name is also the group title given
     * to the base class.
     */
    private final ISearchable searchable;

    /**
     * Static accessor used by the adapter and its holders; getSearchEntity returns the same object
     * publicly.
     */
    static ISearchable getSearchable(ExpandableGroupData data) {
      return data.searchable;
    }

    public ExpandableGroupData(ISearchable searchable, List<BuildingInfoData> items) {
      super(searchable.getName(), items);
      this.searchable = searchable;
    }

    public ISearchable getSearchEntity() {
      return searchable;
    }
  }
}
