/*
 * Models a user-created tag: a titled point in Mercator coordinates on a property, building and
 * floor. It also carries an icon id and size and a start-point flag that live only in memory.
 * Through ISearchable, every tag reports the same category UID and empty keyword, tag-set and
 * icon-URL values, plus one location built from its own coordinates. Fields marked @Expose are the
 * ones Gson writes when it is set to honour that annotation. equals and hashCode cover every field
 * except the icon id and icon size.
 */
package com.calvitia.ui.data.local.db.repositories.tags;

import com.google.gson.annotations.Expose;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

/**
 * This class represents a tag created by user.
 */
public class Tag implements ISearchable {

    /**
     * getCategoryUid returns this for every tag, so search results place all tags under one
     * category.
     */
    public static final String TAG_CATEGORY_UID = "Tag";
    /**
     * These match the TagsDbHelper constants, but the constructors accept any string, so nothing
     * limits tagType to these values.
     */
    public static final String TAG_TYPE_DEFAULT = "default";
    public static final String TAG_TYPE_1 = "type1";
    public static final String TAG_TYPE_2 = "type2";
    public static final String TAG_TYPE_3 = "type3";
    public static final String TAG_TYPE_4 = "type4";

    @Expose
    public int id;                  // ID of the tag
    @Expose
    private long lastUpdatedTimeStamp; // Timestamp when tag is created
    @Expose
    private String title;           // Label for tag

    /**
     * Stays -1 until setTagIconId is called; TagsDbHelper.cursorToTag fills it from the ICON
     * column.
     */
    private int tagIconId = -1;     // The resource id of the icon to be used on the map.
    private float tagIconSize = -1f;

    @Expose
    private int propertyId;         // the property ID where it is created
    @Expose
    private int buildingId;         // the building ID where it is created
    @Expose
    private int floorId;            // the floor ID where it is created
    @Expose
    private double x;               // x position in mercator system
    @Expose
    private double y;               // y position in mercator system
    @Expose
    private double z;               // z position in mercator system
    @Expose
    private String tagType;

    /**
     * insertTag stores no column for this flag, so a tag read back from the database always starts
     * with false.
     */
    private boolean setAsStartPoint = false;    // keep track if tag has been set as start point.
    /**
     * Search fills this through setMatchWord, and equals compares it with Objects.equals, so null
     * is tolerated.
     */
    private String matchWord = "";
    private String categoryName = "";

    /**
     * id and lastUpdatedTimeStamp stay 0 until their setters run; cursorToTag sets both after
     * reading a row.
     */
    public Tag(String tagType, String title, int propertyId, int buildingId, int floorId, double x, double y, double z) {
        this.title = title;
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.tagType = tagType;

        this.matchWord = "";
    }

    /**
     * Reads the six coordinate values from the zone once, so later changes to that zone do not
     * reach this tag. A null zone throws here.
     */
    public Tag(String tagType, String title, MercatorZone mercatorLocation) {
        this.title = title;
        this.propertyId = mercatorLocation.getPropertyId();
        this.buildingId = mercatorLocation.getBuildingId();
        this.floorId = mercatorLocation.getFloorId();
        this.x = mercatorLocation.getX();
        this.y = mercatorLocation.getY();
        this.z = mercatorLocation.getZ();
        this.tagType = tagType;

        this.matchWord = "";
    }

    public void setLastUpdatedTimeStamp(long lastUpdatedTimeStamp) {
        this.lastUpdatedTimeStamp = lastUpdatedTimeStamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTagIconId(int tagIconId) {
        this.tagIconId = tagIconId;
    }

    public void setTagIconSize(float size) {
        tagIconSize = size;
    }

    public float getTagIconSize() {
        return tagIconSize;
    }

    public int getTagIcon() {
        return tagIconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLastUpdatedTimeStamp() {
        return lastUpdatedTimeStamp;
    }

    @Override
    public int getPropertyId() {
        return propertyId;
    }

    @Override
    public int getBuildingId() {
        return buildingId;
    }

    @Override
    public int getFloorId() {
        return floorId;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Builds a new zone on each call from the primitive fields, so changing the returned zone
     * leaves this tag as it was.
     */
    public MercatorZone toMercatorZone() {
        return new MercatorZone(propertyId, buildingId, floorId, x, y, z);
    }

    @Override
    public String getAggregateKeywords() {
        return "";
    }

    @Override
    public String getCategoryUid() {
        return TAG_CATEGORY_UID;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public Set<String> getCategoryTags() {
        return new HashSet<>();
    }

    @Override
    public Set<String> getCategoryTagUIDs() {
        return new HashSet<>();
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public void getLocations(CoreApi coreApi, Consumer<List<MercatorZone>> successConsumer) {
        MercatorZoneVector locations = new MercatorZoneVector();
        locations.add(toMercatorZone());

        successConsumer.accept(locations);
    }

    @Override
    public MercatorZoneVector getLocations() {
        MercatorZoneVector locations = new MercatorZoneVector();
        locations.add(toMercatorZone());

        return locations;
    }

    @Override
    public Set<EntityZone> getEntityZones() {
        Set<EntityZone> entityZones = new HashSet<>();

        // Only property, building and floor describe the tag's zone; the fourth argument is passed
        // as -1.
        EntityZone entityZone = new EntityZone(propertyId, buildingId, floorId, -1);
        entityZones.add(entityZone);

        return entityZones;
    }

    @Override
    public void setMatchWord(String matchWord) {
        this.matchWord = matchWord;
    }

    @Override
    public String getMatchWord() {
        return matchWord;
    }

    public String getTagType() {
        return tagType;
    }

    public boolean isSetAsStartPoint() {
        return setAsStartPoint;
    }

    public void setSetAsStartPoint(boolean setAsStartPoint) {
        this.setAsStartPoint = setAsStartPoint;
    }

    @Override
    public String toString() {
        // The stored lastUpdatedTimeStamp is printed under the label creationTimeStamp.
        return "Tag{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", tagIconId='" + tagIconId + '\'' +
                ", creationTimeStamp=" + lastUpdatedTimeStamp +
                ", propertyId=" + propertyId +
                ", buildingId=" + buildingId +
                ", floorId=" + floorId +
                ", x=" + x +
                ", y=" + y +
                ", z=" + z +
                ", tagType='" + tagType + '\'' +
                ", setAsStartPoint=" + setAsStartPoint +
                ", matchWord='" + matchWord + '\'' +
                ", categoryName='" + categoryName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }

        Tag other = (Tag) obj;
        // title and tagType must be non-null on this tag because they are dereferenced, while
        // matchWord and categoryName may be null. Double.compare treats two NaN values as equal
        // but 0.0 and -0.0 as different.
        return (this.id == other.id &&
                this.lastUpdatedTimeStamp == other.lastUpdatedTimeStamp &&
                this.propertyId == other.propertyId &&
                this.buildingId == other.buildingId &&
                this.floorId == other.floorId &&
                Double.compare(this.x, other.x) == 0 &&
                Double.compare(this.y, other.y) == 0 &&
                Double.compare(this.z, other.z) == 0 &&
                this.setAsStartPoint == other.setAsStartPoint &&
                this.title.equals(other.title) &&
                this.tagType.equals(other.tagType) &&
                Objects.equals(this.matchWord, other.matchWord) &&
                Objects.equals(this.categoryName, other.categoryName));
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal tags get equal hashes.
        return Objects.hash(id, title, lastUpdatedTimeStamp, propertyId, buildingId, floorId, x, y, z, tagType, setAsStartPoint, matchWord, categoryName);
    }
}
