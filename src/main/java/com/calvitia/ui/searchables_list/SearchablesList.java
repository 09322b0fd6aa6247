/*
 * Shows a titled list of searchables, either embedded in a screen (ViewFragment) or as a dialog
 * (ViewDialog). Both keep their state in one SearchablesList instance. newInstance fills that
 * instance with the title, a copy of the list and a wrapped listener. onCreate then takes a
 * CoreApi from the hosting context, onCreateView inflates the binding, and onViewCreated builds a
 * SearchablesListAdapter. The adapter gets a SearchablesListAdapterListener that reads the same
 * instance's listener, coreApi, binding and adapter. Adapter state is saved to and restored from
 * the fragment's Bundle.
 */
package com.calvitia.ui.searchables_list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.calvitia.map.CalvitiaMapApiProvider;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApiProvider;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.SearchablesFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state for one list view. The fields are package-private so SearchablesListAdapterListener
 * can read and use them directly.
 */
public class SearchablesList {

    /**
     * Receives the entity the user picks, whether by tapping a row, choosing a zone in a building
     * or asking for the nearest zone.
     */
    public interface Listener {
        void onItemSelected(Entity item);
    }

    private final String title;
    /**
     * Filled by copying the caller's list in the constructor, so later changes to that list do not
     * change what is shown.
     */
    private final List<ISearchable> searchables = new ArrayList<>();
    /**
     * Set in onCreateView and replaced each time the view is inflated again.
     */
    SearchablesFragmentBinding binding;
    /**
     * Set in onCreate from the hosting context. The adapter listener uses it without a null check,
     * so it must be set before any click arrives.
     */
    CoreApi coreApi;
    /**
     * May be null; every caller in these files checks it before use. onCreate falls back to the
     * context when it is null.
     */
    Listener listener;
    /**
     * Built in onViewCreated and rebuilt each time the view is recreated. The save and restore
     * hooks check it for null.
     */
    SearchablesListAdapter adapter;

    /**
     * A null title hides the title view. searchables must not be null, because addAll iterates it.
     */
    public SearchablesList(String title, List<? extends ISearchable> searchables, Listener listener) {
        this.title = title;
        this.searchables.addAll(searchables);
        this.listener = listener;
    }

    /**
     * Shows the list embedded in a screen. It should be built through newInstance; an instance
     * made by the public constructor, as when the system recreates it, shows an empty list.
     */
    public static class ViewFragment extends Fragment {
        private SearchablesList searchablesList;

        public ViewFragment() {
        }

        public static ViewFragment newInstance(String title, List<? extends ISearchable> searchables, Listener listener) {
            final ViewFragment fragment = new ViewFragment();
            // The lambda wraps the caller's listener, so a null listener is tolerated. Because the
            // wrapper itself is never null, onCreate's fallback to a context Listener never
            // applies to an instance built here.
            fragment.searchablesList = new SearchablesList(title, searchables, item -> selectEntity(listener, item));
            return fragment;
        }

