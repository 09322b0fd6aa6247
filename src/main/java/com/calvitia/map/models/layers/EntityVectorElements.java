/*
 * Groups the map vector elements that draw one entity, together with a selection flag. There are
 * eight slots: a 3D polygon, a polygon, a line, a point, a text and three markers. Callers fill
 * slots through the setters, or merge in another group with appendNoOverwrite, and then show or
 * hide every present element at once with setVisible.
 */
package com.calvitia.map.models.layers;

import com.carto.vectorelements.Line;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.Point;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.Polygon3D;
import com.carto.vectorelements.Text;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;

public class EntityVectorElements {
  /**
   * Set only by the constructor and with no setter, so it stays fixed for the object's life, even
   * after clear.
   */
  private int entityId = -1;
  private boolean selected = false;

  /**
   * Any slot below may be null, and every method here checks a slot for null before calling into
   * it.
   */
  private Polygon3D polygon3D = null;
  private Polygon polygon = null;
  private Line line = null;
  private Point point = null;
  private Text text = null;
  private Marker defaultMarker = null;
  private Marker lightMarker = null;
  private Marker darkMarker = null;

  public EntityVectorElements(int entityId){
    this.entityId = entityId;
  }

  public int getEntityId() {
    return entityId;
  }

  public Polygon3D getPolygon3D() {
    return polygon3D;
  }

  public void setPolygon3D(Polygon3D polygon3D){
    this.polygon3D = polygon3D;
  }

  public Polygon getPolygon() {
    return polygon;
  }

  public void setPolygon(Polygon polygon){
    this.polygon = polygon;
  }

  public Line getLine() { return line; }

  public void setLine(Line line){
    this.line = line;
  }

  public Text getText() {
    return text;
  }

  public void setText(Text text) {
    this.text = text;
  }

  public Point getPoint() {
    return point;
  }

  public void setPoint(Point point) {
    this.point = point;
  }

  public Marker getDefaultMarker() {
    return defaultMarker;
  }

  public void setDefaultMarker(Marker defaultMarker) {
    this.defaultMarker = defaultMarker;
  }

  public Marker getLightMarker() {
    return lightMarker;
  }

  public void setLightMarker(Marker lightMarker) {
    this.lightMarker = lightMarker;
  }

  public Marker getDarkMarker() {
    return darkMarker;
  }

  public void setDarkMarker(Marker darkMarker) {
    this.darkMarker = darkMarker;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Counts the non-null slots, giving a value from 0 to 8. For example, a group holding only a
   * polygon and a text returns 2.
   */
  public int getNumElements(){
    int num = 0;
    if (this.polygon3D != null) num++;
    if (this.polygon != null) num++;
    if (this.line != null) num++;
    if (this.point != null) num++;
    if (this.text != null) num++;
    if (this.defaultMarker != null) num++;
    if (this.lightMarker != null) num++;
    if (this.darkMarker != null) num++;
    return num;
  }

  /**
   * Fills each slot of this group that is still null with the matching element from evs, so
   * existing elements always win. For example, if this holds a polygon and evs holds another
   * polygon plus a text, this keeps its own polygon and gains the text. The selected flag and the
   * entity id are not touched, and a null evs throws NullPointerException.
   */
  public void appendNoOverwrite(EntityVectorElements evs){
    if (evs.polygon3D != null && this.polygon3D == null){
      this.polygon3D = evs.polygon3D;
    }
    if (evs.polygon != null && this.polygon == null){
      this.polygon = evs.polygon;
    }
    if (evs.line != null && this.line == null){
      this.line = evs.line;
    }
    if (evs.point != null && this.point == null){
      this.point = evs.point;
    }
    if (evs.text != null && this.text == null){
      this.text = evs.text;
    }
    if (evs.defaultMarker != null && this.defaultMarker == null){
      this.defaultMarker = evs.defaultMarker;
    }
    if (evs.lightMarker != null && this.lightMarker == null){
      this.lightMarker = evs.lightMarker;
    }
    if (evs.darkMarker != null && this.darkMarker == null){
      this.darkMarker = evs.darkMarker;
    }
  }

  /**
   * The 3D polygon also needs the global perspective to be MAP_3D. That perspective is read at
   * call time, so a later perspective change shows up only when this is called again.
   */
  public void setVisible(boolean visible){
    // 3D polygons are only shown in map perspective 30
    if (this.polygon3D != null) this.polygon3D.setVisible(visible && MapParams.mapPerspective == MapPerspective.MAP_3D);
    if (this.polygon != null) this.polygon.setVisible(visible);
    if (this.line != null) this.line.setVisible(visible);
    if (this.point != null) this.point.setVisible(visible);
    if (this.text != null) this.text.setVisible(visible);
    if (this.defaultMarker != null) this.defaultMarker.setVisible(visible);
    if (this.lightMarker != null) this.lightMarker.setVisible(visible);
    if (this.darkMarker != null) this.darkMarker.setVisible(visible);
  }

  /**
   * Only drops the element references and resets selection; the entity id is kept.
   */
  public void clear(){
    this.selected = false;
    this.polygon3D = null;
    this.polygon = null;
    this.line = null;
    this.point = null;
    this.text = null;
    this.defaultMarker = null;
    this.lightMarker = null;
    this.darkMarker = null;
  }
}
