/*
 * Static helpers for files in the database directory: writing and reading whole byte arrays,
 * deleting files by name prefix, and writing under a fresh random name. Errors during writing or
 * reading go to ErrorHelper.getError instead of being thrown; readFile returns null and
 * writeToUniqueFile returns an empty string when that happens. The singleton instance carries no
 * state, since every method is static.
 */
package com.calvitia.positioning.core.database;

import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class is used to read/write data from/to database directory.
 */
public class DatabaseFileManager
{
    //single-ton
    private static DatabaseFileManager instance;
    public synchronized static DatabaseFileManager getInstance(){
        if (instance == null){
            instance = new DatabaseFileManager();
        }
        return instance;
    }
    private DatabaseFileManager(){}

    /**
     * Every file in the target's directory whose name starts with prefix is deleted first,
     * including a file already at path, so only the new version remains; a path without a parent
     * directory skips the cleanup.
     */
    public static void writeToFileAndCleanOldVersionFiles(String path, byte[] data, String prefix){
        String dirPath = new File(path).getParent();
        if (dirPath != null){
            //remove old version files
            cleanFilesWithHeader(dirPath, prefix);
        }

        File file = new File(path);
        OutputStream out;
        try{
            out = new FileOutputStream(file);
            out.write(data);
            out.close();
        }catch(Exception e){
            ErrorHelper.getError(e);
        }
    }

    public static void writeToFile ( String path, byte[] data){
        File file = new File(path);
        OutputStream out;
        try{
            out = new FileOutputStream(file);
            out.write(data);
            out.close();
        }catch(Exception e){
            ErrorHelper.getError(e);
        }
    }

    public static byte[] readFile ( String path ){
        File file = new File(path);
        // The buffer is sized from file.length() and filled by one read call; a missing file makes
        // FileInputStream throw, so the method returns null.
        byte[] bytes = new byte[(int) file.length()];
        try{
            InputStream in = new FileInputStream(file);
            //noinspection ResultOfMethodCallIgnored
            in.read(bytes);
            in.close();
        }catch(Exception e){
            ErrorHelper.getError(e);
            return null;
        }

        return bytes;
    }

    /**
     * File.delete removes only an empty directory, so the files in it are removed first, and
     * mkdir then recreates the directory.
     */
    public static void cleanDir ( String path ) {
        File dir = new File(path);
        cleanFilesWithHeader(path, "");
        //noinspection ResultOfMethodCallIgnored
        dir.delete();
        //noinspection ResultOfMethodCallIgnored
        dir.mkdir();
    }

    /**
     * An empty header matches every name, which cleanDir relies on; a missing directory lists as
     * null and nothing happens.
     */
    public static void cleanFilesWithHeader ( String path, String header ) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if ( files != null ){
            for ( File file : files ) {
                String fileName = file.getName();
                if ( fileName.startsWith(header) )
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
            }
        }
    }

    /**
     * Each character is drawn from the 36 upper-case letters and digits.
     */
    private static String randomString(int length) {
        String abcNums = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder result = new StringBuilder();
        double rand;
        while (length-- != 0) {
            rand = (Math.random() * abcNums.length());
            result.append(abcNums.charAt((int) rand));
        }
        return result.toString();
    }

    /**
     * dirPath is joined to the name without a separator, so it has to end with one, as
     * CalvitiaDb.getDataDir does. Returns the written file's path, or an empty string if writing
     * failed.
     */
    static String writeToUniqueFile(String dirPath, byte[] data, String prefix) {
        String filePath = dirPath + prefix + randomString(16);
        File file = new File(filePath);

        // pick another random name until it does not clash with an existing file
        while (file.exists()) {
            filePath = dirPath + prefix + randomString(16);
            file = new File(filePath);
        }
        OutputStream out;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.close();
            return filePath;
        } catch(Exception e) {
            ErrorHelper.getError(e);
        }
        return "";
    }
}
