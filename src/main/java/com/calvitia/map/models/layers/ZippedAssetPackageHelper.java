/*
 * Reads a zip from the app's assets into memory, wraps the bytes in a Carto ZippedAssetPackage and
 * returns it inside a small holder. Only classes in this package can read the holder's field. Any
 * I/O failure during open or read ends in an IllegalStateException rather than a null result.
 */
package com.calvitia.map.models.layers;

import android.content.Context;

import com.carto.core.BinaryData;
import com.carto.utils.ZippedAssetPackage;

import java.io.IOException;
import java.io.InputStream;

public class ZippedAssetPackageHelper {

    /**
     * Loads the default "calvitia.zip" package from the app's assets.
     */
    public static AssetPackageHolder loadAssetPackageHolder(Context context) {
        return loadAssetPackageHolder(context, "calvitia.zip");
    }

    public static AssetPackageHolder loadAssetPackageHolder(Context context, String filename) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filename);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            ZippedAssetPackage assetPackage = new ZippedAssetPackage(new BinaryData(buffer));
            return new AssetPackageHolder(assetPackage);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when an IOException was caught above, after the finally block has already
        // closed the stream.
        throw new IllegalStateException("asset file could not be loaded");
    }

    /**
     * Package-private wrapper, so the loaded package is reachable only from this package's
     * classes.
     */
    static class AssetPackageHolder {
        ZippedAssetPackage assetPackage;

        AssetPackageHolder(ZippedAssetPackage assetPackage) {
            this.assetPackage = assetPackage;
        }
    }

}
