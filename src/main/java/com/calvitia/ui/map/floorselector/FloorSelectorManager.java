/*
 * Drives a floor selector widget on a map screen: a collapsed label shows the current floor, and
 * tapping it animates the container open into a reversed RecyclerView list with scroll arrows,
 * while separate up and down buttons step one floor at a time. UI work is queued on a main-looper
 * Handler, so setup, floor loading and selection run in the order they are posted. The floor list,
 * current floor and expanded flag are shared by the list callback, the step buttons and the
 * animation. Each selection path calls the listener with the old and new floor and then refreshes
 * the label, the list highlight and the up/down button visibility.
 */
package com.calvitia.ui.map.floorselector;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds the selector's state; a list tap, a step button or updateCurrentFloor can each change the
 * current floor.
 */
public class FloorSelectorManager {

    private final Group floorGroup;
    private ImageButton upButton, downButton;
    private LinearLayout container;
    private TextView selectedFloorText;
    private ImageButton scrollUpButton;
    private ImageButton scrollDownButton;

    private FloorSelectorAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Cleared when a list with only one floor is applied; animateExpansion and emptyClick then do
     * nothing.
     */
    private boolean hasMultipleFloors = true;
    /**
     * True while the list is open; animateExpansion toggles it and reads it to choose grow or
     * shrink.
     */
    private boolean expanded = false;
    private List<FloorInfo> floors = new ArrayList<>();
    FloorInfo currentFloor;
    SelectedFloorListener listener;

    /**
     * Height in pixels of one list row, read from the floor_selector_item dimension; list and
     * container heights are multiples of it.
     */
    private int itemHeight;

    /**
     * Bound to the main looper, so posted work runs on the UI thread in the order it was posted.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * Callback listener notified upon floor selection
     */
    public interface SelectedFloorListener {
        void onFloorItemSelected(FloorInfo fromFloor, FloorInfo selectedFloor);
    }

    /**
     * @param parent A linear layout containing the floor selector elements
     * @param listener Notified upon floor selection
     */
    public FloorSelectorManager(Context context, LifecycleOwner lifecycleOwner, Group floorGroup, ImageButton upButton, ImageButton downButton, LinearLayout parent, SelectedFloorListener listener) {
        // The application context is kept instead of the caller's, and is later passed to the
        // LinearLayoutManager.
        this.context = context.getApplicationContext();
        this.itemHeight = (int)this.context.getResources().getDimension(R.dimen.floor_selector_item);

        this.floorGroup = floorGroup;
        this.upButton = upButton;
        this.downButton = downButton;
        this.container = parent;

        selectedFloorText = parent.findViewById(R.id.floor_selector_selected);
        scrollUpButton = parent.findViewById(R.id.floor_selector_button_up);
        scrollDownButton = parent.findViewById(R.id.floor_selector_button_down);
        recyclerView = parent.findViewById(R.id.floor_selector_recycler);

        // The four child views must exist inside parent; any missing one fails construction here
        // rather than later on a click.
        if (selectedFloorText == null || scrollUpButton == null || scrollDownButton == null || recyclerView == null) {
            throw new IllegalArgumentException("Parent must be a linear layout containing the floor selector elements");
        }

        this.listener = listener;
        // Setup is deferred to the main thread, so the adapter and click listeners do not exist
        // until this message runs; applyFloors posted later is queued behind it.
        handler.post(() -> initialize(lifecycleOwner));
    }

    private void initialize(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new FloorSelectorLifecycleObserver() {

        });

        this.adapter = new FloorSelectorAdapter(new FloorSelectorAdapter.InnerSelectedFloorListener() {
            @Override
            public void onFloorSelected(int index, FloorInfo selectedFloor) {
                // An index of -1 skips scrolling; otherwise the list is scrolled only when the
                // picked row is not fully on screen.
                if (index != -1) {
                    if (index < layoutManager.findFirstCompletelyVisibleItemPosition() || index > layoutManager.findLastCompletelyVisibleItemPosition()) {
                        layoutManager.smoothScrollToPosition(recyclerView,null, index);
                    }
                }
                // Compared by reference, so picking the floor already shown neither notifies the
                // listener nor changes the label, but the list still collapses below.
                if (currentFloor != selectedFloor) {
                    selectedFloorText.setText(selectedFloor.getShortName());

                    listener.onFloorItemSelected(currentFloor, selectedFloor); // apply
                    currentFloor = selectedFloor; // save new current floor
                }

                // animateExpansion toggles, so after a pick with the list open this closes it.
                handler.post(() -> animateExpansion()); // collapse the list
            }
        });

        /** The RecyclerView **/
        layoutManager = new LinearLayoutManager(context);
        // Reverse layout puts index 0 at the bottom, so the lowest index appears lowest on screen
        // and moveToHigherFloor uses index + 1.
        layoutManager.setReverseLayout(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        selectedFloorText.setOnClickListener(view -> onSelectedFloorClicked(view));
        scrollUpButton.setOnClickListener(view -> scrollUp(view));
        scrollDownButton.setOnClickListener(view -> scrollDown(view));

        upButton.setOnClickListener(view -> moveToHigherFloor(view));
        downButton.setOnClickListener(view -> moveToLowerFloor(view));
    }

