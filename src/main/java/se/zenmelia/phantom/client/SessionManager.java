package se.zenmelia.phantom.client;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.swing.SwingUtilities;

import se.zenmelia.phantom.common.NetPhantomConstants;
import se.zenmelia.phantom.common.Transaction;

/**
 * The client's connection to the panel server: reads its transactions and sends the user's events.
 */
public class SessionManager {
  /** The height of the controls in percent of the font height. */
  int c = 100;
  PPanel panel;
  private final Socket socket;
  private final DataInputStream in;
  private final DataOutputStream out;
  
  /**
   * Connects to the server of an https:// (TLS) or http:// (plain) URL with host and port.
   */
  public SessionManager(String url) throws IOException {
    URI uri = URI.create(url);
    if (url.startsWith("https://")) {
      SSLSocket sslSocket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(uri.getHost(), uri.getPort());
      sslSocket.startHandshake();
      socket = sslSocket;
    } else {
      socket = new Socket(uri.getHost(), uri.getPort());
    } 
    in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
    out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
  }
  
  /**
   * Handles the server's transactions on the Swing thread until the session ends.
   */
  public void run() {
    try {
      while (!socket.isClosed()) {
        Transaction itran = new Transaction(in);
        SwingUtilities.invokeAndWait(() -> handle(itran));
      } 
    } catch (EOFException|SocketException e) {
      // the server or this client ended the session
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      SwingUtilities.invokeLater(this::close);
    } 
  }
  
  private void handle(Transaction itran) {
    switch (itran.getType()) {
      case NetPhantomConstants.TRANS_INITIATE:
        c = itran.readSigned();
        break;
      case NetPhantomConstants.TRANS_CREATEPANEL:
        if (panel != null)
          panel.dispose(); 
        panel = new PPanel(this, itran);
        break;
      case NetPhantomConstants.TRANS_UPDATEPANEL:
        panel.controls.get(itran.readUnsigned()).update(itran);
        break;
      case NetPhantomConstants.TRANS_CLIPBOARDCOMPONENT:
        panel.controls.get(itran.readUnsigned()).handleCommand(itran.readByte());
        break;
      case NetPhantomConstants.TRANS_EXIT:
        close();
        break;
    } 
  }
  
  synchronized void send(Transaction otran) {
    try {
      otran.write(out);
    } catch (IOException e) {
      close();
    } 
  }
  
  /**
   * Closes the panel and the connection, which ends run().
   */
  void close() {
    PPanel closing = panel;
    panel = null;
    if (closing != null)
      closing.dispose(); 
    try {
      socket.close();
    } catch (IOException e) {
      // already closed
    } 
  }
  
  /**
   * Reads an item list: a count, then that many strings; a count of -1 means no list and gives none.
   */
  String[] a(Transaction itran, String[] none) {
    int count = itran.readSigned();
    if (count == -1)
      return none; 
    String[] items = new String[count];
    for (int i = 0; i < count; i++)
      items[i] = itran.readString(); 
    return items;
  }
}
