package se.zenmelia.phantom.client;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JTextField;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

/**
 * The key handler of a text field, by its edit field type (EFT_*).
 */
class bQ
  implements KeyListener
{
  private final JTextField field;
  private int type;
  private boolean readOnly;
  
  bQ(JTextField field, Transaction itran, int attributes) {
    this.field = field;
    a(itran);
  }
  
  void a(Transaction itran) {
    type = itran.readByte();
  }
  
  void a() {
    readOnly = true;
  }
  
  private boolean isAmount() {
    return (type & NetPhantomConstants.EFT_AMOUNT) != 0;
  }
  
  /**
   * The completed value: an amount written plainly, other types as they are.
   * Throws NumberFormatException for an amount that is not a number.
   */
  String a(String value) {
    return isAmount() ? new BigDecimal(value.trim().replace(',', '.')).toPlainString() : value;
  }
  
  public void keyTyped(KeyEvent event) {
    char typed = event.getKeyChar();
    if (readOnly || (isAmount() && !Character.isISOControl(typed) && "0123456789+-.,".indexOf(typed) < 0))
      event.consume(); 
  }
  
  /**
   * On Tab a value that cannot be completed is reported and the key consumed, so the field keeps the focus.
   */
  public void keyPressed(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.VK_TAB)
      try {
        a(field.getText());
      } catch (Exception e) {
        a(e, field);
        event.consume();
      }  
  }
  
  public void keyReleased(KeyEvent event) {}
  
  static void a(Exception e, JComponent component) {
    Toolkit.getDefaultToolkit().beep();
    component.setToolTipText(e.getMessage());
  }
}