        /**
         * The null check lives here so newInstance can accept a null listener.
         */
        private static void selectEntity(Listener listener, Entity item) {
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // onCreate runs before every view callback, so later lifecycle methods can rely on
            // searchablesList being non-null.
            if (searchablesList == null) {
                // Recreated by the system without the original searchables: show an empty list.
                searchablesList = new SearchablesList(null, new ArrayList<>(), null);
            }
            final Context context = getContext();
            // The provider checks run in a fixed order: UI provider, then map provider, then core
            // provider. A host that implements several of them gets its CoreApi from the first
            // match.
            if (context instanceof CalvitiaMapUiApiProvider) {
                final CalvitiaMapUiApiProvider mapUiApi = (CalvitiaMapUiApiProvider) context;
                searchablesList.coreApi = mapUiApi.provideCalvitiaUiApi().getMapApi().getCoreApi();
            } else if (context instanceof CalvitiaMapApiProvider) {
                final CalvitiaMapApiProvider mapApi = (CalvitiaMapApiProvider) context;
                searchablesList.coreApi = mapApi.provideCalvitiaMapApi().getCoreApi();
            } else if (context instanceof CalvitiaCoreApiProvider) {
                final CalvitiaCoreApiProvider coreApi = (CalvitiaCoreApiProvider) context;
                searchablesList.coreApi = coreApi.provideCalvitiaCoreApi();
            } else {
                // The host must implement one of the three providers; otherwise creation fails
                // here with a message naming the host class.
                throw new IllegalStateException(
                        context.getClass().getName() +
                                " must implement " + CalvitiaMapUiApiProvider.class.getName() +
                                " or " + CalvitiaMapApiProvider.class.getName() +
                                " or " + CalvitiaCoreApiProvider.class.getName()
                );
            }
            // Reached with a null listener only on a recreated instance, since newInstance always
            // installs a wrapper. In that case the host receives selections if it implements
            // Listener.
            if (searchablesList.listener == null && context instanceof Listener) {
                searchablesList.listener = (Listener) context;
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            searchablesList.binding = DataBindingUtil.inflate(inflater, R.layout.searchables_fragment, container, false);
            return searchablesList.binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final Context context = getContext();
            final FragmentManager fragmentManager = getChildFragmentManager();
            // The recycler belongs to the binding just inflated, so dividers do not pile up when
            // the view is recreated.
            searchablesList.binding.exploreRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            if (searchablesList.title != null) {
                searchablesList.binding.title.setText(searchablesList.title);
                searchablesList.binding.title.setVisibility(View.VISIBLE);
            } else {
                searchablesList.binding.title.setVisibility(View.GONE);
            }
            // The adapter data is rebuilt from the searchables and coreApi every time the view is
            // built, so a recreated view shows the same list.
            final List<SearchablesListAdapter.ExpandableGroupData> data = SearchablesListAdapter.createDataItems(searchablesList.searchables, searchablesList.coreApi);
            // The child fragment manager is passed so that the choose-zone dialog opened from a
            // row belongs to this fragment.
            searchablesList.adapter = new SearchablesListAdapter(data, new SearchablesListAdapterListener(searchablesList, fragmentManager, context));
            searchablesList.binding.exploreRecycler.setAdapter(searchablesList.adapter);
            searchablesList.binding.exploreRecycler.scrollToPosition(0);

            // An empty list, such as after a system recreation, hides the recycler and shows the
            // no-items view. In both branches the progress bar is hidden, because the data is
            // already in memory.
            if (searchablesList.searchables.isEmpty()) {
                searchablesList.binding.exploreRecycler.setVisibility(View.GONE);
                searchablesList.binding.exploreNoItems.setVisibility(View.VISIBLE);
                searchablesList.binding.progressBar.setVisibility(View.GONE);
            } else {
                searchablesList.binding.exploreNoItems.setVisibility(View.GONE);
                searchablesList.binding.exploreRecycler.setVisibility(View.VISIBLE);
                searchablesList.binding.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            // The adapter is null if the fragment is saved before its view was ever created, and
            // then nothing is written for it.
            if (searchablesList.adapter != null) {
                searchablesList.adapter.onSaveInstanceState(outState);
            }
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            // This runs after onViewCreated, so the adapter built there receives the saved state.
            // savedInstanceState is passed on even when it is null.
            if (searchablesList.adapter != null) {
                searchablesList.adapter.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    /**
     * The dialog form of the list. As with ViewFragment, it should be created through newInstance.
     */
    public static class ViewDialog extends DialogFragment {
        private SearchablesList searchablesList = null;

        public ViewDialog() {
        }

        public static ViewDialog newInstance(String title, List<? extends ISearchable> searchables, Listener listener) {
            final ViewDialog dialog = new ViewDialog();
            // Wraps the listener like ViewFragment does, but the wrapper also captures this dialog
            // so that any pick closes it.
            dialog.searchablesList = new SearchablesList(title, searchables, item -> selectEntity(listener, dialog, item));
            return dialog;
        }

        /**
         * Dismisses even when there is no listener, so every selection closes the dialog.
         */
        private static void selectEntity(Listener listener, ViewDialog dialog, Entity item) {
            if (listener != null) {
                listener.onItemSelected(item);
            }
            dialog.dismiss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (searchablesList == null) {
                // Recreated by the system without the original searchables: show an empty list.
                searchablesList = new SearchablesList(null, new ArrayList<>(), null);
            }
            final Context context = getContext();
            if (context instanceof CalvitiaMapUiApiProvider) {
                final CalvitiaMapUiApiProvider mapUiApi = (CalvitiaMapUiApiProvider) context;
                searchablesList.coreApi = mapUiApi.provideCalvitiaUiApi().getMapApi().getCoreApi();
            } else if (context instanceof CalvitiaMapApiProvider) {
                final CalvitiaMapApiProvider mapApi = (CalvitiaMapApiProvider) context;
                searchablesList.coreApi = mapApi.provideCalvitiaMapApi().getCoreApi();
            } else if (context instanceof CalvitiaCoreApiProvider) {
                final CalvitiaCoreApiProvider coreApi = (CalvitiaCoreApiProvider) context;
                searchablesList.coreApi = coreApi.provideCalvitiaCoreApi();
            } else {
                throw new IllegalStateException(
                        context.getClass().getName() +
                                " must implement " + CalvitiaMapUiApiProvider.class.getName() +
                                " or " + CalvitiaMapApiProvider.class.getName() +
                                " or " + CalvitiaCoreApiProvider.class.getName()
                );
            }
            // As in ViewFragment, this fallback only matters for an instance recreated without
            // newInstance.
            if (searchablesList.listener == null && context instanceof Listener) {
                searchablesList.listener = (Listener) context;
            }
            // Lets the user cancel the dialog without picking an item.
            setCancelable(true);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The dialog inflates the same layout as the embedded fragment.
            searchablesList.binding = DataBindingUtil.inflate(inflater, R.layout.searchables_fragment, container, false);
            return searchablesList.binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final Context context = getContext();
            final FragmentManager fragmentManager = getChildFragmentManager();
            searchablesList.binding.exploreRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            if (searchablesList.title != null) {
                searchablesList.binding.title.setText(searchablesList.title);
                searchablesList.binding.title.setVisibility(View.VISIBLE);
            } else {
                searchablesList.binding.title.setVisibility(View.GONE);
            }
            // The child fragment manager used below makes the choose-zone dialog a child of this
            // dialog.
            final List<SearchablesListAdapter.ExpandableGroupData> data = SearchablesListAdapter.createDataItems(searchablesList.searchables, searchablesList.coreApi);
            searchablesList.adapter = new SearchablesListAdapter(data, new SearchablesListAdapterListener(searchablesList, fragmentManager, context));
            searchablesList.binding.exploreRecycler.setAdapter(searchablesList.adapter);
            searchablesList.binding.exploreRecycler.scrollToPosition(0);

            // The same empty-list rule as ViewFragment: the no-items view replaces the recycler,
            // and the progress bar stays hidden.
            if (searchablesList.searchables.isEmpty()) {
                searchablesList.binding.exploreRecycler.setVisibility(View.GONE);
                searchablesList.binding.exploreNoItems.setVisibility(View.VISIBLE);
                searchablesList.binding.progressBar.setVisibility(View.GONE);
            } else {
                searchablesList.binding.exploreNoItems.setVisibility(View.GONE);
                searchablesList.binding.exploreRecycler.setVisibility(View.VISIBLE);
                searchablesList.binding.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            if (searchablesList.adapter != null) {
                searchablesList.adapter.onSaveInstanceState(outState);
            }
            super.onSaveInstanceState(outState);
        }

        @Override
        public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (searchablesList.adapter != null) {
                searchablesList.adapter.onRestoreInstanceState(savedInstanceState);
            }
        }

        /**
         * Sets the window to full screen width and to content height on every resume. A null
         * context, dialog or window skips this step.
         */
        @Override
        public void onResume() {
            super.onResume();
            final Context context = getContext();
            if (context != null) {
                // The host context is cast to Activity, so the dialog must be hosted by an
                // activity.
                final Activity activity = (Activity) context;
                final Dialog dialog = getDialog();
                if (activity != null && dialog != null) {
                    final DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        }
    }
}
