package com.selrafen.sdk.domain.helper;

/**
 * Static class to represent multiple helpers.
 */
public final class StreamFrameHelper {

  /**
   * Return a byte array as a string in hexadecimal.
   * @param frameByte the byte array
   * @return the hexadecimal string
   */
  public static String byteToHex(byte[] frameByte) {
    // A null array yields "" rather than null.
    String retour = "";
    if (frameByte != null) {
      // Three chars per byte are reserved, though each byte only appends two.
      StringBuilder builder = new StringBuilder(frameByte.length * 3);
      for (int i = 0; i < frameByte.length; i++) {
        builder.append(signedByteToHexUnsignedByte(frameByte[i]));
      }
      // Integer.toHexString gives lowercase digits, so the whole result is uppercased, e.g. {0x0A,
      // -1} gives "0AFF".
      retour = builder.toString().toUpperCase();
    }
    return retour;
  }

  /**
   * Return a byte array from a string in hexadecimal.
   * @param frameHex the hexadecimal string
   * @return the byte array
   */
  public static byte[] hexToByte(String frameHex) {
    byte[] frameBuffer = new byte[0];

    if (frameHex != null) {
      // Spaces are removed so "0A FF" and "0AFF" give the same bytes. An odd remaining length
      // throws StringIndexOutOfBoundsException on the last pair.
      frameHex = frameHex.replace(" ", "");
      frameBuffer = new byte[frameHex.length() / 2];
      for (int i = 0; i < frameHex.length(); i += 2) {
        String byteHex = frameHex.substring(i, i + 2);
        frameBuffer[i / 2] = hexUnsignedByteToSignedByte(byteHex);
      }
    }
    return frameBuffer;
  }

  /**
   * Return true if the character is a hexadecimal one.
   * @param character hexadecimal character to test
   * @return true if the character is a digit ranging from 0 to 9 or a character ranging from A to F.
   */
  public static boolean isHexadecimalCharacter(char character) {
    // Only uppercase A to F count, so 'a' returns false even though hexToByte accepts it.
    if ((character == '0') || (character == '1') || (character == '2') || (character == '3')
        || (character == '4') || (character == '5') || (character == '6') || (character == '7')
        || (character == '8') || (character == '9') || (character == 'A') || (character == 'B')
        || (character == 'C') || (character == 'D') || (character == 'E') || (character == 'F')) {

      return true;
    }
    return false;
  }

  /**
   * Create a new array of byte, pasting "data1" first and "data2" after.
   * @param data1 the first byte array
   * @param data2 the second byte array
   * @return the new array
   */
  public static byte[] concat(byte[] data1, byte[] data2) {
    // A null array counts as empty.
    String dataHex1 = byteToHex(data1);
    String dataHex2 = byteToHex(data2);
    String resultHex = dataHex1.concat(dataHex2);
    byte[] result = hexToByte(resultHex);
    return result;
  }

  /**
   * Extract part of an array.
   * @param data the byte array
   * @param beginIndex index of the first byte in the array
   * @param endIndex index following the last byte in the array
   * @return the sub byte array
   */
  public static byte[] extract(byte[] data, int beginIndex, int endIndex) {
    // A negative span throws NegativeArraySizeException, and indexes past the end of data throw. A
    // null data returns zeros of the requested length.
    byte[] result = new byte[endIndex - beginIndex];
    if (data != null) {
      for (int i = 0; i < result.length; i++) {
        result[i] = data[beginIndex + i];
      }
    }
    return result;
  }

  /**
   * Convert a byte in integer ranging from 0 to 255.
   * @param b signed byte
   * @return the corresponding unsigned byte converted in integer
   */
  public static int signedByteToDecUnsignedByte(byte b) {
    int result = 0;
    if (b >= 0) {
      result = b;
    } else {
      // Adding 256 maps -128..-1 to 128..255, e.g. -1 gives 255.
      result = 256 + b;
    }
    return result;
  }

  /**
   * Represent a byte in hexadecimal ranging from 00 to FF.
   * @param b signed byte
   * @return the corresponding unsigned byte in hexadecimal
   */
  public static String signedByteToHexUnsignedByte(byte b) {
    int resultDec = signedByteToDecUnsignedByte(b);
    String result = Integer.toHexString(resultDec);
    // Left-pads to width 2 with spaces, which are then turned into zeros, e.g. 10 gives "a" then "
    // a" then "0a".
    result = String.format("%2s", result);
    result = result.replace(" ", "0");
    return result;
  }

  /**
   * Represent an integer ranging from 0 to 255 in hexadecimal ranging from 00 to FF.
   * @param i unsigned byte in integer
   * @return the corresponding unsigned byte in hexadecimal
   */
  public static String decUnsignedByteToHexUnsignedByte(int i) {
    // Values above 255 are not truncated and give more than two digits, e.g. 256 gives "100". A
    // negative value gives eight digits.
    String result = Integer.toHexString(i);
    result = String.format("%2s", result);
    result = result.replace(" ", "0");
    return result;
  }

  /**
   * Represent an integer ranging from 0 to 65535 in hexadecimal ranging from 0000 to FFFF.
   * @param i unsigned value in integer
   * @return the corresponding unsigned value in hexadecimal
   */
  public static String decUnsignedByteToHexUnsignedByteOn2Bytes(int i) {
    String result = Integer.toHexString(i);
    // Same padding to four digits, e.g. 255 gives "00ff". Lowercase digits are kept.
    result = String.format("%4s", result);
    result = result.replace(" ", "0");
    return result;
  }

  /**
   * Represent an integer ranging from 0 to 255 in a signed integer.
   * @param b unsigned byte in integer
   * @return the corresponding signed byte in integer
   */
  public static byte decUnsignedByteToSignedByte(int b) {
    byte result = 0;
    if (b <= Byte.MAX_VALUE) {
      result = (byte) b;
    } else {
      // Subtracting 256 maps 128..255 to -128..-1, e.g. 200 gives -56.
      result = (byte) (b - 256);
    }
    return result;
  }

  /**
   * Represent a hexadecimal value ranging from 00 to FF in a signed integer.
   * @param s unsigned byte in hexadecimal
   * @return the corresponding signed byte in integer
   */
  public static byte hexUnsignedByteToSignedByte(String s) {
    // Throws NumberFormatException on non-hex text. A value above 255 wraps only through the
    // (byte) cast in the callee.
    int resultDec = Integer.parseInt(s, 16);
    byte result = decUnsignedByteToSignedByte(resultDec);
    return result;
  }

  /**
   * Return true if the string represents an hexadecimal frame.
   * @param s string to analyze
   * @return true if correct
   */
  public static boolean isHexadecimalFrame(String s) {
    // A null string throws NullPointerException. An empty string returns true.
    int reste = s.length() % 2;
    if (reste != 0) {
      return false;
    } else {
      for (int i = 0; i < (s.length() / 2); i++) {
        String extract = s.substring(i * 2, (i + 1) * 2);
        try {
          // parseInt accepts a leading sign, so a pair such as "+1" or "-1" is refused here.
          if (extract.charAt(0) == '+' || extract.charAt(0) == '-') {
            return false;
          }
          Integer.parseInt(extract, 16);
        } catch (Exception e) {
          return false;
        }
      }
      return true;
    }
  }
}
