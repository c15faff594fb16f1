/*
 * Holds a font reference as an index, a single font, or an ordered list whose first entry is the
 * main font. getIndex returns -1 whenever a font is set, and getFonts returns a copy of the list,
 * a one-element array or an empty one.
 */
package se.zenmelia.phantom.common;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CFont {
  private int index;
  
  private Font font;
  
  private ArrayList<Font> fontList;
  
  public CFont() {}
  
  public CFont(int index) {
    this.index = index;
  }
  
  public CFont(Font font) {
    this.font = font;
  }
  
  /**
   * A call with one Font picks CFont(Font) over this varargs form, so fontList stays null; an
   * empty list leaves font null and getIndex gives 0.
   */
  public CFont(Font... fontList) {
    if (fontList.length > 0) {
      font = fontList[0];
      this.fontList = new ArrayList<>(Arrays.asList(fontList));
    } 
  }
  
  public CFont(List<Font> fontList) {
    if (fontList.size() > 0) {
      font = fontList.get(0);
      this.fontList = new ArrayList<>(fontList);
    } 
  }
  
  public int getIndex() {
    return (font != null) ? -1 : index;
  }
  
  public Font getFont() {
    return font;
  }
  
  public Font[] getFonts() {
    if (fontList != null)
      return fontList.toArray(new Font[fontList.size()]); 
    return (font != null) ? new Font[] { font } : new Font[0];
  }
}
