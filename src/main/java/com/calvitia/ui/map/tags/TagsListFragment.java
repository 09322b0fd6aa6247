/*
 * Shows the tags of one property in a list and sends user actions to the activity-scoped
 * MapViewModel, which it shares with the host activity's other screens. The host must implement
 * CalvitiaMapUiApiProvider: onAttach checks this so that the cast in onCreateView can succeed.
 * onCreateView wires the adapter callbacks for open, edit and delete, the last only after a
 * confirmation dialog. onViewCreated then observes the tag list, asks the view model to load the
 * property from the arguments, and sets the show-tags switch.
 */
package com.calvitia.ui.map.tags;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.TagsListFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.tags.adapters.TagListAdapter;

import java.util.List;

public class TagsListFragment extends Fragment {
    public static final String TAG = "TagsListFragment";

    /**
     * Bundle key for the property id, which is read back in onViewCreated.
     */
    private static final String ARG_PROPERTY_ID = "ARG_PROPERTY_ID";

    private TagsListFragmentBinding binding;
    private TagListAdapter tagListAdapter;

    private MapViewModel mapViewModel;

    private Listener listener;

    /**
     * Callbacks fired from onCreate and onDestroy, so the creator can follow this fragment's
     * lifetime.
     */
    public interface Listener {
        void onTagsListFragmentCreated();
        void onTagsListFragmentDestroyed();
    }

    /**
     * The listener is kept in a plain field, not in the arguments Bundle. A fragment that the
     * system recreates therefore has a null listener, and onCreate and onDestroy skip the calls.
     */
    public static TagsListFragment newInstance(int propertyId, Listener listener) {
        Bundle args = new Bundle();
        args.putInt(ARG_PROPERTY_ID, propertyId);

        TagsListFragment fragment = new TagsListFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Failing here, at attach time, gives a clear message instead of a ClassCastException
        // later in onCreateView.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is called on every creation when it has been set through
        // newInstance beforehand.
        if (listener != null) {
            listener.onTagsListFragmentCreated();
        }
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.onTagsListFragmentDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.tags_list_fragment, container, false);

        // obtain view model
        FragmentActivity activity = requireActivity();
        MapUiApi mapUiApi = ((CalvitiaMapUiApiProvider)activity).provideCalvitiaUiApi();
        // Scoping to the activity returns the same MapViewModel instance its other fragments use.
        // The factory is consulted only when no instance exists yet.
        mapViewModel = new ViewModelProvider(activity, MapViewModel.createProvider(activity.getApplication(), mapUiApi)).get(MapViewModel.class);

        // setup adapter
        tagListAdapter = new TagListAdapter(new TagListAdapter.TagListAdapterListener() {
            @Override
            public void onItemClick(Tag tag, int adapterPosition) {

                mapViewModel.showTagDetail( tag );
            }

            @Override
            public void onDeleteClicked( Tag tag, int adapterPosition) {
                // A tag with no name is ignored, with no dialog, because the name forms the
                // dialog's title and message.
                if (tag != null && !TextUtils.isEmpty(tag.getName())) {

                    // Alert before deleting the tag
                    new AlertDialog.Builder(getContext())
                            .setTitle(getContext().getString(R.string.delete) + " " + tag.getName())
                            .setMessage(getContext().getString(R.string.delete) + " " + tag.getName() + "?")
                            .setPositiveButton(getContext().getString(R.string.delete), (dialog, which) -> {
                               // The tag is deleted only from the positive button. Cancel or back
                               // just closes the dialog.
                               confirmDelete( tag, dialog, which);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                               cancelDelete( dialog, which);
                            })
                            .show();

                }
            }

            private void confirmDelete(Tag tag, DialogInterface dialog, int which) {

                mapViewModel.deleteTag( tag );
                dialog.dismiss();
            }

            private void cancelDelete(DialogInterface dialog, int which) {

                dialog.dismiss();
            }

            @Override
            public void onEditClicked(Tag tag, int adapterPosition) {

                mapViewModel.showEditTag( tag );
            }

        });

        binding.rvTags.setAdapter(tagListAdapter);
        binding.rvTags.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));

        binding.tagsCreate.setOnClickListener(this::onCreateTagClicked);

        // Lets LiveData bound in the layout update only while the fragment's view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());


        return binding.getRoot();
    }


    private void onCreateTagClicked(View v) {
        mapViewModel.showCreateTag();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.emptyViewIncludeLayout.tvMessage2.setText(R.string.create_new_tag_instruction);

        // Setup Observers
        mapViewModel.getTagsListLiveData().observe( getViewLifecycleOwner(), tagsList ->{
            updateTagsList( tagsList );
        });

        // handle arguments
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent.
            int propertyId = args.getInt(ARG_PROPERTY_ID);
            mapViewModel.loadTags( propertyId );
        }

        // The current value is read once rather than observed, and a null value counts as off.
        Boolean showTagsOptionByMap = mapViewModel.getShowTagOptionLiveData().getValue();
        if (showTagsOptionByMap != null && showTagsOptionByMap) {
            binding.switchShowTags.setChecked(true);
        }else{
            binding.switchShowTags.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so restoring the switch
        // state never calls updateMapTagSetting.
        binding.switchShowTags.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    onShowTagsChanged(buttonView, isChecked);
                }
        );

        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:TAGS_LIST");
    }

    private void updateTagsList(List<Tag> tagsList) {

        tagListAdapter.setTagsList( tagsList );

        // An empty list hides the RecyclerView and shows the error view, which holds the
        // create-tag hint set in onViewCreated.
        if (tagsList.isEmpty()) {
            binding.rvTags.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
        } else {
            binding.rvTags.setVisibility(View.VISIBLE);
            binding.errorView.setVisibility(View.GONE);
        }
    }

    private void onShowTagsChanged(CompoundButton buttonView, boolean isChecked) {
        mapViewModel.updateMapTagSetting( isChecked );
    }
}
