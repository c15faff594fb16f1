// A stand-in for the panel server, which cannot be had here. It knows nothing of panels: it sends
// the transactions that the lines on standard input spell out, and prints what the client sends.
// Run: java stubs/PanelServer.java PORT < stubs/order.txt (TLS when javax.net.ssl.keyStore is set).
// A line TYPE|field|... sends a transaction; fields are b: byte, u: 16-bit, i: 32-bit, s: string.
// A line "wait" reads the client's next transaction and prints it; "#" lines are comments.
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLServerSocketFactory;

public class PanelServer {
  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args[0]);
    ServerSocket server = (System.getProperty("javax.net.ssl.keyStore") != null)
        ? SSLServerSocketFactory.getDefault().createServerSocket(port) : new ServerSocket(port);
    System.out.println("Waiting for the client on port " + port);
    try (Socket client = server.accept()) {
      DataInputStream in = new DataInputStream(client.getInputStream());
      DataOutputStream out = new DataOutputStream(client.getOutputStream());
      BufferedReader script = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = script.readLine()) != null; ) {
        line = line.trim();
        if (line.equals("wait"))
          System.out.println(decode(in));
        else if (!line.isEmpty() && !line.startsWith("#"))
          send(line.split("\\|"), out);
      }
    }
  }

  static void send(String[] parts, DataOutputStream out) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(bytes);
    data.writeByte(Integer.parseInt(parts[0]));
    for (int i = 1; i < parts.length; i++) {
      String value = parts[i].substring(2);
      switch (parts[i].charAt(0)) {
        case 'b': data.writeByte(Integer.parseInt(value)); break;
        case 'u': data.writeShort(Integer.parseInt(value)); break;
        case 'i': data.writeInt(Integer.parseInt(value)); break;
        default: data.writeUTF(value);
      }
    }
    out.writeInt(bytes.size());
    bytes.writeTo(out);
    out.flush();
  }

  /** The client's TRANS_ENDCONVERSATION: action, control, event, then each change until -1. */
  static String decode(DataInputStream in) throws IOException {
    byte[] data = new byte[in.readInt()];
    in.readFully(data);
    DataInputStream t = new DataInputStream(new ByteArrayInputStream(data));
    StringBuilder text = new StringBuilder("type " + t.readUnsignedByte() + ": action " + t.readShort()
        + ", control " + t.readShort() + ", event " + t.readShort());
    for (int control; (control = t.readShort()) != -1; )
      text.append("; control ").append(control)
          .append(t.readBoolean() ? " text \"" + t.readUTF() + '"' : " item " + t.readShort());
    return text.toString();
  }
}