    /**
     * @param floors A list of floors
     * @param topFloor The floor to show as selected
     */
    public void setFloors(List<FloorInfo> floors, FloorInfo topFloor) {
        Logger.vStacktrace("setFloors: Stack trace");
        // Posted, so applyFloors runs after initialize has built the adapter.
        handler.post(() -> applyFloors(floors, topFloor));
    }

    private void applyFloors(List<FloorInfo> floors, FloorInfo topFloor) {
        // An empty list hides the whole group and leaves the stored floors and current floor
        // unchanged.
        if (!floors.isEmpty()) {
            this.currentFloor = topFloor;

            // Create the floor selector options
            hasMultipleFloors = floors.size() > 1;

            this.floors = floors;
            this.selectedFloorText.setText(this.currentFloor.getShortName());

            // initialize the floor selector options
            this.adapter.setFloors(floors);
            this.adapter.setSelectedFloor(this.currentFloor);

            // The recycler is fixed at five rows when there are more than five floors; for example
            // 8 floors with a 48 px row give 240 px, while 3 floors use WRAP_CONTENT.
            if (this.floors != null) {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                if (this.floors.size() > 5) {
                    params.height = itemHeight * 5; // 5 items with 1 being mostly cut off
                }
                else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // automatic
                }
                recyclerView.setLayoutParams(params);
            }

            floorGroup.setVisibility(View.VISIBLE);
        }
        else {
            floorGroup.setVisibility(View.INVISIBLE);
        }

