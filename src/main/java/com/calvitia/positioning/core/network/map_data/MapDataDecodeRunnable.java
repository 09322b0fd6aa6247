package com.calvitia.positioning.core.network.map_data;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.database.PropertyDataTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stores downloaded map data bytes in the property or building data table,
 * depending on the map data type of the task.
 */
public class MapDataDecodeRunnable implements Runnable {
    // Indicates the state of this task
    @Retention(RetentionPolicy.SOURCE)
    public @interface DecodeStateTypeDef {
    }

    // An object that implements TaskRunnableDecodeMethods
    private final TaskRunnableDecodeMethods decodeMethods;

    /**
     * The methods object owns the byte buffer, the ids and the state callbacks for this task.
     */
    public MapDataDecodeRunnable(TaskRunnableDecodeMethods methods) {
        this.decodeMethods = methods;
    }

    /**
     * This method is invoked when the thread that contains this Runnable is started.
     */
    @Override
    public void run() {
        // Sets the current Thread object for this Runnable as the current Runnable Thread.
        decodeMethods.setDecodeThread(Thread.currentThread());
        // The bytes are read before the state is reported, so they are taken even when the task is
        // interrupted right after.
        byte[] mapTileBytesArray = decodeMethods.getByteBuffer();
        try {
            // State 0: decoding started, 1: succeeded, -1: failed
            decodeMethods.handleDecodeState(0);
            // Checks and clears the interrupt flag; an interrupted task returns without reporting
            // success or failure.
            if (Thread.interrupted()) {
                return;
            }
            // A type that is neither property nor building stores nothing but is still reported as
            // succeeded.
            boolean isProperty = decodeMethods.getMapDataType() == Common.MapDataType.PROPERTY.swigValue();
            boolean isBuilding = decodeMethods.getMapDataType() == Common.MapDataType.BUILDING.swigValue();
            if(isProperty) {
                PropertyDataTable.getInstance().insertOrUpdate(
                        decodeMethods.getItemDataType(),
                        decodeMethods.getMapDataId(),
                        decodeMethods.getItemDataVersion(),
                        mapTileBytesArray);
            } else if(isBuilding) {
                BuildingDataTable.getInstance().insertOrUpdate(
                        decodeMethods.getItemDataType(),
                        decodeMethods.getMapDataId(),
                        decodeMethods.getItemDataVersion(),
                        mapTileBytesArray
                );
            }
            // Reported only when storage did not throw.
            decodeMethods.handleDecodeState(1);
        } catch (Exception e) {
            // Any storage exception becomes the failed state and is not rethrown.
            decodeMethods.handleDecodeState(-1);
            return;
        } finally {
            // Clears any interrupt flag before the pooled thread is reused by the next task.
            Thread.interrupted();
        }
    }
}
