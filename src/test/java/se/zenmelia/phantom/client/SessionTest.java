/*
 * Plays the panel server over a loopback socket against a SessionManager whose read loop runs on
 * its own thread, and drives the controls on the Swing event thread. transaction builds frames and
 * send writes them; received decodes what the client sends back. edt runs a call on the event
 * thread and returns its value, and await polls a condition there.
 */
package se.zenmelia.phantom.client;

import static org.junit.Assert.*;
import static se.zenmelia.phantom.common.NetPhantomConstants.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import se.zenmelia.phantom.common.Transaction;

/** The client session against a panel server played by the test on a loopback port. */
public class SessionTest {
  // Control 0: range 1..5 step 2, wrapping, amount; control 1: the items a, b, c. Both send every event.
  static final Object[] PANEL = { "Order", (short) 0, 200, 100, (short) 2,
      10, 20, 100, 24, (short) 7, "1", (short) 0, (byte) 0x44, 5, 1, 5, 2, (byte) EFT_AMOUNT,
      10, 60, 100, 24, (short) 7, "a", (short) 0, (byte) 0, 5, 3, "a", "b", "c", 0, (byte) EFT_NORMAL };
  private ServerSocket server;
  private Socket socket;
  private SessionManager session;
  private Thread running;
  
  @Before
  public void connect() throws IOException {
    // Backlog 1 on loopback: the session's connect on the next line is queued by this socket, so
    // the later accept returns it.
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    session = new SessionManager("http://localhost:" + server.getLocalPort());
    socket = server.accept();
    // With a timeout, received fails instead of hanging when no event comes.
    socket.setSoTimeout(10000);
    // run blocks on reads, so it needs a thread of its own.
    running = new Thread(session::run);
    running.start();
  }
  
  @After
  public void close() throws Exception {
    // close disposes the panel, so it runs on the event thread; closing the socket ends run.
    SwingUtilities.invokeAndWait(session::close);
    server.close();
  }
  
  @Test
  public void panelOpensWithItsFieldsPlacedAndIsReplaced() throws Exception {
    // 150 becomes the control height in percent of the font height.
    send(TRANS_INITIATE, 150);
    send(TRANS_CREATEPANEL, PANEL);
    await(() -> session.panel != null && session.panel.isShowing());
    PPanel first = session.panel;
    PRect bounds = first.controls.get(1).bounds;
    assertEquals("Order", first.getTitle());
    assertEquals(new Rectangle(bounds.x, bounds.y, bounds.cx, bounds.cy), spin(1).getBounds());
    // the height follows the font at 150 %; the bottom edge stays, less 2
    assertEquals(60 + 24 - 2, bounds.y + bounds.cy);
    Object[] individualSize = PANEL.clone();
    individualSize[1] = (short) PANELCREATE_INDIVIDUALSIZE;
    send(TRANS_CREATEPANEL, individualSize);
    // handle disposes the old panel before building the new one, which the next assertion checks.
    await(() -> session.panel != first && session.panel.isShowing());
    assertFalse(first.isDisplayable());
    // With the individual-size flag the server's height of 24 is kept.
    assertEquals(24, session.panel.controls.get(1).bounds.cy);
    edt(() -> {
        // The window listener closes the session; the blocked read then ends and run returns.
        session.panel.dispatchEvent(new WindowEvent(session.panel, WindowEvent.WINDOW_CLOSING));
        return null;
      });
    running.join(5000);
    assertFalse(running.isAlive());
  }
  
