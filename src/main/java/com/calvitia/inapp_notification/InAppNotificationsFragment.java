/*
 * Hosts the notification bar: a ViewPager2 over an InAppNotificationAdapter, with previous, next
 * and close buttons. The view model is set up in onAttach, the adapter in onCreate and the pager
 * wiring in onViewCreated, so items are taken only after onCreate has run. Adapter callbacks keep
 * the arrow buttons in step with the list and return to the first page when position 0 changes.
 * Page changes report the shown item as viewed, and an empty list closes the bar. Closing plays an
 * exit animation and then tells the Listener, which in CalvitiaInAppNotificationsApi removes this
 * fragment.
 */
package com.calvitia.inapp_notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitia.inapp_notification.databinding.InAppNotifcationsFragmentBinding;

import java.util.List;

public class InAppNotificationsFragment extends Fragment {

    /**
     * Used by CalvitiaInAppNotificationsApi both to add this fragment and to find it again.
     */
    public static final String TAG = "com.calvitia.inapp_notification.InAppNotificationsFragment";

    private InAppNotifcationsFragmentBinding binding;

    private Listener listener;

    private InAppNotificationAdapter adapter;

    private InAppNotificationsViewModel viewModel;

    public static InAppNotificationsFragment newInstance() {

        return new InAppNotificationsFragment();
    }

    public void addInAppNotification(@NonNull InAppNotification data, boolean first) {

        String id = data.getId();

        // Items that arrive before onCreate has built the adapter are dropped.
        if (adapter != null) {
            adapter.addItem(data, first);
        }
    }

    public void removeInAppNotification(@NonNull String id) {
        if (adapter != null) {
            adapter.removeItem(id);
        }
    }

    /**
     * Hides prev on the first page and next on the last; with 3 items, position 0 shows only next
     * and position 2 shows only prev, and with one item both are hidden.
     */
    private void updatePrevNextVisibility(int position, @NonNull List<InAppNotification> items) {

        if (position == 0) {
            binding.ivPrev.setVisibility(View.INVISIBLE);
        } else {
            binding.ivPrev.setVisibility(View.VISIBLE);
        }
        if (position >= items.size() - 1) {
            binding.ivNext.setVisibility(View.INVISIBLE);
        }else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }
    }

    private void initUI() {
        binding.viewPager2.setAdapter(adapter);

        binding.ivClose.setOnClickListener(view -> onClose());

        // The target page is read now but applied on a later frame through post, with smooth
        // scrolling.
        binding.ivPrev.setOnClickListener(view -> {
            int currItem = binding.viewPager2.getCurrentItem();
            binding.viewPager2.post(() -> binding.viewPager2.setCurrentItem(currItem - 1, true));
        });

        binding.ivNext.setOnClickListener(view -> {
            int currItem = binding.viewPager2.getCurrentItem();
            binding.viewPager2.post(() -> binding.viewPager2.setCurrentItem(currItem + 1, true));
        });

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                List<InAppNotification> items = adapter.getItems();
                // A page change that finds the list empty closes the bar. Otherwise the arrows are
                // updated and the item at that position is reported, and a position past the end
                // of the list is ignored.
                if (items.isEmpty()) {
                    onClose();
                } else {
                    updatePrevNextVisibility(position, items);
                    if (listener != null) {
                        try {
                            InAppNotification notification = items.get(position);
                            listener.onViewed(notification);
                        } catch (IndexOutOfBoundsException e) {}
                    }
                }
            }
        });
    }

    /**
     * Runs onComplete when the exit animation ends; if loading or starting the animation throws,
     * for example with no context or binding, onComplete runs at once so the close still goes
     * through.
     */
    private void doExitAnimation(@NonNull Runnable onComplete) {

        try {

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) { onComplete.run(); }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            binding.getRoot().startAnimation(animation);
        } catch (Exception e) {
            onComplete.run();
        }
    }


    private void onClose() {
        // The listener is read when the animation finishes, not when the close starts.
        Runnable onCloseRunnable = ()-> {
            if (listener != null) {
                listener.onCloseClicked();
            }
        };

        doExitAnimation(onCloseRunnable);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Builds the view model with the activity's Application and refuses any other class. The
        // provider is scoped to this fragment, and init is called on every attach.
        ViewModelProvider.Factory factory= new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if(modelClass.isAssignableFrom(InAppNotificationsViewModel.class))
                    return (T) new InAppNotificationsViewModel(getActivity().getApplication());
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(InAppNotificationsViewModel.class);
        viewModel.init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's callbacks use binding, which is set only in onCreateView, so list changes
        // are expected only once the view exists.
        this.adapter = new InAppNotificationAdapter(
            getContext(),
            new InAppNotificationAdapter.Listener() {
                @Override
                public void itemAdded(@NonNull List<InAppNotification> items, int position) {
                    refreshToFirstItem(items, position);
                }

                @Override
                public void itemRemoved(@NonNull List<InAppNotification> items, int position) {
                    refreshToFirstItem(items, position);
                }

                private void refreshToFirstItem(@NonNull List<InAppNotification> items, int position) {

                    // A change at position 0, such as a first=true add, an add to an empty list or
                    // removal of the first item, scrolls to page 0 on a later frame; the arrows
                    // are updated now from the current page, before that scroll.
                    if (position == 0) {
                        binding.viewPager2.post(() -> binding.viewPager2.setCurrentItem(0, true));
                    }
                    int currItem = binding.viewPager2.getCurrentItem();
                    updatePrevNextVisibility(currItem, items);
                }

                @Override
                public void itemClicked(@NonNull InAppNotification item) {
                    // A click is reported and then closes the whole bar; with no listener nothing
                    // happens, not even the close.
                    if (listener != null) {
                        listener.onInAppNotificationClick(item);
                        onClose();
                    }
                }

                @Override
                public void sendDismissItem(@NonNull InAppNotification item, int position) {
                    // Removes the item by id through the adapter, which in turn fires itemRemoved
                    // above.
                    adapter.removeItem(item);
                }
           }
        );
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        binding = InAppNotifcationsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager wiring needs both the binding from onCreateView and the adapter from onCreate.
        initUI();
    }

    /**
     * Null is allowed; close, click and view events are then not reported.
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * onCloseClicked fires after the exit animation, not on the button press itself.
     */
    public interface Listener {

        public void onInAppNotificationClick(@NonNull InAppNotification item);

        public void onViewed(@NonNull InAppNotification item);

        void onCloseClicked();
    }
}
