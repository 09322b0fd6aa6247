/*
 * Drives the top banner of turn-by-turn navigation. An outside caller pushes route events into the
 * public update methods, which rewrite the main instruction, an optional "then" line and their
 * icons, and speak the main text aloud. Until the first updateInstruction call, the banner shows a
 * calculating message with a spinner. updateInstruction hides the spinner and shows the icon, and
 * onRouteRecalculation brings the spinner back. Distances go through one formatter that picks
 * metric or imperial from the preference read in onViewCreated. Each public update returns early
 * while no view exists, so calls made before the view is created do nothing.
 */
package com.calvitia.ui.map.routing.navigation;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TtsSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.InstructionType;
import com.calvitia.positioning.core.utils.LogTime;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.NavigationModeTopFragmentBinding;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.utils.DistanceStringHelper;
import com.calvitia.ui.utils.helpers.TextToSpeechHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * createViewModel asks ViewModelProvider with requireActivity() as owner, so this fragment shares
 * one MapViewModel instance with any other fragment of the same activity that requests that class.
 */
public class NavigationModeTopFragment extends BaseFragment<MapViewModel> {
    public static final String TAG = "NavigationModeTopFragment";

    private NavigationModeTopFragmentBinding binding;
    /**
     * Set from getActivity() in onCreateView. updateInstruction resolves instruction text against
     * it, while the other methods use getContext().
     */
    private Context activity;
    // 1 selects metric distances, anything else imperial
    private int distancePreference = 1;

