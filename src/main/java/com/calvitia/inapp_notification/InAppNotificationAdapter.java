/*
 * Backs the notification pager with an in-memory list of InAppNotification items, kept unique by
 * id. addItem and removeItem change the list, notify RecyclerView of the exact position, and then
 * call the Listener with the updated list and that index. Each view holder binds one item: it
 * shows the title, subtitle and logo and forwards clicks. For auto-dismiss items it runs a
 * ten-second progress animation, and when that animation ends on its own, the holder asks the
 * Listener to dismiss the item. Touching or clicking the item cancels the countdown, and a tag on
 * the root view tells a real timeout from an end forced by cancel.
 */
package com.calvitia.inapp_notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.calvitia.inapp_notification.databinding.InAppNotificationItemBinding;

import java.util.ArrayList;
import java.util.List;

public class InAppNotificationAdapter extends RecyclerView.Adapter<InAppNotificationAdapter.InAppNotificationViewHolder> {


    /**
     * itemAdded and itemRemoved receive the already-updated list; sendDismissItem is called only
     * when an auto-dismiss countdown runs out without being cancelled.
     */
    public interface  Listener {
        void itemAdded(@NonNull List<InAppNotification> items, int position);
        void itemRemoved(@NonNull List<InAppNotification> items, int position);
        void itemClicked(@NonNull InAppNotification item);

        void sendDismissItem(@NonNull InAppNotification item, int position);
    }

    /**
     * Holds all item positions; getItems returns this same list, so callers see later adds and
     * removes.
     */
    private List<InAppNotification> items = new ArrayList<>();

    private final Listener listener;

    private final Context fragmentContext;

    public InAppNotificationAdapter(@NonNull Context fragmentContext, @NonNull Listener listener) {

        this.listener = listener;
        this.fragmentContext = fragmentContext;
    }

    @NonNull
    public List<InAppNotification> getItems() {
        return items;
    }

