/*
 * Combines a text field with two arrow buttons that call step with +1 and -1. The owner sets
 * range, items, mode, wrapping and the listener through the a and b setters. Text set by the
 * program passes through a(String), whose programSet flag keeps the document listener quiet; typed
 * text and arrow steps both reach the UserEventListener.
 */
package se.zenmelia.phantom.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A spin field: a text field with an up and a down arrow that step a number within min..max
 * (range mode) or move through a list of items.
 */
class PJSpinButton extends JPanel
  implements DocumentListener
{
  private final PJTextField textField;
  final JButton up;
  final JButton down;
  private int min;
  private int max;
  private int step;
  private String[] items = new String[0];
  private boolean rangeMode;
  private boolean wrap;
  private boolean programSet;
  private UserEventListener userEventListener;
  
  PJSpinButton(SpinControl control, int attributes, String text, int maxLength, PPanel panel, boolean border, double scale) {
    super(new BorderLayout());
    textField = new PJTextField(text, maxLength);
    if (!border)
      textField.setBorder(null); 
    up = arrow(SwingConstants.NORTH, 1, scale);
    down = arrow(SwingConstants.SOUTH, -1, scale);
    JPanel arrows = new JPanel(new GridLayout(2, 1));
    arrows.add(up);
    arrows.add(down);
    add(textField);
    add(arrows, BorderLayout.EAST);
    // Added after the text field's constructor has set the initial text, so that text is never
    // reported as a user change.
    textField.getDocument().addDocumentListener(this);
  }
  
  private JButton arrow(int direction, int delta, double scale) {
    JButton button = new BasicArrowButton(direction);
    // Not focusable, so clicking an arrow leaves the focus in the text field.
    button.setFocusable(false);
    // Width is 16 times the scale, for example 24 at scale 1.5; the east region of the
    // BorderLayout stretches the height.
    button.setPreferredSize(new Dimension((int) (16 * scale), 0));
    button.addActionListener(event -> step(delta));
    return button;
  }
  
  /**
   * Moves by delta steps, or items, stopping at the ends, or going round when wrapping.
   */
  private void step(int delta) {
    // In item mode an empty list leaves nothing to index below.
    if (!rangeMode && items.length == 0)
      return; 
    Integer number = number();
    int low = rangeMode ? min : 0;
    int high = rangeMode ? max : (items.length - 1);
    // Range 0..10, step 3, from text 9: up gives 12, which wraps to 0 or, without wrapping, stops
    // at 10; down from 0 gives -3 and wraps to 10. Text that is no number starts from min; in item
    // mode text outside the list has index -1, so up gives item 0.
    int value = rangeMode ? (((number == null) ? min : number) + delta * step) : (a() + delta);
    if (value > high)
      value = wrap ? low : high; 
    if (value < low)
      value = wrap ? high : low; 
    // Going through a(String) hides the remove and insert that setText makes, so the single
    // userChanged call reports the step once.
    a(rangeMode ? String.valueOf(value) : items[value]);
    userChanged();
  }
  
  private Integer number() {
    try {
      return Integer.valueOf(a_3().trim());
    } catch (NumberFormatException e) {
      return null;
    } 
  }
  
  private void userChanged() {
    if (userEventListener != null)
      userEventListener.userEvent(); 
  }
  
  PJTextField getTextField() {
    return textField;
  }
  
  void a(int min, int max, int step) {
    this.min = min;
    this.max = max;
    this.step = step;
  }
  
  void a(String[] items) {
    this.items = items;
  }
  
  void a(boolean rangeMode) {
    this.rangeMode = rangeMode;
  }
  
  void b(boolean wrap) {
    this.wrap = wrap;
  }
  
  /**
   * Bit 0x0001 of the attributes disables the field.
   */
  void a(int attributes) {
    boolean enabled = (attributes & 1) == 0;
    setEnabled(enabled);
    textField.setEnabled(enabled);
    up.setEnabled(enabled);
    down.setEnabled(enabled);
  }
  
  void setHorizontalAlignment(int alignment) {
    textField.setHorizontalAlignment(alignment);
  }
  
  void a(FocusListener listener) {
    textField.addFocusListener(listener);
  }
  
  public void addKeyListener(KeyListener listener) {
    textField.addKeyListener(listener);
  }
  
  public boolean requestFocusInWindow() {
    return textField.requestFocusInWindow();
  }
  
  void a(UserEventListener listener) {
    userEventListener = listener;
  }
  
  public void focusGained(FocusEvent event) {
    textField.selectAll();
  }
  
  /**
   * In range mode a typed number is brought back within min..max.
   */
  public void focusLost(FocusEvent event) {
    Integer number = number();
    // Typed 9 with range 1..5 becomes 5; text that is no number, such as 1-, is left as it is.
    if (rangeMode && number != null && (number < min || number > max))
      a(String.valueOf(Math.max(min, Math.min(max, number)))); 
  }
  
  String a_3() {
    return textField.getText();
  }
  
  void a(String text) {
    // setText removes and inserts, and both document events arrive while the flag is set.
    programSet = true;
    textField.setText(text);
    programSet = false;
  }
  
  /**
   * The text's index in the item list; -1 when it is none of them, or in range mode.
   */
  int a() {
    return rangeMode ? -1 : Arrays.asList(items).indexOf(a_3());
  }
  
  public void insertUpdate(DocumentEvent event) {
    if (!programSet)
      userChanged(); 
  }
  
  public void removeUpdate(DocumentEvent event) {
    // A deletion counts as a user change too; changedUpdate, for attribute changes, reports
    // nothing.
    insertUpdate(event);
  }
  
  public void changedUpdate(DocumentEvent event) {}
}
