/*
 * Frames messages both ways. The stream constructor reads one frame and serves fields from the
 * bytes after the type; the type constructor collects appended fields, and write then sends them
 * behind the header. Fields are big-endian: unsigned byte, unsigned short, signed int and
 * modified-UTF string.
 */
package se.zenmelia.phantom.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * One message on the socket: a 32-bit length of what follows, a type byte, then the fields.
 * Reads past the end throw UncheckedIOException.
 */
public class Transaction {
  private final int type;
  private DataInputStream in;
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final DataOutputStream out = new DataOutputStream(bytes);
  
  public Transaction(int type) {
    this.type = type;
  }
  
  public Transaction(DataInputStream stream) throws IOException {
    // The length counts the type byte, so a frame holding only a type has length 1.
    byte[] data = new byte[stream.readInt()];
    stream.readFully(data);
    type = data[0] & 0xFF;
    in = new DataInputStream(new ByteArrayInputStream(data, 1, data.length - 1));
  }
  
  public void write(DataOutputStream stream) throws IOException {
    // Plus 1 for the type byte; the flush sends the frame now.
    stream.writeInt(bytes.size() + 1);
    stream.writeByte(type);
    bytes.writeTo(stream);
    stream.flush();
  }
  
  public int getType() {
    return type;
  }
  
  public int readByte() {
    return read(1);
  }
  
  public int readUnsigned() {
    return read(2);
  }
  
  public int readSigned() {
    return read(4);
  }
  
  private int read(int size) {
    try {
      return (size == 1) ? in.readUnsignedByte() : (size == 2) ? in.readUnsignedShort() : in.readInt();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } 
  }
  
  public String readString() {
    try {
      return in.readUTF();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } 
  }
  
  public void appendShort(int value) {
    // The low 16 bits, high byte first, so -1 goes out as 0xFFFF and reads back as 65535.
    bytes.write(value >> 8);
    bytes.write(value);
  }
  
  public void appendBoolean(boolean value) {
    bytes.write(value ? 1 : 0);
  }
  
  public void appendString(String value) {
    try {
      out.writeUTF(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } 
  }
}
