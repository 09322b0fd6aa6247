/*
 * Builds and shows an expandable list of search results, one group per searchable entity.
 * createDataItems buckets entities by property and building, looks up each bucket's building
 * through CoreApi, and gives every entity one BuildingInfoData child per entity zone, labelled
 * with floor and building names. More than one child gives an expandable row with a checkbox and a
 * Nearest button, exactly one gives a flat row with a View button, and zero throws. Holders copy
 * the listener and hideNearestButton when created, so both must be set before rows are first
 * created.
 */
package com.calvitia.template_core.ui.explore;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ExploreItemChildBinding;
import com.calvitia.template_core.databinding.ExploreItemGroupWithChildrenBinding;
import com.calvitia.template_core.databinding.ExploreItemGroupWithoutChildrenBinding;
import com.calvitia.ui_components.BindingAdapters;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExploreAdapter extends MultiTypeExpandableRecyclerViewAdapter<GroupViewHolder, ExploreAdapter.ChildViewHolder> {
    /**
     * View types handed to the library; isGroup and isChild classify by these values, so they must
     * stay distinct.
     */
    private static final int GROUP_WITH_CHILDREN = 11;
    private static final int GROUP_WITHOUT_CHILDREN = 12;
    private static final int CHILD_VIEW_TYPE = 13;

    private ExploreAdapterListener listener;
    /**
     * Read only when a group holder is created in onCreateGroupViewHolder; holders already created
     * keep the value they received.
     */
    private boolean hideNearestButton = false;

    public void hideNearestButton() {
        hideNearestButton = true;
    }

    /**
     * A group titled with the entity's name; its items are the entity's per-zone BuildingInfoData
     * rows, and the entity itself is kept for the view holders and listener calls.
     */
    public static class ExpandableGroupData extends ExpandableGroup<BuildingInfoData> {

        private final ISearchable searchEntity;

        public ExpandableGroupData(ISearchable searchEntity, List<BuildingInfoData> items) {
            super(searchEntity.getName(), items);
            this.searchEntity = searchEntity;
        }

        public ISearchable getSearchEntity() {
            return searchEntity;
        }
    }

    public static class GroupWithChildrenViewHolder extends GroupViewHolder {
        private ExploreItemGroupWithChildrenBinding binding;
        private final ExploreAdapterListener listener;
        private final boolean hideNearestButton;

        GroupWithChildrenViewHolder(ExploreItemGroupWithChildrenBinding binding, ExploreAdapterListener listener, boolean hideNearestButton) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.hideNearestButton = hideNearestButton;
        }

        public void bind(ExpandableGroupData expandableGroupData) {
            Logger.d("bind: data=%s,  ", expandableGroupData);

            final ISearchable searchEntity = expandableGroupData.searchEntity;
            binding.exploreItemTitle.setText(searchEntity.getName());
            BindingAdapters.loadLogoImage(binding.exploreItemLogo, searchEntity.getIconUrl());

            // The building text is set only when the entity has more than one zone; otherwise the
            // row keeps whatever text the layout or a recycled binding held.
            if (searchEntity.getEntityZones().size() > 1)
                binding.exploreItemBuilding.setText(binding.exploreItemBuilding.getContext().getString(R.string.multiple_locations));

            if (hideNearestButton) {
                binding.btnNearest.setVisibility(View.GONE);
            } else {
                binding.btnNearest.setVisibility(View.VISIBLE);
                // The click is reported with the group's entity; nothing happens if no listener
                // was set when this holder was created.
                binding.btnNearest.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNearestClicked(expandableGroupData.searchEntity);
                    }
                });
            }

            // getBindingAdapter is null when the holder is not attached to an adapter; otherwise
            // the checkbox mirrors the library's expansion state for this group. The click passes
            // the checkbox's new state to the listener, which decides whether to expand; this
            // holder does not change the expansion itself.
            ExpandableRecyclerViewAdapter bindingAdapter = (ExpandableRecyclerViewAdapter) getBindingAdapter();
            if (bindingAdapter != null)
                binding.cbChoose.setChecked(bindingAdapter.isGroupExpanded(expandableGroupData));
            binding.cbChoose.setOnClickListener(v -> {
                if (listener != null)
                    listener.expandGroup(expandableGroupData, binding.cbChoose.isChecked());
            });
        }
    }

    public static class EmptyGroupViewHolder extends GroupViewHolder {
        private ExploreItemGroupWithoutChildrenBinding binding;
        private final ExploreAdapterListener listener;

        public EmptyGroupViewHolder(ExploreItemGroupWithoutChildrenBinding binding, ExploreAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(ExpandableGroupData expandableGroupData) {
            Logger.d("bind: data=%s,  ", expandableGroupData);

            final ISearchable searchEntity = expandableGroupData.searchEntity;
            // Only the first zone and the first item's description are used; groups reach this
            // holder only when they hold exactly one item.
            final EntityZone entityZone = searchEntity.getEntityZones().iterator().next();
            final int propertyId = entityZone.getPropertyId();
            final int buildingId = entityZone.getBuildingId();
            final int floorId = entityZone.getFloorId();
            final int entityId = entityZone.getEntityId();
            final String buildingName = expandableGroupData.getItems().get(0).description;

            // Removes any click handler on the row itself, so tapping the row does nothing and
            // only btnView acts.
            binding.getRoot().setOnClickListener(null);
            binding.exploreItemTitle.setText(searchEntity.getName());
            BindingAdapters.loadLogoImage(binding.exploreItemLogo, searchEntity.getIconUrl());
            binding.exploreItemBuilding.setText(buildingName);
            binding.btnView.setOnClickListener(v -> {
                Logger.d("GroupWithoutChildrenViewHolder bind: btnView.onClick item  propertyId %s, buildingId %s, entityId %s", propertyId, buildingId, entityId);
                if (listener != null) {
                    listener.onViewClicked(propertyId, buildingId, floorId, entityId);
                }
            });
        }
    }

    /**
     * One child row: where an entity zone sits, plus a display label. It is Parcelable so it can
     * serve as an ExpandableGroup item. An entityId of -1 marks a row that offers Choose instead
     * of View.
     */
    public static class BuildingInfoData implements Parcelable {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the Parcel constructor below exactly, because Parcel
            // values are read back by position.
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

        /**
         * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
         */
        public static final Creator<BuildingInfoData> CREATOR = new Creator<BuildingInfoData>() {
            @Override
            public BuildingInfoData createFromParcel(Parcel source) {
                return new BuildingInfoData(source);
            }

            @Override
            public BuildingInfoData[] newArray(int size) {
                return new BuildingInfoData[size];
            }
        };

        @Override
        public String toString() {
            return "BuildingInfoData{" +
                    "description='" + description + '\'' +
                    ", propertyId=" + propertyId +
                    ", buildingId=" + buildingId +
                    ", floorId=" + floorId +
                    ", entityId=" + entityId +
                    '}';
        }
    }

    public static class ChildViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {
        private ExploreItemChildBinding binding;
        private final ExploreAdapterListener listener;

        ChildViewHolder(ExploreItemChildBinding binding, ExploreAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Both branches set the text and a click handler, so a recycled holder never keeps the
         * previous row's action. For example, entityId -1 gives a Choose button that passes the
         * entity and buildingId, while entityId 42 gives a View button that passes all four ids.
         */
        public void bind(BuildingInfoData item, ISearchable searchEntity) {
            binding.exploreItemTitle.setText(item.description);
            final boolean isChooseVisible = item.entityId == -1;
            Logger.d("bind: %s on buildingName=%s, numberOfSameEntitiesOnThisBuilding=%s,  ", searchEntity.getName(), item.description, isChooseVisible);

            if (isChooseVisible) {
                binding.btnAction.setText(R.string.choose);
                binding.btnAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onChooseClicked(searchEntity, item.buildingId);
                    }
                });
            } else {
                binding.btnAction.setText(R.string.view);
                binding.btnAction.setOnClickListener(v -> {
                    Logger.d("ChildViewHolder bind: btnView.onClick item  %s", item);
                    if (listener != null) {
                        listener.onViewClicked(item.propertyId, item.buildingId, item.floorId, item.entityId);
                    }
                });
            }
        }
    }

    /**
     * Callbacks from the rows; expandGroup carries the checkbox's new checked state, and the other
     * three carry the identifiers of the tapped row or entity.
     */
    public interface ExploreAdapterListener {
        void expandGroup(ExpandableGroupData group, boolean isExpand);

        void onViewClicked(int propertyId, int buildingId, int floorId, int entityId);

        void onChooseClicked(ISearchable searchable, int buildingId);

        void onNearestClicked(ISearchable searchable);
    }

    public ExploreAdapter(List<ExpandableGroupData> groups) {
        super(groups);
    }

    /**
     * Buckets entities under keys of the form "propertyId:buildingId", for example "3:7".
     * Collectors.groupingBy collects into a hash map, so bucket order in the result does not
     * follow the input, while entities within a bucket keep their input order. Each key is split
     * back into ints to fetch that building once, and every entity becomes its own group.
     */
    public static List<ExpandableGroupData> createDataItems(List<? extends ISearchable> exploreList, final CoreApi coreApi) {
        Logger.d("createDataItems: exploreList=%s, coreApi=%s,  ", exploreList, coreApi);

        Map<String, List<ISearchable>> groups = exploreList.stream()
                .collect(Collectors.groupingBy(v -> v.getPropertyId() + ":" + v.getBuildingId()));

        List<ExpandableGroupData> result = new ArrayList<>();
        groups.forEach((key, searchables) -> {
            final String propertyId = key.split(":")[0];
            final String buildingId = key.split(":")[1];

            BuildingInfo buildingInfo = getBuildingInfo(coreApi, Integer.parseInt(propertyId), Integer.parseInt(buildingId));
            // A missing property or building leaves the name empty, which later makes the labels
            // fall back.
            String buildingName = buildingInfo != null ? buildingInfo.getLongName() : "";

            for (ISearchable item : searchables) {
                List<BuildingInfoData> buildings = new ArrayList<>();

                for (EntityZone entityZone : item.getEntityZones()) {
                    // Zones in the bucket's own property and building reuse the lookup above; each
                    // zone elsewhere triggers its own lookup.
                    final BuildingInfo zoneBuildingInfo = entityZone.getPropertyId() == Integer.parseInt(propertyId) && entityZone.getBuildingId() == Integer.parseInt(buildingId)
                            ? buildingInfo : getBuildingInfo(coreApi, entityZone.getPropertyId(), entityZone.getBuildingId());
                    final String zoneBuildingName = zoneBuildingInfo != null ? zoneBuildingInfo.getLongName() : "";
                    final FloorInfo floorInfo = zoneBuildingInfo != null ? zoneBuildingInfo.getFloorInfo(entityZone.getFloorId()) : null;
                    // Label rule: the floor long name, else its short name, then ", building" is
                    // appended when both are non-empty; if the result is still empty, the entity's
                    // name is used. For example, an empty long name, short name "L2" and building
                    // "North Wing" give "L2, North Wing"; no floor info gives the entity name even
                    // when the building is known.
                    String floorName = floorInfo != null ? (!TextUtils.isEmpty(floorInfo.getLongName()) ? floorInfo.getLongName() : floorInfo.getShortName()) : "";
                    if (!TextUtils.isEmpty(zoneBuildingName) && !TextUtils.isEmpty(floorName)) {
                        floorName += ", " + zoneBuildingName;
                    }

                    if (TextUtils.isEmpty(floorName)) {
                        floorName = item.getName();
                    }
                    buildings.add(new BuildingInfoData(entityZone.getPropertyId(), entityZone.getBuildingId(), entityZone.getFloorId(), entityZone.getEntityId(), floorName));
                }

                result.add(new ExpandableGroupData(item, buildings));
            }
        });
        return result;
    }

    /**
     * Returns null when the property manager has no info for the property; otherwise it looks up
     * buildingId among the property's building infos, which may itself yield null.
     */
    private static BuildingInfo getBuildingInfo(CoreApi coreApi, int propertyId, int buildingId) {
        Logger.d("getBuildingInfo: coreApi=%s, propertyId=%s, buildingId=%s,  ", coreApi, propertyId, buildingId);

        final PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
        if (propertyInfo == null) return null;
        return propertyInfo.getBuildingInfos().get(buildingId);
    }

    @Override
    public int getGroupViewType(int position, ExpandableGroup group) {
        Logger.v("getGroupViewType: position=%s, group=%s,  ", position, group);
        // The child count picks the layout: 3 zones give GROUP_WITH_CHILDREN, 1 gives
        // GROUP_WITHOUT_CHILDREN, and a group with no items (an entity with no zones) throws, so
        // every group must hold at least one item.
        if (group.getItemCount() > 1) return GROUP_WITH_CHILDREN;
        else if (group.getItemCount() == 1) return GROUP_WITHOUT_CHILDREN;
        else throw new IllegalStateException("no items in this group");
    }

    @Override
    public boolean isGroup(int viewType) {
        return viewType == GROUP_WITH_CHILDREN || viewType == GROUP_WITHOUT_CHILDREN;
    }

    @Override
    public boolean isChild(int viewType) {
        return viewType == CHILD_VIEW_TYPE;
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        Logger.d("onBindGroupViewHolder: holder=%s, flatPosition=%s, group=%s,  ", holder, flatPosition, group);
        // The view type is read again from the flat position so each holder is cast to the class
        // onCreateGroupViewHolder made for that type; any other type is left unbound.
        int viewType = getItemViewType(flatPosition);

        switch (viewType) {
            case GROUP_WITH_CHILDREN:
                GroupWithChildrenViewHolder withChildViewHolder = (GroupWithChildrenViewHolder) holder;
                withChildViewHolder.bind((ExpandableGroupData) group);
                break;
            case GROUP_WITHOUT_CHILDREN:
                EmptyGroupViewHolder withoutChildViewHolder = (EmptyGroupViewHolder) holder;
                withoutChildViewHolder.bind((ExpandableGroupData) group);
                break;
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        Logger.d("onCreateGroupViewHolder: parent=%s, viewType=%s,  ", parent, viewType);
        GroupViewHolder holder;
        ExploreItemGroupWithChildrenBinding withChildrenBinding;
        ExploreItemGroupWithoutChildrenBinding withoutChildrenBinding;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case GROUP_WITH_CHILDREN:
                withChildrenBinding = DataBindingUtil.inflate(inflater, R.layout.explore_item_group_with_children, parent, false);
                // The current listener and hideNearestButton are passed in here and stay fixed for
                // this holder's lifetime.
                holder = new GroupWithChildrenViewHolder(withChildrenBinding, listener, hideNearestButton);
                break;
            case GROUP_WITHOUT_CHILDREN:
                withoutChildrenBinding = DataBindingUtil.inflate(inflater, R.layout.explore_item_group_without_children, parent, false);
                holder = new EmptyGroupViewHolder(withoutChildrenBinding, listener);
                break;
            default:
                throw new IllegalArgumentException("Invalid viewType");
        }

        return holder;
    }

    /**
     * Only holders created after this call receive the listener, so set it before the list is
     * first laid out.
     */
    public void setListener(ExploreAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        Logger.d("onBindChildViewHolder: holder=%s, flatPosition=%s, group=%s, childIndex=%s,  ", holder, flatPosition, group, childIndex);
        final ExpandableGroupData expandableGroupData = (ExpandableGroupData) group;
        // childIndex indexes the group's items directly; the cast holds because createDataItems
        // puts only BuildingInfoData into groups.
        final BuildingInfoData item = (BuildingInfoData) expandableGroupData.getItems().get(childIndex);
        holder.bind(item, expandableGroupData.searchEntity);
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        Logger.d("onCreateChildViewHolder: parent=%s, viewType=%s,  ", parent, viewType);
        ExploreItemChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.explore_item_child, parent, false);
        return new ChildViewHolder(binding, listener);
    }

    @Override
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD_VIEW_TYPE;
    }
}