        // Runs for the empty case as well; updateChangerButtons then hides the arrows because the
        // floor list is empty or the container is not visible.
        showChangerButtonsByParent(this.currentFloor);
    }

    public void updateCurrentFloor(int floorId) throws Exception {
        // Matches on floor id and fails with a checked Exception when none matches; the overload
        // below then checks the found object.
        FloorInfo targetFloor = floors.stream().filter(floor -> floor.getFloorId() == floorId).findAny().orElse(null);
        if (targetFloor == null) {
            throw new Exception("floor not found in the available names");
        }

        updateCurrentFloor(targetFloor);
    }

    public void updateCurrentFloor(FloorInfo floor) throws Exception {
        // A reference match with the current floor returns at once and posts nothing.
        if (currentFloor == floor) {
            return;
        }

        // Membership uses List.contains, so FloorInfo equality decides; the message lists every
        // short name joined by commas.
        if (!floors.contains(floor)) {
            String floorNames = floors.stream().map(floorInfo -> floorInfo.getShortName()).collect(Collectors.joining(","));
            throw new Exception("targetFloor " +floor+" is not available. Available floor names [" +floorNames+ "]");
        }

        // select the floor on the main thread
        handler.post(() -> selectFloor(floor));

        // update the up down buttons
        showChangerButtonsByParent(floor);
    }

    private void selectFloor(FloorInfo floor) {
        currentFloor = floor;
        adapter.setSelectedFloor(floor);
        selectedFloorText.setText(currentFloor.getShortName());
    }

    /**
     * Only collapses: it posts a toggle when the list is open and there is more than one floor,
     * and does nothing otherwise.
     */
    public void emptyClick() {
        if (hasMultipleFloors) {
            if (expanded) {
                handler.post(() -> animateExpansion());
            }
        }
    }

    /**
     * The big selector at the top. Clicking it will expand and collapse the list
     */
    private void onSelectedFloorClicked(View v) {
        // A tap while open does nothing; closing happens through a pick or emptyClick. The arrows
        // are hidden first, and both posts run in order.
        if (!expanded) {
            handler.post(() -> {
                setNavigationVisible(false);
            });
            handler.post(() -> animateExpansion());
        }
    }

    /**
     * Click the up button at the floor list top
     */
    private void scrollUp(View v) {
        // With the reversed layout a higher index sits higher, so scrolling up targets the last
        // fully visible position plus one; with 10 items and last visible 6, the target is 7.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            int count = recyclerView.getAdapter().getItemCount();
            int index = layoutManager.findLastCompletelyVisibleItemPosition();

            // In the reversed layout scrolling up moves toward the next index; nothing happens when
            // no item is fully visible or the last item is already shown.
            if (index >= 0) {
                index++;
                if (index < count) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, index);
                }
            }
        }
    }

    /**
     * Click the down button at the floor list bottom
     */
    private void scrollDown(View v) {
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            int index = layoutManager.findFirstCompletelyVisibleItemPosition();
            // In the reversed layout scrolling down moves toward the previous index; nothing
            // happens when no item is fully visible or the first item is already shown.
            if (index >= 0) {
                index--;
                if (index >= 0) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, index);
                }
            }
        }
    }

    private void moveToHigherFloor(View v) {
        // When the current floor is not found, currIndex is -1, floors.get(-1) throws and the
        // catch leaves everything unchanged.
        int currIndex = indexOfFloor(currentFloor);
        // Grab the floor one above out of the list if it exists
        try {
            FloorInfo higherFloor = floors.get(currIndex + 1);
            // Both lookups run before the listener, so at the top end the first get throws and the
            // listener is never called.
            FloorInfo previous = floors.get(currIndex);

            listener.onFloorItemSelected(previous, higherFloor);
            selectFloor(higherFloor); // refresh current floor, label and list selection
            showChangerButtonsByParent(higherFloor);
        } catch (IndexOutOfBoundsException e) {
            // no floor in that direction
        }
    }

    private void moveToLowerFloor(View v) {
        int currIndex = indexOfFloor(currentFloor);
        // Grab the floor one below out of the list if it exists
        try {
            FloorInfo lowerFloor = floors.get(currIndex - 1);
            FloorInfo previous = floors.get(currIndex);
            listener.onFloorItemSelected(previous, lowerFloor);
            selectFloor(lowerFloor); // refresh current floor, label and list selection
            showChangerButtonsByParent(lowerFloor);
        } catch (IndexOutOfBoundsException e) {
            // no floor in that direction
        }
    }

    /**
     * Matches on floor id, not reference, and returns the first match or -1.
     */
    private int indexOfFloor(FloorInfo floor) {
        if (floor == null) { // protect against null
            return -1;
        }
        int currIndex = -1;
        for (int i = 0; i < floors.size(); i++) {
            // Only the first floor with this id is found; later duplicates are never returned.
            if (floors.get(i).getFloorId() == floor.getFloorId()) {
                currIndex = i;
                break;
            }
        }
        return currIndex;
    }

    public FloorInfo getCurrentFloor() {
        return currentFloor;
    }

    /**
     * Toggle the up down arrow visibility in accordance with the currently selected floor
     * @param floor A FloorInfo object
     */
    public void showChangerButtonsByParent(final FloorInfo floor) {
        handler.post(() -> updateChangerButtons(floor));
    }

    private void updateChangerButtons(final FloorInfo floor) {
        // While the container is not visible both arrows are hidden, whatever the floor.
        if (!(container.getVisibility() == View.VISIBLE)) { //update only when the selector is visible
            handler.post(() -> setNavigationVisible(false));
            return;
        }

        // An empty floor list hides both arrows.
        if (floors.isEmpty()) { // if there are no floors leave everything
            handler.post(() -> setNavigationVisible(false));
        }
        else {
            handler.post(() -> updateFloorButtons(floor));
        }
    }

    private void updateFloorButtons(FloorInfo floor) {
        int currIndex = indexOfFloor(floor);

        // Index 0 is the lowest floor, so only up shows; the last index shows only down. Any other
        // index, including -1, shows both.
        if (currIndex == 0) {
            upButton.setVisibility(View.VISIBLE);
            downButton.setVisibility(View.INVISIBLE);
        }
        else if (currIndex == floors.size() - 1) {
            downButton.setVisibility(View.VISIBLE);
            upButton.setVisibility(View.INVISIBLE);
        }
        else {
            // Posted again instead of being called directly, so it runs after messages already
            // queued.
            handler.post(() -> setNavigationVisible(true));
        }
    }

    private void setNavigationVisible(boolean show) {
        upButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        downButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void setScrollButtonsVisible(boolean show) {
        scrollUpButton.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollDownButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    /**
     * Expand/Collapse list w/ animation
     */
    private void animateExpansion() {
        // The null check guards animateExpansion, since setFloors stores the list it is given.
        if (!hasMultipleFloors) return; // do not animate when 1 floor or less
        if (floors == null) return;

        ValueAnimator growAnim = null;
        if (this.expanded) {
            // Collapsing shrinks the container from its measured height to one row and refreshes
            // the arrows for the current floor.
            growAnim = ObjectAnimator.ofInt(new int[]{container.getMeasuredHeight(), itemHeight });
            showChangerButtonsByParent(currentFloor); // required
        }
        else {
            selectedFloorText.setVisibility(View.GONE);
            // Opening grows to the floor count times the row height, or seven rows when there are
            // more than five floors; for example 3 floors at 48 px give 144 px and 8 floors give
            // 336 px.
            growAnim = ObjectAnimator.ofInt(new int[]{container.getMeasuredHeight(),
                    (this.floors.size() > 5 ? itemHeight * 7 : this.floors.size() * itemHeight )} ); // make the floors selector list cap at 5 items
        }
        growAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (expanded) {
                    handler.post(() -> setScrollButtonsVisible(false));
                    recyclerView.setVisibility(View.GONE);
                    selectedFloorText.setVisibility(View.VISIBLE);
                }
                else {
                    selectedFloorText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Scroll arrows appear only when the list holds more rows than the five
                    // visible ones.
                    handler.post(() -> setScrollButtonsVisible(floors.size() > 5));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) { }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        // Each frame writes the animated int straight into the container's layout height.
        growAnim.addUpdateListener(this::applyAnimatedHeight);
        growAnim.setDuration(350);
        growAnim.start();
        // The flag flips only after start(); the target height above was chosen from the state
        // before this call.
        expanded = !expanded;
    }


    /**
     * Casts the animated value to Integer, which holds because the animator is built with ofInt.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        if (container != null) {
            int newHeight = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = newHeight;
            container.setLayoutParams(params);
        }
    }

}
