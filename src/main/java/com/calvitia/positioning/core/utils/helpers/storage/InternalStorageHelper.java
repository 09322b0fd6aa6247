/*
 * Wraps the app's private internal storage, reached through the Context given to initialize, to
 * save, read, size and delete files by name and report usable space. It also adds static helpers
 * that turn a content or file Uri into a path and move data into a target file. The instance
 * methods need initialize to run first. They report failure by return value (-1, null or false),
 * while the stream and File moveFile variants throw.
 */
package com.calvitia.positioning.core.utils.helpers.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class InternalStorageHelper {

    /**
     * Context used by every instance method; null until initialize runs.
     */
    private Context CalvitiaBaseApplication;

    public void initialize(Context aCalvitiaBaseApplication) {
        CalvitiaBaseApplication = aCalvitiaBaseApplication;
    }

    /**
     * Writes aData as the whole content of the private file aKey; MODE_PRIVATE replaces rather
     * than appends. Returns 0 on success and -1 if opening or writing throws.
     */
    public int SaveFile(String aKey, byte[] aData) {
        try {
            OutputStream out = CalvitiaBaseApplication.openFileOutput(aKey, Context.MODE_PRIVATE);
            out.write(aData);
            out.close();
            return 0;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Reads the private file in 1024-byte chunks into a growing buffer and returns all of its
     * bytes. An empty file gives an empty array, and a missing file or a read error gives null.
     */
    public byte[] ReadFile(String aFileName) {
        try {
            InputStream in = CalvitiaBaseApplication.openFileInput(aFileName);
            int nRead;
            byte[] fileData = new byte[1024];
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // read returns -1 only at end of stream, and each pass copies just nRead bytes, so the
            // last 300 bytes of a 1324-byte file add 300, not 1024.
            while ((nRead = in.read(fileData)) != -1) {
                buffer.write(fileData, 0, nRead);
            }
            in.close();
            return buffer.toByteArray();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Finds the size by reading the whole file and summing chunk lengths, so the cost grows with
     * the file. For example, 2500 bytes read as 1024+1024+452 gives 2500. Returns -1 when the file
     * can't be opened or read.
     */
    public int GetSize(String aFileName) {
        try {
            InputStream inStream = CalvitiaBaseApplication.openFileInput(aFileName);
            byte[] buffer = new byte[1024];
            int filesize = 0;
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                filesize += len;
            }
            inStream.close();
            return filesize;
        } catch (Exception e) {
        }
        return -1;
    }

    public boolean DeleteFile(String aFileName) {
        return CalvitiaBaseApplication.deleteFile(aFileName);
    }

    /**
     * Usable bytes on the volume that holds the app's files directory.
     */
    public long GetFreeSpaceInBytes() {
        return CalvitiaBaseApplication.getFilesDir().getUsableSpace();
    }

    /**
     * For a content Uri, queries the MediaStore DATA column and reads the first row. For a file
     * Uri, uses the path part. Any other scheme, or a null cursor, yields null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if ("content".equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                cursor.close();
            }
        } else if ("file".equals(uri.getScheme())) {
            filePath = new File(uri.getPath()).getAbsolutePath();
        }
        return filePath;
    }


    /**
     * Copies inputPath to outputPath + fileName, then deletes the source. The two are joined with
     * no separator, so "/a/b/" and "x.bin" give "/a/b/x.bin". Returns false if any step throws,
     * otherwise true whatever the delete result.
     */
    public static boolean moveFile(String inputPath, String outputPath, String fileName) {

        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            // Creates missing target directories first, because FileOutputStream fails when the
            // parent directory is absent.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath + fileName);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

            // delete the original file
            new File(inputPath).delete();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Writes the rest of inputStream to outputPath/fileName and returns that path. The input
     * stream is closed on both success and failure, and on failure the error is rethrown.
     */
    public static String moveFile(InputStream inputStream, String outputPath, String fileName) throws IOException {
        String res = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String res_path = outputPath + "/" + fileName;
            // Collapses runs of slashes, so "/data/out/" plus "a.png" becomes "/data/out/a.png"
            // rather than a path with "//".
            res_path = res_path.replaceAll("/+", "/");
            out = new FileOutputStream(res_path);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            // write the output file
            out.flush();

            res = res_path;
        } catch (Throwable e) {
            try {
                inputStream.close();
                if (out != null) {
                    out.close();
                }
            } catch (Exception e1) {
            }
            throw e;
        }
        // Closing happens outside the try, and its errors are ignored so the path is still
        // returned.
        try {
            inputStream.close();
            out.close();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Copies src into dest, which is created or truncated, and then deletes src. The
     * copy repeats transferTo until size() bytes are written, and the delete result is ignored.
     */
    public static void moveFile(File src, File dest) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dest).getChannel();
            inChannel = new FileInputStream(src).getChannel();
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                long count = inChannel.transferTo(position, size - position, outChannel);
                if (count <= 0) {
                    throw new IOException("Incomplete copy");
                }
                position += count;
            }
            inChannel.close();
            src.delete();
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
}
