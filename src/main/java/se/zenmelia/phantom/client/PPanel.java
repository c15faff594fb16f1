/*
 * Builds the window from a create-panel transaction: title, flags, content size, control count,
 * then each control's fields in turn. Each control sits at its own bounds under a null layout and
 * gets a Tab listener that moves the focus through the list by index, asking a FieldCheck control
 * first. Closing the window closes the session.
 */
package se.zenmelia.phantom.client;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

/**
 * The window of a panel that the server sends, with its controls in index order.
 */
class PPanel extends JFrame {
  private final SessionManager sessionManager;
  private final int flags;
  final List<PControl> controls = new ArrayList<>();
  
  PPanel(SessionManager sessionManager, Transaction itran) {
    super(itran.readString());
    this.sessionManager = sessionManager;
    flags = itran.readUnsigned();
    getContentPane().setPreferredSize(new Dimension(itran.readSigned(), itran.readSigned()));
    getContentPane().setLayout(null);
    // Tab and Shift+Tab reach the controls' key listeners, which move the focus themselves.
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.emptySet());
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.emptySet());
    // List position equals the index given to create, which tab relies on.
    for (int index = 0, count = itran.readUnsigned(); index < count; index++) {
      SpinControl control = new SpinControl();
      control.create(this, index, getContentPane(), itran, flags);
      // Taken after create, so the rectangle includes any change made while creating.
      control.component.setBounds(control.bounds.x, control.bounds.y, control.bounds.cx, control.bounds.cy);
      control.component.addKeyListener(new KeyAdapter() {
          public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_TAB)
              tab(event, control); 
          }
        });
      controls.add(control);
    } 
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          // Closing the socket ends the session's read loop.
          sessionManager.close();
        }
      });
    pack();
    setVisible(true);
  }
  
  private void tab(KeyEvent event, PControl control) {
    int size = controls.size();
    // Adding size minus 1 instead of subtracting 1 keeps the sum non-negative: with two controls,
    // Shift+Tab from 0 gives (0 + 1) % 2 = 1 and Tab from 1 gives 0.
    PControl next = controls.get((control.getIndex() + (event.isShiftDown() ? size - 1 : 1)) % size);
    // When a FieldCheck control refuses, the focus stays where it is.
    if (!(control instanceof FieldCheck) || ((FieldCheck) control).isDeFocusAllowed(event, next))
      next.component.requestFocusInWindow(); 
  }
  
  SessionManager getSessionManager() {
    return sessionManager;
  }
  
  /**
   * Whether each control keeps the height that the server gives it.
   */
  boolean b_2() {
    return (flags & NetPhantomConstants.PANELCREATE_INDIVIDUALSIZE) != 0;
  }
}
