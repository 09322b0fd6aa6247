/*
 * Loads a list of image URLs into image rows with Glide. While an image loads the row shows a
 * circular progress drawable, and if the load fails it shows a fallback drawable. The context
 * given to the adapter is passed to every view holder and scopes each Glide request, so the loads
 * follow that context's lifecycle.
 */
package com.calvitia.ui.map.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.calvitia.ui.R;
import com.calvitia.ui.base.CustomBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    /**
     * The constructor always replaces this empty list with the caller's list, which is kept by
     * reference rather than copied.
     */
    private List<String> imageUrls = new ArrayList<>();
    private final Context context;


    public ImageListAdapter(Context context, List<String> imageUrls) {
        this.imageUrls =imageUrls;
        this.context = context;
    }

    @Override
    public ImageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.selected_entity_cover_image_listitem_view, parent, false);

        // The holder gets the adapter's context rather than the parent's, and Glide uses that
        // context as the owner of its requests.
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(ImageListAdapter.ViewHolder holder, final int position) {
        holder.bindData(imageUrls.get(position));

    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final Context fragmentContext;

        public ViewHolder( Context fragmentContext, @NonNull View itemView) {
            super(itemView);
            this.fragmentContext = fragmentContext;
            imageView=itemView.findViewById(R.id.iv_entity_background);
        }

        /**
         * Each bind starts a new Glide request into the same ImageView. Glide clears the earlier
         * request on that view, so a recycled row does not finish loading an old URL.
         */
        public void bindData(String url) {
            Glide.
                    with(fragmentContext)
                    .load(url)
                    .placeholder(CustomBindingAdapters.getCircularProgressDrawable(fragmentContext))
                    .error(R.drawable.placeholder3x1)
                    .transform(new MultiTransformation(new FitCenter()))
                    .into(imageView);
        }
    }


}
