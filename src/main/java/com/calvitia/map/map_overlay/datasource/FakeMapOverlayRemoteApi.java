/*
 * Overrides the parent's network fetch with a read of a bundled raw JSON resource. Every
 * getMapOverlays call therefore returns the same overlay list, whatever property, building and
 * floor ids are passed.
 */
package com.calvitia.map.map_overlay.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.map.R;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class FakeMapOverlayRemoteApi extends MapOverlayRemoteApi {

    private final Context context;

    public FakeMapOverlayRemoteApi(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public List<MapOverlayResponseItem> getMapOverlays(int propertyId, int buildingId, int floorId) {
        InputStream is = context.getResources().openRawResource(R.raw.map_overlay_response_207);
        String jsonString = null;
        try {
            jsonString = StringsHelper.streamToString(is);
        } catch (
                IOException e) {
            // The parent declares throws Exception but this override declares none, so a read
            // failure reaches the caller as an unchecked RuntimeException rather than as an empty
            // list.
            throw new RuntimeException(e);
        }

        Type listType = new TypeToken<List<MapOverlayResponseItem>>() {
        }.getType();

        // The TypeToken keeps the full generic list type, so Gson decodes each array element as a
        // MapOverlayResponseItem.
        return new Gson().fromJson(jsonString, listType);
    }


}
