/*
 * Builds a spin field from a server transaction and reports edits back. create reads the text, an
 * attribute word, a flag byte and the maximum length, then either a min/max/step range or an item
 * list. It then wires the spin button, key handler and listeners and sizes the bounds, and update
 * rereads the item list in the same layout. The creating flag stops document events raised by
 * create and update from setting changePending. appendChange writes the item index or the free
 * text only when the value moved or a change is pending.
 */
package se.zenmelia.phantom.client;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.UIManager;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

class SpinControl extends PControl
  implements FocusListener, FieldCheck
{
  private PJSpinButton spinButton;
  /**
   * Value last known to match the server; appendChange compares the button's current text with it
   * and replaces it once a change is written.
   */
  private String text;
  /**
   * Forces the next appendChange to send even when the text equals text, as after a user change
   * reported on focus loss.
   */
  private boolean changePending;
  private int maxLength;
  private int rangeMin;
  private int rangeMax;
  private int rangeStep;
  private int attributes;
  private bQ keyHandler;
  /**
   * True when flag bit 4 is set; decides whether create and update read a range or an item list.
   */
  private boolean rangeMode;
  
  /**
   * The reads below must follow the transaction's field order exactly, since each read advances
   * the stream.
   */
  void create(PPanel panel, int index, Container parent, Transaction itran, int creatAttributes) {
    super.create(panel, index, parent, itran, creatAttributes);
    setMarkingAllowed(false);
    // Set before any value goes into the field, so onDataChanged does not mark a pending change
    // while the control is filled.
    creating = true;
    text = itran.readString();
    attributes = itran.readUnsigned();
    int spinAttributes = itran.readByte();
    // Bit 0x20 clear gives the field a border, which adds the extra height and offset applied
    // further down.
    boolean border = (spinAttributes & 0x20) == 0;
    rangeMode = (spinAttributes & 4) == 4;
    maxLength = itran.readSigned();
    String[] itemList = null;
    if (rangeMode) {
      rangeMin = itran.readSigned();
      rangeMax = itran.readSigned();
      rangeStep = itran.readSigned();
    } else {
      itemList = panel.getSessionManager().a(itran, null);
      // Read and dropped so the stream stays aligned, matching update, which also skips this
      // value.
      itran.readSigned();
    } 
    spinButton = new PJSpinButton(this, attributes, text, maxLength, panel, border, 1.0);
    keyHandler = new bQ(spinButton.getTextField(), itran, attributes);
    if (rangeMode) {
      spinButton.a(rangeMin, rangeMax, rangeStep);
    } else {
      spinButton.a(itemList);
    } 
    spinButton.a(attributes);
    // Bit 1 set aligns the text right, otherwise left.
    spinButton.setHorizontalAlignment(((spinAttributes & 0x1) == 1) ? 
        JTextField.RIGHT : 
        JTextField.LEFT);
    if ((spinAttributes & 0x2) == 2) {
      keyHandler.a();
      spinButton.getTextField().a(true);
    } 
    spinButton.a(rangeMode);
    // Bit 0x40 makes the arrows wrap at the ends.
    spinButton.b((spinAttributes & 0x40) == 0x40);
    spinButton.a((FocusListener) this);
    if (a(NetPhantomConstants.OBJEVENT_USERCHANGE))
      spinButton.a((UserEventListener) this); 
    JTextField spinField = spinButton.getTextField();
    // Only a non-null text field gets this control as document listener, which is how edits reach
    // onDataChanged.
    if (spinField != null)
      spinField.getDocument().addDocumentListener(this); 
    if ((spinAttributes & 0x10) == 0x10)
      setUserChangeLightEvent(true); 
    a(spinButton);
    spinButton.addKeyListener(keyHandler);
    if (!panel.b_2()) {
      // Height is the font height scaled by the session percentage c, multiplying before the
      // integer division; for example 16 * 125 / 100 = 20, then a border at image scale 1.0 adds 6
      // for 26, or 25 under the Windows XP look.
      int fixedHeight = FontManager.getInstance()
        .getFontHeight(spinButton.getFontMetrics(spinButton.getFont())) * 
        getSessionManager().c / 100;
      if (border) {
        fixedHeight += (int)(6.0 * FontManager.getInstance().getImageScale()); 
        if (Plaf.isWindowsXPLF())
          fixedHeight--; 
      }
      if (bounds.cy != fixedHeight) {
        // With cy 22 and fixedHeight 26, heightDiff is 4, so y drops by 4 (6 with a border outside
        // Nimbus) and cy becomes 26.
        int heightDiff = fixedHeight - bounds.cy;
        // Moves y up by the height change so the bottom edge stays put, plus 2 more when
        // the field has a border and the Nimbus look is not used.
        bounds.y -= heightDiff + ((border && !Plaf.isNimbusLF()) ? 2 : 0);
        bounds.cy += heightDiff;
      } 
    } 
    // Under Nimbus a negative maxLength skips adjustForNimbus and instead widens by 2 keeping the
    // right edge fixed, and grows by 4 so the field reaches 2 above and 2 below its old box.
    if (Plaf.isNimbusLF())
      if (maxLength >= 0) {
        adjustForNimbus();
      } else {
        bounds.x -= 2;
        bounds.y -= 2;
        bounds.cx += 2;
        bounds.cy += 4;
      }  
    creating = false;
    // Cleared last so nothing marked during creation is sent as a user edit.
    changePending = false;
  }
  
  /**
   * Must mirror the list-mode layout of create; a null item list leaves the current items in
   * place, and in range mode no list is read.
   */
  void update(Transaction mtran) {
    super.update(mtran);
    creating = true;
    if (!rangeMode) {
      String[] itemList = panel.getSessionManager().a(mtran, null);
      // the value following the item list is not used here
      mtran.readSigned();
      if (itemList != null)
        spinButton.a(itemList); 
    } 
    keyHandler.a(mtran);
    changePending = false;
    creating = false;
  }
  
  void setText(String itext) {
    text = itext;
    spinButton.a(text);
  }
  
  void appendChange(Transaction otran, AEvent event) {
    String newText = spinButton.a_3();
    // Wire form: the control index, then a boolean that is true when no item index exists,
    // followed by the free text as a string or the item index as a short.
    if (!newText.equals(text) || changePending) {
      int newIdx = spinButton.a();
      otran.appendShort(getIndex());
      otran.appendBoolean(newIdx < 0);
      if (newIdx < 0) {
        otran.appendString(newText);
      } else {
        otran.appendShort(newIdx);
      } 
      text = newText;
      changePending = false;
    } 
  }
  
  void onDataChanged() {
    if (!creating)
      changePending = true; 
    super.onDataChanged();
  }
  
  /**
   * The user-changed state is read before the button and the key handler's value check run; a
   * value the handler rewrites is put back with setText, and a failure is handed to bQ.a. A user
   * change marks the control pending, and its event goes out before the defocus event.
   */
  public void focusLost(FocusEvent event) {
    boolean userChanged = isUserChanged();
    spinButton.focusLost(event);
    try {
      String value = spinButton.a_3();
      String compValue = keyHandler.a(value);
      if (!value.equals(compValue))
        setText(compValue); 
    } catch (Exception e) {
      bQ.a(e, spinButton);
    } 
    if (userChanged) {
      changePending = true;
      AEvent.sendControlEvent(this, NetPhantomConstants.OBJEVENT_USERCHANGE, NetPhantomConstants.EVENT_USERCHANGE);
    } 
    setUserChanged(false);
    AEvent.sendControlEvent(this, NetPhantomConstants.OBJEVENT_DEFOCUS, NetPhantomConstants.EVENT_DEFOCUS);
  }
  
  /**
   * The focus event is sent before the button handles focus, and the user-changed state starts
   * clear for the new visit.
   */
  public void focusGained(FocusEvent event) {
    AEvent.sendControlEvent(this, NetPhantomConstants.OBJEVENT_FOCUS, NetPhantomConstants.EVENT_FOCUS);
    spinButton.focusGained(event);
    setUserChanged(false);
  }
  
  /**
   * Leaving is allowed only when a(devent, nextControl) returns false.
   */
  public boolean isDeFocusAllowed(KeyEvent devent, PControl nextControl) {
    return !a(devent, nextControl);
  }
  
  public Color getStandardForeground() {
    return isEnabled() ? 
      UIManager.getColor("TextField.foreground") : 
      UIManager.getColor("TextField.disabledForeground");
  }
  
  public Color getStandardBackground() {
    return isEnabled() ? 
      UIManager.getColor("TextField.background") : 
      UIManager.getColor("TextField.disabledBackground");
  }
  
  void handleCommand(int command) {
    a(command, spinButton.getTextField());
  }
  
  /**
   * The region is ignored; the whole current text is returned.
   */
  public String getText(Rectangle region) {
    return spinButton.a_3();
  }
}
