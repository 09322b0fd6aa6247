package com.calvitia.positioning.core.utils.helpers.storage;

/**
 * The process-wide InternalStorageHelper.
 */
public class InternalStorageApi extends InternalStorageHelper {

    private static InternalStorageApi instance;

    /**
     * Created lazily on first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized InternalStorageApi getInstance() {
        if (instance == null) {
            instance = new InternalStorageApi();
        }
        return instance;
    }

    public byte[] readFile(String fileName) {
        return ReadFile(fileName);
    }
}
