/*
 * Lets a control refuse a focus move to nextControl on a key.
 */
package se.zenmelia.phantom.client;

import java.awt.event.KeyEvent;

interface FieldCheck {
  boolean isDeFocusAllowed(KeyEvent devent, PControl nextControl);
}
