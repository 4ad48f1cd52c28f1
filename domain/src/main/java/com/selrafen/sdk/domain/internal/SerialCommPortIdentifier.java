/*
 * Declares a native method, backed by the csdomain library, that returns serial port identifiers
 * as one string.
 */
package com.selrafen.sdk.domain.internal;

public class SerialCommPortIdentifier {

  static {
    // Runs once at class initialization; if the library cannot be found, an UnsatisfiedLinkError
    // is thrown.
    System.loadLibrary("csdomain");
  }

  public native String getNativeSerialPortIds();
}
