/*
 * Base of each panel field. create reads the placement and event mask from the server's create
 * transaction, and a(Component) then adds the Swing component to the parent with the subclass's
 * standard colours. Document edits go to onDataChanged, which is empty here. userEvent sets
 * userChanged and, in light mode, also sends the user-change event at once through AEvent. The
 * subclass supplies the text, the change appended to each outgoing event and the handling of
 * server commands.
 */
package se.zenmelia.phantom.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

/**
 * A field of a panel. Reads its placement and event mask; the subclass reads the rest.
 */
abstract class PControl
  implements DocumentListener, UserEventListener
{
  PPanel panel;
  PRect bounds;
  boolean creating;
  Component component;
  private int index;
  private Container parent;
  private int eventMask;
  private boolean markingAllowed = true;
  private boolean userChanged;
  private boolean userChangeLightEvent;
  
  void create(PPanel panel, int index, Container parent, Transaction itran, int creatAttributes) {
    this.panel = panel;
    this.index = index;
    this.parent = parent;
    // Wire order is x, y, width, height as signed 32-bit ints, then the mask as an unsigned 16-bit
    // value; whatever follows in the transaction is left for the subclass, so this order must
    // match the server's.
    bounds = new PRect(itran.readSigned(), itran.readSigned(), itran.readSigned(), itran.readSigned());
    eventMask = itran.readUnsigned();
  }
  
  void update(Transaction mtran) {
    setText(mtran.readString());
  }
  
  abstract void setText(String itext);
  
  abstract void appendChange(Transaction otran, AEvent event);
  
  abstract void handleCommand(int command);
  
  public abstract Color getStandardForeground();
  
  public abstract Color getStandardBackground();
  
  /**
   * Whether the event mask has the OBJEVENT flag.
   */
  boolean a(int flag) {
    return (eventMask & flag) != 0;
  }
  
  /**
   * Needs create first, since parent is set there; the colours come from the subclass's getters.
   */
  void a(Component icomponent) {
    component = icomponent;
    parent.add(component);
    component.setForeground(getStandardForeground());
    component.setBackground(getStandardBackground());
  }
  
  boolean isEnabled() {
    return component.isEnabled();
  }
  
  SessionManager getSessionManager() {
    return panel.getSessionManager();
  }
  
  int getIndex() {
    return index;
  }
  
  void setMarkingAllowed(boolean allowed) {
    markingAllowed = allowed;
  }
  
  boolean isUserChanged() {
    return userChanged;
  }
  
  void setUserChanged(boolean changed) {
    userChanged = changed;
  }
  
  /**
   * In light mode the user-change event goes out with each change, not only when the field is left.
   */
  void setUserChangeLightEvent(boolean light) {
    userChangeLightEvent = light;
  }
  
  public void userEvent() {
    userChanged = true;
    // Without light mode only the flag is set here.
    if (userChangeLightEvent)
      AEvent.sendControlEvent(this, NetPhantomConstants.OBJEVENT_USERCHANGE, NetPhantomConstants.EVENT_USERCHANGE); 
  }
  
  void onDataChanged() {}
  
  public void insertUpdate(DocumentEvent e) {
    onDataChanged();
  }
  
  public void removeUpdate(DocumentEvent e) {
    onDataChanged();
  }
  
  public void changedUpdate(DocumentEvent e) {
    onDataChanged();
  }
  
  void adjustForNimbus() {
    // Grows the rectangle by 2 on each side: 10, 20, 100, 24 becomes 8, 18, 104, 28.
    bounds.x -= 2;
    bounds.y -= 2;
    bounds.cx += 4;
    bounds.cy += 4;
  }
  
  /**
   * True when the control keeps the focus: its own key handling consumed the key.
   */
  boolean a(KeyEvent devent, PControl nextControl) {
    return devent.isConsumed();
  }
  
  void a(int command, JTextField field) {
    // Selecting all first makes copy take the whole text and paste replace it; any other command
    // only leaves the text selected.
    field.selectAll();
    if (command == NetPhantomConstants.CLIPBOARD_GET) {
      field.copy();
    } else if (command == NetPhantomConstants.CLIPBOARD_SET) {
      field.paste();
    } 
  }
}