  @Test
  public void arrowsStepWithinRangeOrThroughItemsAndWrap() throws Exception {
    send(TRANS_CREATEPANEL, PANEL);
    await(() -> session.panel != null);
    PControl list = session.panel.controls.get(1);
    String seen = edt(() -> {
        list.setText("b");
        String steps = "set by program, user changed: " + list.isUserChanged();
        for (int i = 0; i < 3; i++) {
          // From text 1 with step 2 and wrapping: up gives 3, then 5, then 7, which wraps to 1;
          // down from 1 gives -1, which wraps to 5.
          spin(0).up.doClick(0);
          steps += " " + spin(0).a_3();
        } 
        spin(0).down.doClick(0);
        steps += " " + spin(0).a_3();
        for (int i = 0; i < 3; i++) {
          // From b, index 1: up gives c, index 2; further ups stay at 2, so control 1 does not
          // wrap. Three downs then give 1, 0, 0, ending on a.
          spin(1).up.doClick(0);
          steps += " " + spin(1).a();
        } 
        for (int i = 0; i < 3; i++)
          spin(1).down.doClick(0); 
        return steps + " " + spin(1).a_3() + ", user changed: " + list.isUserChanged();
      });
    // The program's setText leaves the user flag clear; the arrow clicks set it.
    assertEquals("set by program, user changed: false 3 5 1 5 2 2 2 a, user changed: true", seen);
  }
  
