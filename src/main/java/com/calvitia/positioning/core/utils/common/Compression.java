package com.calvitia.positioning.core.utils.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Gzip compression of byte arrays and extraction of zip archives.
 */
public class Compression {

    /**
     * Told about each extracted entry and how the extraction ended; it also names the file each
     * entry is written to.
     */
    public interface UnZipListener {
        void onUnZippedEntry(String entryName, String absolutePath);

        void onUnzipSuccess();

        void onUnzipFail(IOException exception);

        String getUpdatedEntryName(String entryName);
    }

    public Compression() {
    }

    public static byte[] GZIPCompress(byte[] data) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    public static byte[] GZIPDecompress(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return readAll(in);
        }
    }

    /**
     * Extracts every file entry of the zip into destinationDir (which ends with a separator),
     * under the name the listener gives it.
     */
    public void unzip(String zipPath, String destinationDir, UnZipListener listener) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                final File file = new File(destinationDir, listener.getUpdatedEntryName(entry.getName()));
                if (!file.getCanonicalPath().startsWith(new File(destinationDir).getCanonicalPath())) {
                    throw new IOException("Zip entry outside the destination: " + entry.getName());
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out);
                }
                listener.onUnZippedEntry(entry.getName(), file.getAbsolutePath());
            }
        } catch (IOException e) {
            listener.onUnzipFail(e);
            return;
        }
        listener.onUnzipSuccess();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
