package com.calvitia.template_core.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.template_core.ui.ActivityHandler;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.MapUiApi;

/**
 * Base of the template's dialogs: gives each fragment the host's chrome (activityHandler, null when
 * the host has none), its map UI api and the activity-scoped view model, all set by the time
 * super.onCreate returns.
 */
public class BaseDialogFragment extends DialogFragment {

    protected ActivityHandler activityHandler;
    protected MapUiApi mapUiApi;
    protected MallmAppViewModel activityViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getActivity is null-safe here, as instanceof is false for null. Hosts that are not
        // ActivityHandler leave the field null.
        if (getActivity() instanceof ActivityHandler) {
            activityHandler = (ActivityHandler) getActivity();
        }
        // Hosts without a CalvitiaMapUiApiProvider leave mapUiApi null.
        if (getActivity() instanceof CalvitiaMapUiApiProvider) {
            mapUiApi = ((CalvitiaMapUiApiProvider) getActivity()).provideCalvitiaUiApi();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onAttach runs before this, so mapUiApi is already set or left null.
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment there shares one instance. The factory and its
        // mapUiApi matter only for whoever creates it first.
        activityViewModel = new ViewModelProvider(requireActivity(),
                MallmAppViewModel.createProvider(requireActivity().getApplication(), mapUiApi))
                .get(MallmAppViewModel.class);
    }
}
