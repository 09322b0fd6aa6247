/*
 * Shows parent categories as expandable groups, with their children as rows, on the multi-type
 * expandable adapter from the expandablerecyclerview library. Each group gets one of two group
 * view types depending on whether it has children: only groups with children get the arrow layout
 * and can expand, while childless groups act as a single tappable row. Holders are built with the
 * listener and fallback icon URL current at that moment and keep them, so setListener has to be
 * called before the list first creates holders. A tap on any row reports a Category through
 * onCategoryClicked, and an arrow tap asks the listener to toggleGroup.
 */
package com.calvitia.template_core.ui.category.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.categories.ExpandableCategory;
import com.calvitia.template_core.data.models.categories.ExpandableCategoryGroup;
import com.calvitia.template_core.databinding.CategoryListItemBinding;
import com.calvitia.template_core.databinding.ChildCategoryListItemBinding;
import com.calvitia.template_core.databinding.EmptyParentCategoryListItemBinding;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class ExpandableCategoryAdapter
        extends MultiTypeExpandableRecyclerViewAdapter<GroupViewHolder, ExpandableCategoryAdapter.ChildCategoryViewHolder> {

    /**
     * Group view-type ids. isGroup must accept both so the base adapter routes these positions to
     * the group callbacks, and neither may equal a child view type.
     */
    private static final int GROUP_WITH_CHILDREN = 3;
    private static final int GROUP_WITHOUT_CHILDREN = 4;

    private ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener;
    private Context mContext;
    private List<Integer> propertyIds;
    /**
     * Used in place of any category image URL that is null or empty.
     */
    private final String fallbackIconUrl;

    public ExpandableCategoryAdapter(List<ExpandableCategoryGroup> groups, Context mContext, List<Integer> propertyIds, String fallbackIconUrl) {
        super(groups);
        this.mContext = mContext;
        this.propertyIds = propertyIds;
        this.fallbackIconUrl = fallbackIconUrl;
    }

    @Override
    public int getGroupViewType(int flatPosition, ExpandableGroup group) {
        // getItemCount is the number of children, so a group with zero children takes the
        // childless layout.
        if (group.getItemCount() > 0) {
            return GROUP_WITH_CHILDREN;
        } else {
            return GROUP_WITHOUT_CHILDREN;
        }
    }

    @Override
    public boolean isGroup(int viewType) {
        return viewType == GROUP_WITH_CHILDREN ||
                viewType == GROUP_WITHOUT_CHILDREN;
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {

        Logger.d("onBindGroupViewHolder: holder=%s, flatPosition=%s, group=%s,  ", holder, flatPosition, group);

        // The type is looked up again from the flat position, so the holder is cast to the class
        // that onCreateGroupViewHolder made for that same type.
        int viewType = getItemViewType(flatPosition);
        switch (viewType) {
            case GROUP_WITH_CHILDREN:
                ParentCategoryViewHolder parentHolder = (ParentCategoryViewHolder) holder;
                // isGroupExpanded supplies the current state, so a reused holder shows the correct
                // arrow.
                parentHolder.bind((ExpandableCategoryGroup) group, isGroupExpanded(group));
                break;
            case GROUP_WITHOUT_CHILDREN:
                EmptyChildrenParentCategoryViewHolder emptyParentHolder = (EmptyChildrenParentCategoryViewHolder) holder;
                emptyParentHolder.bind((ExpandableCategoryGroup) group);
                break;
            default:
                break;
        }
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        Logger.d("onCreateGroupViewHolder: parent=%s, viewType=%s,  ", parent, viewType);
        GroupViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case GROUP_WITH_CHILDREN: {
                CategoryListItemBinding categoryListItemBinding = DataBindingUtil.inflate(inflater, R.layout.category_list_item, parent, false);
                viewHolder = new ParentCategoryViewHolder(categoryListItemBinding, listener, fallbackIconUrl);
                break;
            }
            case GROUP_WITHOUT_CHILDREN: {
                EmptyParentCategoryListItemBinding categoryListItemBinding = DataBindingUtil.inflate(inflater, R.layout.empty_parent_category_list_item, parent, false);
                viewHolder = new EmptyChildrenParentCategoryViewHolder(categoryListItemBinding, listener, fallbackIconUrl);
                break;
            }
            default:
                // Any type other than the two group ids reaching here means isGroup and
                // getGroupViewType disagree.
                throw new IllegalArgumentException("Invalid viewType");
        }
        return viewHolder;
    }

    /**
     * Only holders created after this call see the new listener, since each holder stores the
     * listener it was built with.
     */
    public void setListener(ExpandableCategoryAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindChildViewHolder(ChildCategoryViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        Logger.d("onBindChildViewHolder: holder=%s, flatPosition=%s, group=%s, childIndex=%s,  ", holder, flatPosition, group, childIndex);
        // childIndex is the position within this group's items, not the flat list position.
        final ExpandableCategory category = ((ExpandableCategoryGroup) group).getItems().get(childIndex);
        holder.bind(category);
    }

    @Override
    public ChildCategoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        Logger.d("onCreateChildViewHolder: parent=%s, viewType=%s,  ", parent, viewType);
        ChildCategoryListItemBinding childCategoryListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.child_category_list_item, parent, false);
        return new ChildCategoryViewHolder(childCategoryListItemBinding, listener, fallbackIconUrl);
    }


    public interface ExpandableCategoryAdapterListener {

        void onCategoryClicked(Category category);

        /**
         * Called with the holder's adapter position after the arrow has already been flipped
         * locally.
         */
        void toggleGroup(ExpandableCategoryGroup group, int adapterPosition);
    }

    public static class ParentCategoryViewHolder extends GroupViewHolder {

        private final CategoryListItemBinding binding;
        private final ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener;
        /**
         * Loaded once per holder in the constructor and swapped on every bind and click.
         */
        private final Drawable arrowExpand, arrowCollapse;
        /**
         * The arrow state lives in the container view's tag; bind sets it from the group's
         * expansion state, as a recycled or new view may show another group's.
         */
        private final String TAG_STATE_COLLAPSE = "collapse";
        private final String TAG_STATE_EXPAND = "expand";
        private final String fallbackIconUrl;

        ParentCategoryViewHolder(CategoryListItemBinding itemView, ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener, String fallbackIconUrl) {
            super(itemView.getRoot());
            binding = itemView;
            // Starts collapsed until bind sets the real state; the literal matches
            // TAG_STATE_COLLAPSE.
            binding.rlExpandCategoryContainer.setTag("collapse");
            this.listener = listener;
            Resources resources = itemView.getRoot().getResources();
            arrowExpand = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_expand, null);
            arrowCollapse = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_collapse, null);
            this.fallbackIconUrl = fallbackIconUrl;
        }

        public void bind(ExpandableCategoryGroup group, boolean expanded) {
            Category parentCategory = group.getParentCategory();
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the fallback icon.
            String parentLogoImage = TextUtils.isEmpty(parentCategory.getImageUrl()) ? fallbackIconUrl : parentCategory.getImageUrl();
            CustomBindingAdapters.loadCategoryImage(binding.filterIcon, parentLogoImage);
            binding.tvCategoryName.setText(parentCategory.getName());
            binding.rlExpandCategoryContainer.setTag(expanded ? TAG_STATE_EXPAND : TAG_STATE_COLLAPSE);
            // The arrow shows what a tap will do: an expanded group shows the collapse arrow.
            binding.ivArrow.setImageDrawable(expanded ? arrowCollapse : arrowExpand);
            // The arrow container and the rest of the row have separate click handlers; the
            // container toggles expansion, and the row reports the category.
            binding.rlExpandCategoryContainer.setOnClickListener(view -> {

                String tag = view.getTag().toString();

                Drawable drawable = null;
                String nextTag = TAG_STATE_EXPAND;
                // Flips the state read from the tag: "expand" becomes "collapse" with the expand
                // arrow, and any other tag becomes "expand" with the collapse arrow.
                if (tag.equals(TAG_STATE_EXPAND)) {
                    drawable = arrowExpand;
                    nextTag = TAG_STATE_COLLAPSE;
                } else {
                    drawable = arrowCollapse;
                }
                binding.ivArrow.setImageDrawable(drawable);
                view.setTag(nextTag);
                // getAdapterPosition is read at click time, so it reflects moves since bind; it
                // can be RecyclerView.NO_POSITION while a layout update is pending.
                listener.toggleGroup(group, getAdapterPosition());
            });
            binding.clCategoryListItem.setOnClickListener(view -> {
                // Reports the parent of the group captured at bind, so a reused holder reports the
                // group it currently shows.
                listener.onCategoryClicked(group.getParentCategory());
            });
        }
    }


    /**
     * Childless groups have no arrow and no expansion; the row only reports the parent category.
     */
    public static class EmptyChildrenParentCategoryViewHolder extends GroupViewHolder {

        private final EmptyParentCategoryListItemBinding binding;
        private final ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener;
        private final String fallbackIconUrl;

        EmptyChildrenParentCategoryViewHolder(EmptyParentCategoryListItemBinding itemView,
                                              ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener, String fallbackIconUrl) {
            super(itemView.getRoot());
            this.listener = listener;
            binding = itemView;
            this.fallbackIconUrl = fallbackIconUrl;
        }

        public void bind(ExpandableCategoryGroup group) {
            Category parentCategory = group.getParentCategory();
            binding.tvCategoryName.setText(parentCategory.getName());
            String parentLogoImage = TextUtils.isEmpty(parentCategory.getImageUrl()) ? fallbackIconUrl : parentCategory.getImageUrl();

            CustomBindingAdapters.loadCategoryImage(binding.filterIcon, parentLogoImage);
            // Unlike the expandable row, the whole root view is the click target.
            binding.getRoot().setOnClickListener(view -> {
                listener.onCategoryClicked(group.getParentCategory());
            });
        }
    }

    /**
     * Child rows report their own category and have no toggle path.
     */
    static class ChildCategoryViewHolder extends ChildViewHolder {
        private final ChildCategoryListItemBinding childCategoryListItemBinding;
        private final ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener;
        private final String fallbackIconUrl;

        ChildCategoryViewHolder(ChildCategoryListItemBinding childCategoryListItemBinding,
                                ExpandableCategoryAdapter.ExpandableCategoryAdapterListener listener, String fallbackIconUrl) {
            super(childCategoryListItemBinding.getRoot());
            this.childCategoryListItemBinding = childCategoryListItemBinding;
            this.listener = listener;
            this.fallbackIconUrl = fallbackIconUrl;
        }

        public void bind(ExpandableCategory expandableCategory) {
            childCategoryListItemBinding.tvCategoryName.setText(expandableCategory.getCategory().getName());
            // Same null-or-empty fallback as the group rows.
            String childLogoImage = TextUtils.isEmpty(expandableCategory.getCategory().getImageUrl()) ? fallbackIconUrl : expandableCategory.getCategory().getImageUrl();
            CustomBindingAdapters.loadCategoryImage(childCategoryListItemBinding.filterIcon, childLogoImage);
            childCategoryListItemBinding.getRoot().setOnClickListener(view -> {
                listener.onCategoryClicked(expandableCategory.getCategory());
            });
        }
    }
}
