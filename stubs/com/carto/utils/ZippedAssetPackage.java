// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.utils;

import com.carto.core.BinaryData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A package of named assets (styles, fonts, images) read from a zip archive held in memory. */
public class ZippedAssetPackage {
    private final Map<String, byte[]> assets = new LinkedHashMap<>();

    public ZippedAssetPackage(BinaryData zipData) {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipData.getData()))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int read;
                while ((read = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                assets.put(entry.getName(), out.toByteArray());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not a zip archive", e);
        }
    }

    /** The asset's bytes, or null when the package has no asset of that name. */
    public byte[] loadAsset(String name) {
        return assets.get(name);
    }

    public void delete() {
        assets.clear();
    }
}