    /**
     * Attaches an empty arguments Bundle; nothing is read back from it in this class.
     */
    public static NavigationModeTopFragment newInstance() {
        Bundle args = new Bundle();

        NavigationModeTopFragment fragment = new NavigationModeTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time because createViewModel later casts the activity to this provider
        // interface to build the view-model factory.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException(
                    "activity must implement " + CalvitiaMapUiApiProvider.class
            );
        }
    }

    @Override
    public void createViewModel() {
        Application application = requireActivity().getApplication();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(application,
                ((CalvitiaMapUiApiProvider) (requireActivity())).provideCalvitiaUiApi());
        mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.navigation_mode_top_fragment, container, false
        );
        // Starting state before any route node arrives: the calculating text and spinner are
        // visible and the instruction icon is hidden until updateInstruction swaps them.
        binding.textView.setText(getString(R.string.calculating));
        binding.pbRecalculating.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);

        activity = getActivity();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Keeps the display awake while the navigation banner is on screen.
        view.setKeepScreenOn(true);
        // Read once per view, so a preference changed while the view is alive only takes effect
        // when the view is recreated.
        distancePreference = PreferenceManager.getInstance(getContext()).getDistancePreference();
    }

    public void onRouteRecalculation(Route currentRoute) {
        if (getView() == null) return;
        if (mViewModel != null) {
            binding.textView.setText(getString(R.string.recalculating));
            binding.pbRecalculating.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
            // Announces the recalculation by speech as well as by text. The spinner stays until
            // the next updateInstruction call.
            TextToSpeechHelper.getInstance().say(getContext(), getString(R.string.recalculating));
        }
    }

    /**
     * Worked cases: when neither node is a stairs, elevator, escalator or building entry/exit step
     * and the next node is 35 m away, the line is hidden; at 15 m, or if either node is such a
     * transition, it is shown. With no estimate (null distanceTime), it is shown regardless of
     * distance.
     */
    public void updateNextNodeInstruction(@Nullable RouteNode currentNode, @Nullable RouteNode nextNode) {
        if (getView() == null) return;
        if (nextNode != null) {
            RouteNode.Instruction instruction = nextNode.getInstruction(getContext());
            // The start and end calls must use the same "requestEstimate" key for LogTime to pair
            // them.
            LogTime.getInstance().forceStart("requestEstimate");
            DistanceTime distanceTime = nextNode.requestEstimate();
            LogTime.getInstance().end( "requestEstimate");

            boolean currentIsTransition = currentNode != null && isTransitionInstruction(
                    currentNode.getInstruction(getContext()).instructionType
            );
            boolean nextIsTransition = isTransitionInstruction(instruction.instructionType);
            boolean distanceFromCurrentNodeLessThanTwentyMeters = distanceTime != null && distanceTime.getDistanceMeters() < 20;
            // Only show the upcoming instruction for transitions or when it is close
            boolean hideNextInstruction = !currentIsTransition && !nextIsTransition
                    && distanceTime != null && !distanceFromCurrentNodeLessThanTwentyMeters;
            if (hideNextInstruction) {
                clearNextInstruction();
                return;
            }

            String instructionText = getContext().getString(
                    R.string.prepend_then_to_instruction,
                    instruction.text
            );
            binding.textView1.setText(instructionText);
            binding.imageView1.setImageResource(instruction.drawableResId);
            // A resource id of 0 or less means there is no icon, so the image view is hidden
            // rather than left as an empty slot.
            if (instruction.drawableResId > 0) {
                binding.imageView1.setVisibility(View.VISIBLE);
            } else {
                binding.imageView1.setVisibility(View.GONE);
            }
            binding.supplementaryInstructionContainer.setVisibility(View.VISIBLE);
        } else {
            clearNextInstruction();
        }
    }

    /**
     * Used both when there is no next node and when the next instruction is filtered out, so the
     * container never shows stale text.
     */
    private void clearNextInstruction() {
        binding.textView1.setText("");
        binding.imageView1.setImageResource(0);
        binding.supplementaryInstructionContainer.setVisibility(View.GONE);
    }

    /**
     * A "Start At" instruction gets the your-location string appended. Otherwise the formatted
     * distance is inserted through the R.string.in template when both an estimate and a formatted
     * distance exist, and the bare text is used if not. The result is shown and spoken, and the
     * spinner is replaced by the instruction icon.
     */
    public void updateInstruction(@NonNull RouteNode currentNode) {
        if (getView() == null) return;
        RouteNode.Instruction instruction = currentNode.getInstruction(activity);
        DistanceTime distanceTime = currentNode.requestEstimate();

        SpannableString spannedInstruction = null;
        String instructionText;
        // Compared after trimming and ignoring case, so " start at " also matches; this case never
        // gets a distance.
        if (instruction.text.trim().equalsIgnoreCase("Start At")) {
            instructionText = instruction.text + getContext().getString(R.string.your_location);
        } else {
            if (distanceTime != null) {
                DistanceStringHelper.Distance distance = formatDistance(distanceTime);
                if (distance != null) {
                    instructionText = getString(R.string.in, instruction.text, distance.asString());
                    spannedInstruction = highlightDistance(instructionText, distance.asSpan());
                } else {
                    instructionText = instruction.text;
                }
            } else {
                instructionText = instruction.text;
            }
        }

        binding.textView.setText(instructionText);
        if (spannedInstruction != null) {
            TextToSpeechHelper.getInstance().say(getContext(), spannedInstruction.toString());
        } else {
            TextToSpeechHelper.getInstance().say(getContext(), instructionText);
        }
        binding.imageView.setImageResource(instruction.drawableResId);
        binding.pbRecalculating.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
    }

    /**
     * The pattern is greedy, so a match runs from the word boundary before the first digit run to
     * the last word boundary in the text. Example: for text ending "in 25 m", the span covers "25
     * m".
     */
    private static SpannableString highlightDistance(String instructionText, TtsSpan distanceSpan) {
        SpannableString spannableString = new SpannableString(instructionText);
        Matcher matcher = Pattern.compile("\\b\\d+.*\\b").matcher(instructionText);
        while (matcher.find()) {
            spannableString.setSpan(
                    distanceSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }

    /**
     * Stairs, elevators, escalators and building entry or exit count as transitions. In
     * updateNextNodeInstruction, either node being a transition keeps the "then" line visible.
     */
    private static boolean isTransitionInstruction(InstructionType type) {
        return type == InstructionType.ELEVATOR_DOWN ||
                type == InstructionType.ELEVATOR_UP ||
                type == InstructionType.STAIRS_DOWN ||
                type == InstructionType.STAIRS_UP ||
                type == InstructionType.ESCALATOR_DOWN ||
                type == InstructionType.ESCALATOR_UP ||
                type == InstructionType.EXIT_BUILDING ||
                type == InstructionType.ENTER_BUILDING;
    }

    /**
     * Rewrites only the distance part of the text already shown: replaceFirst replaces everything
     * from the first "in " followed by digits to the end. Example: "Turn left in 40 m" becomes
     * "Turn left in 25 m". Text without that pattern, such as the calculating message, is left
     * unchanged, and the new text is not spoken.
     */
    public void updateDistanceTimeToNextKeyPoint(DistanceTime distanceTime) {
        if (getView() == null) return;
        DistanceStringHelper.Distance distanceNextNode = formatDistance(distanceTime);
        if (distanceNextNode != null) {
            String theRest = binding.textView.getText().toString().replaceFirst(
                    "in \\d+.*$",
                    "in " + distanceNextNode.asString()
            );
            binding.textView.setText(theRest);
        }
    }

    @Nullable
    private DistanceStringHelper.Distance formatDistance(@NonNull DistanceTime distanceTime) {
        // The helpers may return null, and callers then skip showing a distance.
        if (distancePreference != 1) {
            return DistanceStringHelper.getRoundedImperialDistanceString(distanceTime.getDistanceMeters());
        } else {
            return DistanceStringHelper.getRoundedMetricDistanceString(distanceTime.getDistanceMeters());
        }
    }
}
