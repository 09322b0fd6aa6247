/*
 * Shows a non-cancelable dialog that asks for a tag name at a map position, either for a new tag
 * built from a MercatorZone or for an edit of an existing Tag. Each factory stores ids and
 * coordinates in the argument Bundle. onViewCreated reads them back into fields, prefills the
 * name, wires the buttons and opens the keyboard after a delay. On save, a "default" Tag is built
 * from the typed name and the stored position and passed to the listener, or, when there is none,
 * created or updated through the activity's MapViewModel.
 */
package com.calvitia.ui.map.tags;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.databinding.TagCreationBinding;
import com.calvitia.ui.map.MapViewModel;

public class TagCreationDialogFragment extends DialogFragment {
    public final static String TAG = TagCreationDialogFragment.class.getSimpleName();
    /**
     * Argument keys: both factories write the ids and coordinates, but only the Tag factory writes
     * ARG_TAG_ID and ARG_TAG_NAME.
     */
    private final static String ARG_PROPERTY_ID = "ARG_PROPERTY_ID";
    private final static String ARG_BUILDING_ID = "ARG_BUILDING_ID";
    private final static String ARG_FLOOR_ID = "ARG_FLOOR_ID";
    private final static String ARG_X = "ARG_X";
    private final static String ARG_Y = "ARG_Y";
    private final static String ARG_Z = "ARG_Z";
    private final static String ARG_TAG_ID = "ARG_TAG_ID";
    private final static String ARG_TAG_NAME = "ARG_TAG_NAME";

    //states
    private int tagId = -1;
    /**
     * Filled from the arguments in onViewCreated and read again when Save is clicked.
     */
    private int propertyId;
    private int buildingId;
    private int floorId;
    private double positionX;
    private double positionY;
    private double positionZ;
    private String tagName;

    /**
     * Set in onCreateView and used by the click handlers and the delayed showKeyboard.
     */
    private TagCreationBinding binding;
    /**
     * Only the one-argument constructor sets this, so it is null whenever the framework re-creates
     * the dialog.
     */
    private Listener listener;

    /**
     * No-arg constructor used by the framework on re-creation; the listener stays null.
     */
    public TagCreationDialogFragment() {

    }

    public TagCreationDialogFragment(Listener listener) {
        this.listener = listener;
    }

    /**
     * No ARG_TAG_ID is written, so onViewCreated reads -1 and Save creates a new tag at this zone.
     */
    public static TagCreationDialogFragment newInstance(MercatorZone mercatorZone, Listener listener) {
        Bundle args = new Bundle();

        args.putInt(ARG_PROPERTY_ID, mercatorZone.getPropertyId());
        args.putInt(ARG_BUILDING_ID, mercatorZone.getBuildingId());
        args.putInt(ARG_FLOOR_ID, mercatorZone.getFloorId());
        args.putDouble(ARG_X, mercatorZone.getX());
        args.putDouble(ARG_Y, mercatorZone.getY());
        args.putDouble(ARG_Z, mercatorZone.getZ());

        TagCreationDialogFragment fragment = new TagCreationDialogFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id and name are stored, so the field is prefilled and Save keeps the tag's id, which
     * makes it an update.
     */
    public static TagCreationDialogFragment newInstance(Tag tag, Listener listener) {
        Bundle args = new Bundle();

        args.putInt(ARG_TAG_ID, tag.getId());
        args.putInt(ARG_PROPERTY_ID, tag.getPropertyId());
        args.putInt(ARG_BUILDING_ID, tag.getBuildingId());
        args.putInt(ARG_FLOOR_ID, tag.getFloorId());
        args.putString(ARG_TAG_NAME, tag.getName());
        args.putDouble(ARG_X, tag.getX());
        args.putDouble(ARG_Y, tag.getY());
        args.putDouble(ARG_Z, tag.getZ());

        TagCreationDialogFragment fragment = new TagCreationDialogFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the hosting activity does not implement
        // CalvitiaMapUiApiProvider. The returned API is not used here.
        CalvitiaMapUiApiProvider mapApiProvider = (CalvitiaMapUiApiProvider) requireActivity();
        mapApiProvider.provideCalvitiaUiApi();
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.tag_creation, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // parsing arguments
        Bundle args = getArguments();
        if (args != null) {
            tagId = args.getInt(ARG_TAG_ID, -1); // -1 by default for a new tag, otherwise it is an update
            propertyId = args.getInt(ARG_PROPERTY_ID);
            buildingId = args.getInt(ARG_BUILDING_ID);
            floorId = args.getInt(ARG_FLOOR_ID);
            positionX = args.getDouble(ARG_X);
            positionY = args.getDouble(ARG_Y);
            positionZ = args.getDouble(ARG_Z);
            // Null when the zone factory was used, which leaves the name field empty.
            tagName = args.getString(ARG_TAG_NAME);
        }

        //by default the dialog is cancelable if clicked outside. we want that behaviour to not be allowed
        setCancelable(false);

        binding.etName.setText(tagName);

        binding.btnCancel.setOnClickListener(this::onCancelButtonClicked);
        binding.btnSave.setOnClickListener(this::onSaveButtonClicked);

        // Focus goes to the name field first, so the keyboard opened later types into it.
        binding.etName.requestFocusFromTouch();

        // show the keyboard for the name field after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboard, 1000);

        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:TAGS_CREATE");
    }

    private void onCancelButtonClicked(View view) {
        dismiss();
    }

    private void onSaveButtonClicked(View view) {
        // This local shadows the field, so the text as edited is saved, not the original name.
        String tagName = binding.etName.getText().toString();
        // Only a fully empty string is rejected; the text is not trimmed, so a name of spaces
        // passes.
        if (!tagName.isEmpty()) {
            // The dialog is dismissed before the tag is handed on, but the fields keep their
            // values for the next steps.
            dismiss();
            Tag tag = new Tag("default", tagName, propertyId, buildingId, floorId, positionX, positionY, positionZ);
            //in case of update we need to set the id as well
            if (tagId > 0) {
                // A new tag reads -1 for the id, fails the check above and keeps the id Tag gives
                // it.
                tag.id = tagId;
            }
            if (listener != null) {
                listener.onSaveClicked(tag);
            } else {
                // After re-creation by the system only the no-arg constructor runs, so the tag is
                // saved through the activity's map view model, as the map's listeners do.
                MapViewModel mapViewModel = new ViewModelProvider(requireActivity(), MapViewModel.createProvider(requireActivity()
                        .getApplication(), ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi())).get(MapViewModel.class);
                if (tagId > 0) mapViewModel.updateTag(tag); else mapViewModel.createTag(tag);
            }
        } else {
            // An empty name keeps the dialog open and shows a short error toast.
            Toast.makeText(getContext(), getContext().getString(R.string.invalid_name), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs one second after onViewCreated; a null context means the dialog is no longer attached,
     * so nothing is shown.
     */
    private void showKeyboard() {
        Context context = getContext();
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(binding.etName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Called with the built tag after the dialog has been dismissed.
     */
    public interface Listener {
        void onSaveClicked(Tag tag);
    }
}
