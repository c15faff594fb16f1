/*
 * Tells whether the current Swing look and feel has the ID Windows or Nimbus.
 */
package se.zenmelia.phantom.client;

import javax.swing.UIManager;

class Plaf {
  static boolean isWindowsXPLF() {
    return "Windows".equals(UIManager.getLookAndFeel().getID());
  }
  
  static boolean isNimbusLF() {
    return "Nimbus".equals(UIManager.getLookAndFeel().getID());
  }
}
