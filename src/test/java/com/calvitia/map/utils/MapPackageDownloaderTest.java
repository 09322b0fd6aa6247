package com.calvitia.map.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The base map package is fetched by key from the venue server (MAP_PACKAGES_URL), merged and remembered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapPackageDownloaderTest {

    @Test
    public void baseLayerPackageIsDownloadedMergedAndRemembered() throws Exception {
        // a new process has no downloader yet; tests before this one in the same process may have made it
        java.lang.reflect.Field shared = MapPackageDownloader.class.getDeclaredField("packageDownloader");
        shared.setAccessible(true);
        shared.set(null, null);
        LocalVenueServer.start();
        Application app = RuntimeEnvironment.getApplication();
        List<String> completed = new ArrayList<>();

        MapPackageDownloader.sharedInstance(app, () -> completed.add("complete")).downloadBaseMapLayer();
        for (int i = 0; i < 200 && completed.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, completed.size());
        assertTrue(new File(MapPackageDownloader.getBaseLayerPath(app)).isFile());
        assertEquals(new File("stubs/venue/maps/baselayer_canada.mbtiles").length(),
                new File(app.getExternalFilesDir(null), "baselayer_canada.mbtiles").length());
        assertTrue(app.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE).getBoolean("baselayerdownloaded", false));
    }
}
