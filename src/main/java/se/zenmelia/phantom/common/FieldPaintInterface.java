/*
 * Declares what a painter must offer to list the fields and popups of a host screen, probe a
 * position and take size and activity settings. Field equality uses position and length alone, so
 * fields differing only in type, justification or screenWidth count as equal. Fields, being a
 * Vector, relies on that in contains and indexOf.
 */
package se.zenmelia.phantom.common;

import java.awt.Component;
import java.util.Vector;

public interface FieldPaintInterface
  extends PaintInterface
{
  Fields getFields(boolean refresh);
  
  Object getHostScreen();
  
  void repaintWindow();
  
  void showPopup(int index);
  
  void selectPopup(int index);
  
  void setFieldsActive(boolean active);
  
  boolean getFieldsActive();
  
  void setPopupsActive(boolean active);
  
  void setPopupConstrained(boolean constrained);
  
  void setComponent(Component component);
  
  void setDimensions(int x, int y, int width, int height);
  
  Field probe(int position);
  
  public static class Field
  {
    public int position;
    public int length;
    public int type;
    public int justification;
    public int screenWidth;
    
    public Field(int position, int length, int type, int justification, int screenWidth) {
      this.position = position;
      this.length = length;
      this.type = type;
      this.justification = justification;
      this.screenWidth = screenWidth;
    }
    
    public boolean equals(Object obj) {
      if (obj instanceof Field)
        return (position == ((Field)obj).position && length == ((Field)obj).length); 
      return false;
    }
  }
  
  public static class Fields
    extends Vector<Field> {}
}
