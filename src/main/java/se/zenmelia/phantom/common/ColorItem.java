/*
 * Holds a color as either an index or a Color; each set clears the other, and getIndex gives -1
 * while a Color is held.
 */
package se.zenmelia.phantom.common;

import java.awt.Color;

public class ColorItem
  implements Cloneable
{
  private int index;
  private Color color;
  
  public void set(int index) {
    this.index = index;
    color = null;
  }
  
  public void set(Color color) {
    this.color = color;
    index = 0;
  }
  
  public int getIndex() {
    return (color != null) ? -1 : index;
  }
  
  public Color getColor() {
    return color;
  }
  
  public ColorItem clone() {
    try {
      return (ColorItem)super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    } 
  }
}
