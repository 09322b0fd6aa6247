/*
 * Shows a list of Tag records in a RecyclerView, one inflated tag_item_view row per tag, and
 * forwards row, edit and delete taps to the single listener given at construction. setTagsList
 * replaces the backing list and redraws every row. onCreateViewHolder inflates a row binding and
 * hands it that listener, and onBindViewHolder fills the row's icon, title and relative update
 * time. Each holder reports the adapter position it holds at the moment of the tap, not the one it
 * had when it was bound.
 */
package com.calvitia.ui.map.tags.adapters;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.TagItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first setTagsList call; a list passed
     * later is stored as the same instance, so the caller's later changes to it appear after the
     * next notify.
     */
    private List<Tag> tags = new ArrayList<>();
    private LayoutInflater inflater;
    private TagListAdapterListener listener;

    public interface TagListAdapterListener{
         void onItemClick(Tag tag, int position);
         void onDeleteClicked(Tag tag, int position);
         void onEditClicked(Tag tag, int position);
    }
    public TagListAdapter(TagListAdapterListener tagListAdapterListener){
        this.listener = tagListAdapterListener;
    }

    /**
     * A null list is accepted; getItemCount then reports 0, so no row is bound and tags.get is
     * never reached.
     */
    public void setTagsList(List<Tag> tags){
        this.tags = tags;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        final TagItemViewBinding itemViewBinding = DataBindingUtil.inflate(inflater, R.layout.tag_item_view, parent, false);
        return new TagViewHolder(itemViewBinding, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.bindTag(tags.get(position));
    }

    @Override
    public int getItemCount() {
        if(tags != null){
            return tags.size();
        }
        return 0;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder{

        private TagItemViewBinding binding;
        private final TagListAdapterListener listener;

        TagViewHolder(@NonNull TagItemViewBinding binding, TagListAdapterListener tagListAdapterListener){
            super(binding.getRoot());
            this.binding = binding;
            this.listener = tagListAdapterListener;
        }

        public final void bindTag(Tag tag){

            // Every branch, the fallback included, sets the same tag icon, so any tag type string,
            // known or not, shows ic_icon_tag.
            switch (tag.getTagType()){
                case "default":{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
                case "type1":{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
                case "type2":{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
                case "type3":{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
                case "type4":{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
                default:{
                    binding.tagItemIcon.setImageResource(R.drawable.ic_icon_tag);
                    break;
                }
            }
            binding.tagItemTitle.setText(tag.getTitle());
            // Formats the stored millisecond time against the current time, e.g. a stamp two hours
            // old shows as "2 hours ago"; the text is fixed at bind time and changes only when the
            // row is bound again.
            CharSequence date = DateUtils.getRelativeTimeSpanString(tag.getLastUpdatedTimeStamp());
            binding.tagItemSubtitle.setText(date);
            // Listeners are set on every bind because holders are reused; each lambda captures the
            // tag bound now, so a recycled row reports its new tag and not the old one.
            binding.getRoot().setOnClickListener(v->{onTagItemClicked(tag, v);});
            binding.btnEdit.setOnClickListener(v -> {onTagEditClicked(tag, v);});
            binding.btnDelete.setOnClickListener(v -> {onTagDeleteClicked(tag, v);});
        }

        /**
         * The position is read at tap time, so a row moved since binding reports its current
         * index; a holder that is being removed reports RecyclerView.NO_POSITION (-1).
         */
        private void onTagItemClicked(Tag tag, View view){
            listener.onItemClick(tag, getAbsoluteAdapterPosition());
        }
        private void onTagEditClicked(Tag tag, View view){
            listener.onEditClicked(tag, getAbsoluteAdapterPosition());
        }
        private void onTagDeleteClicked(Tag tag, View view){
            listener.onDeleteClicked(tag, getAbsoluteAdapterPosition());
        }
    }
}
