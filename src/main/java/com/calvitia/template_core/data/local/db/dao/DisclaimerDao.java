package com.calvitia.template_core.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calvitia.template_core.data.local.db.entities.DisclaimerResponse;

import java.util.List;

/**
 * Disclaimer acceptance per property.
 */
@Dao
public interface DisclaimerDao {

    @Query("SELECT * FROM disclaimer_response")
    List<DisclaimerResponse> getAllDisclaimers();

    /**
     * Returns null when no row matches; a null propertyId compares as NULL in SQL and matches
     * nothing.
     */
    @Query("SELECT * FROM disclaimer_response WHERE propertyId = :propertyId")
    DisclaimerResponse getDisclaimerByPropertyId(Integer propertyId);

    /**
     * Keeps the stored row when the property already has one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertDisclaimer(DisclaimerResponse disclaimer);

    /**
     * Replaces a conflicting stored row as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void upsert(DisclaimerResponse disclaimer);
}
