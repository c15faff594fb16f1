package se.zenmelia.phantom.client;

import java.awt.FontMetrics;
import java.awt.Toolkit;

class FontManager {
  private static final FontManager instance = new FontManager();
  
  static FontManager getInstance() {
    return instance;
  }
  
  int getFontHeight(FontMetrics metrics) {
    return metrics.getHeight();
  }
  
  /**
   * The screen resolution against the 96 dpi that sizes are given for.
   */
  double getImageScale() {
    return Toolkit.getDefaultToolkit().getScreenResolution() / 96.0;
  }
}