  @Test
  public void keyHandlerCompletesAmountsAndFiltersTyping() throws Exception {
    PJTextField field = new PJTextField("123456", 4);
    assertEquals("1234", field.getText());
    // Each handler reads its type byte from a parsed frame of type 0.
    bQ amount = new bQ(field, new Transaction(new DataInputStream(new ByteArrayInputStream(transaction(0, (byte) EFT_AMOUNT)))), 0);
    bQ normal = new bQ(field, new Transaction(new DataInputStream(new ByteArrayInputStream(transaction(0, (byte) EFT_NORMAL)))), 0);
    assertEquals("7", amount.a("007"));
    // Trimmed, the comma becomes a point, and BigDecimal keeps the scale: -1.50.
    assertEquals("-1.50", amount.a(" -1,50"));
    assertEquals("007", normal.a("007"));
    // Only digits, signs, point, comma and control characters pass in an amount; a normal field
    // takes x.
    String dropped = typed(amount, 'x') + " " + typed(amount, '5') + " " + typed(amount, '-') + " " + typed(normal, 'x');
    normal.a();
    // After a() the normal handler is read-only and consumes every typed key.
    assertEquals("x, 5, - typed in an amount, x in a normal and in a read-only field", "true false false false true", dropped + " " + typed(normal, 'x'));
    try {
      amount.a("1-2");
      fail("not a number");
    } catch (NumberFormatException e) {
      // reported by the caller
    } 
    field.setText("1-2");
    KeyEvent tab = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED);
    // 1-2 is no number, so Tab beeps, puts the message in the tooltip and consumes the key.
    amount.keyPressed(tab);
    assertTrue(tab.isConsumed());
    assertNotNull(field.getToolTipText());
  }
  
  @Test
  public void tabMovesTheFocusAndSendsTheEventsUnlessTheFieldRefuses() throws Exception {
    send(TRANS_CREATEPANEL, PANEL);
    // The first event comes without any action here; the message names it as the focus on field 0.
    assertEquals("focus on field 0", "2 4 0 2", received());
    edt(() -> {
        // Steps field 0 from 1 to 3; the expected events show the change going out at the Tab,
        // then the defocus of field 0 and the focus on field 1.
        spin(0).up.doClick(0);
        return tab(0, 0);
      });
    assertEquals("user change with the new value", "2 4 0 1 0=3", received());
    assertEquals("defocus", "2 4 0 3", received());
    assertEquals("focus on field 1", "2 4 1 2", received());
    // Shift+Tab from 1 picks (1 + 2 - 1) % 2 = 0.
    edt(() -> tab(1, KeyEvent.SHIFT_DOWN_MASK));
    assertEquals("2 4 1 3", received());
    assertEquals("2 4 0 2", received());
    edt(() -> {
        // 1- is no number; the field is expected to refuse the Tab.
        spin(0).getTextField().setText("1-");
        return tab(0, 0);
      });
    Thread.sleep(500);
    assertTrue(edt(() -> spin(0).getTextField().isFocusOwner()));
  }
  
  @Test
  public void serverSetsTextItemsAndClipboardAndEndsTheSession() throws Exception {
    send(TRANS_CREATEPANEL, PANEL);
    await(() -> session.panel != null);
    PPanel panel = session.panel;
    // Index 1, text a, then a list of two items, x and a, so a sits at index 1.
    send(TRANS_UPDATEPANEL, (short) 1, "a", 2, "x", "a", 0, (byte) 0);
    await(() -> spin(1).a() == 1);
    // Count -1 sends no list, so x is found at index 0 of the kept items.
    send(TRANS_UPDATEPANEL, (short) 1, "x", -1, 0, (byte) 0);
    await(() -> spin(1).a_3().equals("x"));
    assertEquals("a missing list keeps the items", 0, (int) edt(() -> spin(1).a()));
    send(TRANS_UPDATEPANEL, (short) 0, "4", (byte) EFT_AMOUNT);
    // Copy from control 1 and paste into control 0 through the system clipboard, each on the whole
    // text, so control 0 ends up with x.
    send(TRANS_CLIPBOARDCOMPONENT, (short) 1, (byte) CLIPBOARD_GET);
    send(TRANS_CLIPBOARDCOMPONENT, (short) 0, (byte) CLIPBOARD_SET);
    await(() -> spin(0).a_3().equals("x"));
    send(TRANS_EXIT);
    running.join(5000);
    assertFalse(running.isAlive());
    assertFalse(panel.isDisplayable());
  }
  
  /** A transaction: Integer signed, Short unsigned, Byte byte, String string. */
  static byte[] transaction(int type, Object... fields) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(bytes);
    data.writeInt(0);
    data.writeByte(type);
    for (Object field : fields)
      if (field instanceof Integer) data.writeInt((Integer) field);
      else if (field instanceof Short) data.writeShort((Short) field);
      else if (field instanceof Byte) data.writeByte((Byte) field);
      else data.writeUTF((String) field);
    byte[] framed = bytes.toByteArray();
    // Only the low 16 bits are filled, so frames can hold up to 65535 bytes after the header;
    // transaction(0, (byte) 7) is 6 bytes with length 2.
    framed[3] = (byte) (framed.length - 4);
    framed[2] = (byte) ((framed.length - 4) >> 8);
    return framed;
  }
  
  void send(int type, Object... fields) throws IOException {
    socket.getOutputStream().write(transaction(type, fields));
  }
  
  /** The client's next transaction: type, action, control, event, then each change as index=text or index#item. */
  String received() throws IOException {
    Transaction otran = new Transaction(new DataInputStream(socket.getInputStream()));
    String text = otran.getType() + " " + otran.readUnsigned() + " " + otran.readUnsigned() + " " + otran.readUnsigned();
    // 0xFFFF ends the changes; a kind byte of 1 precedes a text, any other a 16-bit item index.
    for (int index; (index = otran.readUnsigned()) != 0xFFFF; )
      text += " " + index + ((otran.readByte() == 1) ? ("=" + otran.readString()) : ("#" + otran.readUnsigned())); 
    return text;
  }
  
  static boolean typed(bQ handler, char typed) {
    KeyEvent event = new KeyEvent(new JTextField(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, typed);
    handler.keyTyped(event);
    return event.isConsumed();
  }
  
  boolean tab(int index, int modifiers) {
    JTextField field = spin(index).getTextField();
    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, KeyEvent.VK_TAB, KeyEvent.CHAR_UNDEFINED));
    return true;
  }
  
  PJSpinButton spin(int index) {
    return (PJSpinButton) session.panel.controls.get(index).component;
  }
  
  static <T> T edt(Callable<T> call) throws Exception {
    // A one-element array carries the result out of the lambda.
    Object[] result = new Object[1];
    SwingUtilities.invokeAndWait(() -> {
        try {
          result[0] = call.call();
        } catch (Exception e) {
          // Checked exceptions are wrapped, and invokeAndWait reports them to the caller.
          throw new IllegalStateException(e);
        } 
      });
    @SuppressWarnings("unchecked") T value = (T) result[0];
    return value;
  }
  
  static void await(Callable<Boolean> condition) throws Exception {
    // Up to 100 polls 50 ms apart, about five seconds; the final assertion reports a condition
    // that never held.
    for (int i = 0; i < 100 && !edt(condition); i++)
      Thread.sleep(50); 
    assertTrue(edt(condition));
  }
}