    @NonNull
    @Override
    public InAppNotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        InAppNotificationItemBinding inAppNotificationItemBinding = InAppNotificationItemBinding.inflate(layoutInflater, parent, false);
        return new InAppNotificationViewHolder(fragmentContext, inAppNotificationItemBinding, this.listener);
    }

    static class InAppNotificationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the countdown from the latest auto-dismiss bind and is never reset to null, so
         * removeAnimator still acts after the holder is rebound to an item without auto-dismiss.
         */
        private ObjectAnimator progressAnimator;
        private final String ANIMATION_CANCEL = "animation_cancel";
        private final InAppNotificationItemBinding binding;

        private final Context fragmentContext;
        private final Listener  listener;

        public InAppNotificationViewHolder(
            @NonNull Context fragmentContext,
            @NonNull InAppNotificationItemBinding binding,
            @Nullable Listener listener)
        {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
            this.fragmentContext = fragmentContext;
        }

        /**
         * Marks the root as cancelled and strips the listeners before cancel and end, so neither
         * call reaches the dismiss callback.
         */
        private void removeAnimator() {
            if (progressAnimator != null) {
                binding.getRoot().setTag(ANIMATION_CANCEL);
                progressAnimator.removeAllListeners();
                binding.autoDismissProgress.clearAnimation();
                progressAnimator.cancel();
                progressAnimator.end();
                progressAnimator.setDuration(0);
                binding.autoDismissProgress.refreshDrawableState();
                progressAnimator.removeAllUpdateListeners();
                // INVISIBLE rather than GONE keeps the bar's space, so the item layout does not
                // shift.
                binding.autoDismissProgress.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Runs on every rebind of a recycled holder. Click listeners are replaced each time, but
         * touch listeners are set only for auto-dismiss items.
         */
        public void bind(@NonNull InAppNotification inAppNotificationItem) {

            String url = inAppNotificationItem.asString();

            // Stops any countdown left by an earlier item bound to this recycled holder.
            removeAnimator();

            // Shows a spinner while the logo loads and the item's fallback drawable if the load
            // fails.
            Glide.with(fragmentContext)
                    .load(inAppNotificationItem.getLogoUrl())
                    .error(inAppNotificationItem.getFallbackLogoDrawableResource())
                    .placeholder(getCircularProgressDrawable(binding.ivLogo.getContext()))
                    .into(binding.ivLogo);

            binding.title.setText(inAppNotificationItem.getTitle());
            binding.subtitle.setText(inAppNotificationItem.getSubtitle());

            // Root, title and subtitle all go through sendClick, which stops the countdown before
            // reporting the click.
            binding.clRoot.setOnClickListener( view -> {
                sendClick(inAppNotificationItem);
            });

            binding.title.setOnClickListener( view -> {
                sendClick(inAppNotificationItem);
            });
            binding.subtitle.setOnClickListener( view -> {
                sendClick(inAppNotificationItem);
            });

            if (inAppNotificationItem.autoDismiss()) {
                binding.autoDismissProgress.setVisibility(View.VISIBLE);

                // ofInt with one value animates progress from its current value up to the max;
                // from 0 with a max of 100, for example, it gains one step every 100 ms over the
                // 10,000 ms.
                int maxProgress = binding.autoDismissProgress.getMax();

                progressAnimator = ObjectAnimator.ofInt(binding.autoDismissProgress, "progress",  maxProgress);
                progressAnimator.setDuration(10_000);

                // Clears any cancel mark left by removeAnimator, so this countdown's end counts as
                // a real timeout.
                binding.getRoot().setTag(null);

                // Any touch on the title, subtitle or logo stops the countdown; returning false
                // leaves the touch unconsumed, so clicks still work.
                binding.title.setOnTouchListener((v, event) -> {
                    removeAnimator();
                    return false;
                });

                binding.subtitle.setOnTouchListener((v, event) -> {
                    removeAnimator();
                    return false;
                });

                binding.ivLogo.setOnTouchListener((v, event) -> {
                    removeAnimator();
                    return false;
                });

                progressAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                        binding.autoDismissProgress.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {

                        // With no listener, nothing is dismissed and the bar stays as it is.
                        if (listener != null) {

                            binding.autoDismissProgress.setVisibility(View.INVISIBLE);

                            // Dismisses only on a natural end with no cancel mark, using the
                            // adapter position at that moment rather than at bind time.
                            boolean cancelled = binding.getRoot().getTag() != null && binding.getRoot().getTag().equals(ANIMATION_CANCEL);

                            if (!cancelled) {
                                listener.sendDismissItem(inAppNotificationItem, getAbsoluteAdapterPosition());
                            }
                        }
                    }
                });
                progressAnimator.start();
                binding.autoDismissProgress.setVisibility(View.VISIBLE);
            } else {
                binding.autoDismissProgress.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Stops the countdown first, so a clicked auto-dismiss item is not also dismissed later.
         */
        void sendClick(@NonNull InAppNotification inAppNotificationItem) {
            removeAnimator();
            if (listener != null) {
                listener.itemClicked(inAppNotificationItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InAppNotificationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Spinner used as the Glide placeholder; stroke width 5 and radius 30 are in pixels, and it is
     * started here so it spins at once.
     */
    public static CircularProgressDrawable getCircularProgressDrawable(Context ctx) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(ctx);
        circularProgressDrawable.setStrokeWidth(5);
        circularProgressDrawable.setCenterRadius(30);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    /**
     * Removes the first item whose id equals id and does nothing for an unknown id; addItem keeps
     * ids unique, so at most one item matches.
     */
    public void removeItem(@NonNull String id) {

        int index = -1;

        for (int i = 0; i < items.size(); i++) {
            InAppNotification item = items.get(i);
            if (item.getId().equals(id)) {
                index = i;
                break;
            }
        }
        try {
            if (index != -1) {
                final InAppNotification inAppNotification
                        = items.remove(index);

                if (inAppNotification != null) {
                    // The list is already shorter when both are told; for example, removing index
                    // 1 of 3 reports position 1 with two items left.
                    notifyItemRemoved(index);
                    listener.itemRemoved(items, index);

                }
            }
        } catch (IndexOutOfBoundsException e) {
            // ignore...it should not happen
        }
    }

    public void removeItem(@NonNull InAppNotification inAppNotification) {
        removeItem(inAppNotification.getId());
    }

    /**
     * An id that is already present is ignored. first=true inserts at index 0; otherwise the item
     * is appended, for example at index 2 when two items exist, and that index goes to
     * RecyclerView and then to the Listener.
     */
    public void addItem(@NonNull InAppNotification data, boolean first) {

        boolean alreadyPresent = items.stream().anyMatch(item -> item.getId().equals(data.getId()));
        String id = data.getId();
        if (!alreadyPresent) {
            int index;
            if (first) {
                // data is added at the top
                items.add(0, data);
                index = 0;
            } else {
                items.add(data);
                index = items.size() -1;
            }
            notifyItemInserted(index);
            listener.itemAdded(items, index);
        }
    }
}
