/*
 * Keeps a licence record as a JSON file at dataDir/calvitia_licence_key/android_licence and caches
 * the parsed ClientLicenceFile in a static field shared by all instances. getLicence reads lazily
 * through readJsonFileData, which first seeds a missing file from a bundled asset and then parses
 * it with Gson. overrideJsonFileData replaces the whole file and the cache, while
 * updateJsonFileData rewrites the file from the cache with only Key changed. Errors are logged,
 * passed to ErrorHelper or dropped; only overrideJsonFileData reports failure, through its return
 * value.
 */
package com.calvitia.positioning.core.models.licences;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadClientLicenceManager {
    /**
     * Static, so once any instance loads or overrides it, getLicence on every instance skips
     * rereading the file.
     */
    private static ClientLicenceFile mClientLicenceFile = null;

    private static final String FILE_NAME = "android_licence";
    private static final String DIR_NAME = "calvitia_licence_key";

    private final Context mContext;

    public ReadClientLicenceManager(Context context) {
        this.mContext = context;
    }

    private String getDirectoryPath() {
        return mContext.getApplicationInfo().dataDir + "/" + DIR_NAME;
    }

    /**
     * Static twin of the instance method, building the same path for the static asset-copy method.
     */
    private static String getDirectoryPath(Context context) {
        return context.getApplicationInfo().dataDir + "/" + DIR_NAME;
    }

    private static String getFilePath(Context context) {
        return getDirectoryPath(context) + "/" + FILE_NAME;
    }

    private String getFilePath() {
        return getDirectoryPath() + "/" + FILE_NAME;
    }

    /**
     * Copies the asset only when the target file is absent, so an existing licence file is never
     * replaced here.
     */
    private void createJsonFileDataIfNeeded() {

        try {
            createDirectoryIfNeeded();

            File calvitiaDirectory = new File(getFilePath());
            if (!calvitiaDirectory.exists()) {
                writeFileFromAssetsToPrivateDirectory(mContext, "android_licence.key");
            }

        } catch (Resources.NotFoundException e) {
            Logger.wtf("Check file exception: " + e.getMessage() + ", toString: " + e.toString());
            ErrorHelper.getError(e);
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

    private void createDirectoryIfNeeded() {

        try {
            File calvitiaDirectory = new File(getDirectoryPath());
            if (!calvitiaDirectory.exists()) {
                calvitiaDirectory.mkdir();
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

    /**
     * Chooses the asset from the root listing: the exact fileName if present, otherwise the first
     * name ending in ".key". For assets ["x.key","y.key"] the path is "x.key", and path stays null
     * when nothing matches. The licence directory has to exist already, as
     * createJsonFileDataIfNeeded ensures, and every failure here is dropped without a log.
     */
    public static void writeFileFromAssetsToPrivateDirectory(Context context, String fileName) {

        if (context == null || context.getResources() == null || context.getApplicationInfo() == null) {
            return;
        }

        try {
            String[] files = context.getAssets().list("");
            List<String> fileNames = Arrays.stream(files)
                    .filter((e) -> e.equals(fileName) || e.endsWith(".key"))
                    .peek((j) -> {
                    })
                    .collect(Collectors.toList());
            String path = null;
            if (!fileNames.contains(fileName)) {
                if (fileNames.size() > 0) {
                    path = fileNames.get(0);
                }
            } else {
                path = fileName;
            }

            InputStream jsonStream = context.getResources().getAssets().open(path);
            File file = new File(getFilePath(context));

            FileWriter writer = new FileWriter(file.getAbsolutePath());
            writer.write(streamToString(jsonStream));

            jsonStream.close();

            writer.flush();
            writer.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads line by line and appends "\n" after each line, so line endings become "\n" and
     * nonempty output ends with one. An IOException stops reading and returns what was gathered so
     * far.
     */
    private static String streamToString(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
        }
        return sb.toString();
    }

    /**
     * Rejects an empty string and returns false. The cache is replaced from the Gson parse before
     * the file is touched, so it holds the new licence even when the write later fails. The file
     * content is the JSONObject re-serialization, and a string that is not a JSON object makes
     * this return false.
     */
    public boolean overrideJsonFileData(String license) {

        try {
            if (license.equals("")) {
                Logger.wtf("Cannot override Json file with empty string.");
                return false;
            }

            createDirectoryIfNeeded();
            Gson gson = new Gson();
            mClientLicenceFile = gson.fromJson(license, ClientLicenceFile.class);

            final String filePath = getFilePath();
            File jsonFile = new File(filePath);
            // A failed delete is only logged, and the writer below still runs.
            if (jsonFile.exists()) {
                boolean success = jsonFile.delete();
                if (!success) {
                    Logger.wtf("file delete failed.");
                }
            }

            FileWriter writer = new FileWriter(filePath);
            writer.write(new JSONObject(license).toString());

            writer.flush();
            writer.close();
        } catch (IOException | JSONException e) {
            return false;
        }

        return true;
    }

    /**
     * Makes sure the cache is loaded, falling back to a blank record when reading yields nothing.
     * It then writes the cached fields with Key replaced by newKey. The new key goes only into the
     * written JSON, and the cached object keeps its previous Key.
     */
    public void updateJsonFileData(String newKey) {

        try {
            if (newKey.equals("")) {
                Logger.wtf("new key get from the server is empty.");
                return;
            }

            if (mClientLicenceFile == null) {
                readJsonFileData();

                if (mClientLicenceFile == null) {
                    mClientLicenceFile = new ClientLicenceFile();
                }
            }

            // Same path as getFilePath(), built inline.
            File jsonFile = new File(mContext.getApplicationInfo().dataDir + "/" + DIR_NAME + "/" + FILE_NAME);
            final String filePath = jsonFile.getAbsolutePath();
            if (jsonFile.exists()) {
                boolean success = jsonFile.delete();
                if (!success) {
                    Logger.wtf("file delete failed.");
                }
            }

            FileWriter writer = new FileWriter(filePath);

            Gson gson = new Gson();
            JSONObject jso = null;

            // Gson serializes by field name, giving the Version, OS and Key entries so that
            // put("Key") overwrites an existing entry.
            jso = new JSONObject(gson.toJson(mClientLicenceFile));

            jso.put("Key", newKey);
            writer.write(jso.toString());

            writer.flush();
            writer.close();
        } catch (IOException | JSONException e) {
        }
    }

    /**
     * A file that is empty or whitespace-only yields a blank record. If the file is still missing
     * after seeding, the IOException goes to ErrorHelper and the cache is left unchanged.
     */
    public void readJsonFileData() {

        createJsonFileDataIfNeeded();

        File jsonFile = new File(getFilePath());
        try (InputStream jsonStream = new FileInputStream(jsonFile)) {
            String jsonString = streamToString(jsonStream);

            if (jsonString.trim().equals("")) {
                mClientLicenceFile = new ClientLicenceFile();
            } else {
                Gson gson = new Gson();
                mClientLicenceFile = gson.fromJson(jsonString, ClientLicenceFile.class);
            }
        } catch (IOException e) {
            ErrorHelper.getError(e);
        }
    }

    /**
     * Reads only while the cache is null and can still return null if that read failed.
     */
    public ClientLicenceFile getLicence() {

        if (this.mClientLicenceFile == null) {
            readJsonFileData();
        }

        return (this.mClientLicenceFile == null) ? null : this.mClientLicenceFile;
    }
}
