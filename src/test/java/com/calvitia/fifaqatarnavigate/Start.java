package com.calvitia.fifaqatarnavigate;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start (README): starts the local venue server, launches the manifest's launcher activity under Robolectric, saves the screen
 * as target/screen.png and prints the texts it shows. Run with `mvn -B test -Dtest=Start`; CI's test run leaves
 * it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        View root = launch().getWindow().getDecorView();
        // The decor view has a size only because launch() measured and laid it out at 1080 by
        // 1920; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory. FileOutputStream fails if that
        // directory has no target folder.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath() + "; it shows:");
        printTexts(root, "  ");
    }

    /** Starts the launcher activity that the manifest names, as the phone's home screen would. */
    static android.app.Activity launch() throws Exception {
        // Both stubs are in place before the activity is built, so everything it does while
        // starting already finds them.
        LocalVenueServer.start();
        AndroidKeyStoreProvider.install();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        Class<? extends android.app.Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // setup() takes the activity through create, start and resume; idling then runs what was
        // posted meanwhile, so the screen has settled before it is drawn.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out by hand at a fixed phone size, so the decor view has a width and
        // height to draw into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Prints, depth first in child order, every non-empty text. A view that is not VISIBLE is
     * skipped together with all its children. The indent is the same at every depth.
     */
    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
