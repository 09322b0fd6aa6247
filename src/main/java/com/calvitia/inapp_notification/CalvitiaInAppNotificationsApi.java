/*
 * Runs one notification bar for the host screen, shown as an InAppNotificationsFragment inside a
 * container the caller supplies. showInInAppNotificationBar posts work to the main thread, creates
 * the fragment under its fixed tag if none is added, and then hands it the item.
 * removeFromInAppNotificationBar finds the same tag and drops one item by id. The fragment's
 * callbacks come back through an internal listener, which forwards clicks and views to the
 * caller's Listener and removes the fragment when the bar is closed.
 */
package com.calvitia.inapp_notification;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

public class CalvitiaInAppNotificationsApi  implements InAppNotificationsApi {

    /**
     * Receives what the user does in the bar: a tapped notification, and each notification that
     * becomes the current page.
     */
    public interface Listener {
        void onInAppNotificationClick(@NonNull InAppNotification item);
        void onViewed(@NonNull InAppNotification item);
    }

    private final Listener listener;

    private final FragmentContainerView fragmentContainerView;
    private final FragmentManager fragmentManager;

    public CalvitiaInAppNotificationsApi(
        @NonNull FragmentManager fragmentManager,
        @NonNull FragmentContainerView fragmentContainerView,
        @NonNull Listener listener)
    {
        this.fragmentContainerView = fragmentContainerView;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Attached to the fragment again on every show and remove call, because the fragment only
     * keeps it in a plain field.
     */
    private final InAppNotificationsFragment.Listener inAppNotificationListener = new InAppNotificationsFragment.Listener() {

        @Override
        public void onCloseClicked() {
            // Finds the fragment by tag instead of holding a reference, so closing a bar that is
            // already gone does nothing; the state-loss commit lets the removal go through even
            // after the host has saved its state.
            Fragment fragment
                    = fragmentManager.findFragmentByTag(InAppNotificationsFragment.TAG);
            if (fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
        }

        @Override
        public void onInAppNotificationClick(@NonNull InAppNotification item) {
            listener.onInAppNotificationClick(item);
        }

        @Override
        public void onViewed(@NonNull InAppNotification item) {
            listener.onViewed(item);
        }
    };

    @Override
    public void showInInAppNotificationBar(@NonNull InAppNotification item, boolean first) {

        final String tag = InAppNotificationsFragment.TAG;

        // All fragment work is posted to the main looper, so callers may use any thread, but the
        // item only arrives after this method has returned.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
            // A destroyed manager cannot run transactions, so the item is dropped without notice.
            if (fragmentManager.isDestroyed() ) {
                return;
            }

            // Flushes queued transactions first, so the tag lookup sees the result of earlier
            // commits, such as a close that is still pending.
            fragmentManager.executePendingTransactions();

            int containerId = fragmentContainerView.getId();

            InAppNotificationsFragment inAppNotificationsFragment
                = (InAppNotificationsFragment) fragmentManager.findFragmentByTag(tag);

            // commitNow applies the replace synchronously, so when the host is active the new
            // fragment has run onCreate and has its adapter before the item is handed to it.
            if (inAppNotificationsFragment == null || !inAppNotificationsFragment.isAdded()) {
                inAppNotificationsFragment = InAppNotificationsFragment.newInstance();
                fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_top)
                    .replace(containerId, inAppNotificationsFragment, tag)
                    .commitNowAllowingStateLoss();
            }

            // Read again after the commit; if the tag still finds nothing, the item is dropped.
            inAppNotificationsFragment = (InAppNotificationsFragment) fragmentManager.findFragmentByTag(tag);

            if (inAppNotificationsFragment == null) {
                return;
            }

            inAppNotificationsFragment.setListener(inAppNotificationListener);
            inAppNotificationsFragment.addInAppNotification(item, first);

            } // end run
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void removeFromInAppNotificationBar(@NonNull String id) {
        final String tag = InAppNotificationsFragment.TAG;

        InAppNotificationsFragment inAppNotificationsFragment
                = (InAppNotificationsFragment) fragmentManager.findFragmentByTag(tag);

        if (inAppNotificationsFragment != null && inAppNotificationsFragment.isAdded()) {
            inAppNotificationsFragment.setListener(inAppNotificationListener);
            inAppNotificationsFragment.removeInAppNotification(id);
        }
    }
}
