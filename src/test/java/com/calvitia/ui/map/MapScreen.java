package com.calvitia.ui.map;

import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.ui.managers.ModeManager;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;

import org.robolectric.android.controller.ActivityController;

/**
 * The map as a user opens it: MainActivity started behind the licence check at the sample venue (property 1),
 * on inside home, the bottom bar's map tapped; the map is the fragment in MainActivity's navigation host.
 */
final class MapScreen {

    final MainActivity activity;
    final MapFragment map;

    private MapScreen(MainActivity activity, MapFragment map) {
        this.activity = activity;
        this.map = map;
    }

    static MapScreen open() {
        MainActivity activity = (MainActivity) MainActivityStart.insideHome();
        MainActivityStart.tap(activity.findViewById(com.calvitia.fifaqatarnavigate.R.id.map_fragment));
        MainActivityStart.on(activity, com.calvitia.fifaqatarnavigate.R.id.map_fragment);
        FragmentManager host = activity.getSupportFragmentManager()
                .findFragmentById(com.calvitia.fifaqatarnavigate.R.id.nav_content).getChildFragmentManager();
        await(() -> host.getPrimaryNavigationFragment() instanceof MapFragment && host.getPrimaryNavigationFragment().getView() != null
                && activity.provideCalvitiaUiApi().getMapApi().getSelectedPropertyId() != null);
        return new MapScreen(activity, (MapFragment) host.getPrimaryNavigationFragment());
    }

    /** Ends the app as its process would end: MainActivity stopped, the licence check back in force, no in-venue mode left. */
    static void close() {
        ActivityController<MainActivity> main = MainActivityStart.started();
        if (main != null && main.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            main.pause().stop();
        }
        EngineLicence.leaveVerifiedStateForTest();
        try {
            java.lang.reflect.Field instance = ModeManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of this class once it is shown with its view, in the map's or the activity's fragments. */
    <T extends Fragment> T shown(Class<T> type) {
        return shown(activity, type);
    }

    /** The place's detail as it shows now: its view is built anew for each place picked. */
    View detail() {
        return shown(EntityDetailFragment.class).getView();
    }

    /** The fragment of this class once it is shown with its view, anywhere in the activity's fragments. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = find(type, activity.getSupportFragmentManager())) != null);
        return (T) found[0];
    }

    /** The screen turns: the fragment of this class is built anew, without the one under this tag inside it. */
    static void turnTheScreen(Class<? extends Fragment> builtAnew, String without) {
        MainActivityStart.started().recreate();
        Fragment fragment = shown(MainActivityStart.started().get(), builtAnew);
        await(() -> fragment.getChildFragmentManager().findFragmentByTag(without) == null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(Class<T> type, FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                return (T) fragment;
            }
            T child = fragment.isAdded() ? find(type, fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static View root(Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return fragment.getView();
    }

    /** The shown TextView with this text, once there is one. */
    static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        try {
            await(() -> {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                return (found[0] = findText(root, text)) != null;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            throw new AssertionError("no \"" + text + "\" among" + shown);
        }
        return found[0];
    }

    private static void texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            shown.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** Whether the text is shown now. */
    static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return findText(root, text) != null;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows both texts. */
    static void clickRow(View root, String text, String alsoText) {
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return row(root, text, alsoText) != null;
        });
        click(row(root, text, alsoText));
    }

    private static View row(View view, String text, String alsoText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners() && findText(view, text) != null && findText(view, alsoText) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text, alsoText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the search's row of the place: a row with its name under a heading other than the news feed's. */
    static void clickPlace(View root, String name) {
        ViewGroup rows = root.findViewById(com.calvitia.ui.R.id.rvSearchResults);
        String feeds = root.getContext().getString(com.calvitia.template_core.R.string.feed);
        View[] found = new View[1];
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            String heading = "";
            for (int i = 0; i < rows.getChildCount() && found[0] == null; i++) {
                View row = rows.getChildAt(i);
                if (!row.hasOnClickListeners()) {
                    heading = findText(row, feeds) != null ? feeds : "";
                } else if (!feeds.equals(heading) && findText(row, name) != null) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        click(found[0]);
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    static void clickText(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static void click(View view) {
        assertNotNull(view);
        assertTrue("not clickable: " + view, view.hasOnClickListeners());
        view.performClick();
    }
}
