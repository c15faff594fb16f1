/*
 * Caps the document length by cutting each insertion to the room left; the filter goes in before
 * setText, so the initial text is cut as well.
 */
package se.zenmelia.phantom.client;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * The text field of a spin field; takes at most maxLength characters when maxLength is above 0.
 */
class PJTextField extends JTextField {
  PJTextField(String text, int maxLength) {
    if (maxLength > 0)
      ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void replace(FilterBypass bypass, int offset, int length, String itext, AttributeSet attributes)
                throws BadLocationException {
              // Replaced characters free their room: max 4 holding 1234, replacing one character
              // with 56 leaves room 1, so only 5 goes in.
              int room = Math.max(0, maxLength - bypass.getDocument().getLength() + length);
              super.replace(bypass, offset, length, (itext != null && itext.length() > room) ? itext.substring(0, room) : itext, attributes);
            }
          }); 
    setText(text);
  }
  
  void a(boolean readOnly) {
    setEditable(!readOnly);
  }
}
