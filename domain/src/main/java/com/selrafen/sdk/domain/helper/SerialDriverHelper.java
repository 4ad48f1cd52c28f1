package com.selrafen.sdk.domain.helper;

import com.selrafen.sdk.domain.internal.SerialCommPortIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility methods helpers to manage serial port communication.
 */
public class SerialDriverHelper {

  /** Internal config ID of the Waveport module (default value). */
  public final static int INTERNALCONFIGID_WAVEPORT_DEFAULT = 0;

  /** Internal config ID of the Waveport module (spy value). */
  public final static int INTERNALCONFIGID_WAVEPORT_SPY = 1;

  /** Internal config ID of the Waveport module (test value). */
  public final static int INTERNALCONFIGID_WAVEPORT_TEST = 2;

  /**
   * Returns the port names reported by the native library, split on commas. Any Exception or
   * Error, including a failure to load the native library, yields null.
   */
  public static List<String> getSerialPortIds() {
    try {
      // *****************************************************************************************
      // Construction d'un objet SerialCommPortIdentifier qui va récuperer la liste de tous les
      // ports séries et qui va les injecter dans une chaine de caractères séparés par des virgules
      // *****************************************************************************************
      SerialCommPortIdentifier scpi = new SerialCommPortIdentifier();
      String serialPortIds = scpi.getNativeSerialPortIds();
      // ====> exemple d'une chaine: "/dev/ttyS0,/dev/ttyS1,/dev/ttyACM0,..."

      // *****************************************************************************************
      // Chargement dans un tableau contenant les éléments de la chaine ci-dessus
      // et remplissage de la liste correspondante et renvoie de celle-ci.
      // *****************************************************************************************
      List<String> ls = new ArrayList<String>();

      // *****************************************************************************************
      // On vérifie que la chaîne n'est pas nulle
      // *****************************************************************************************
      if (serialPortIds != null) {
        // ***************************************************************************************
        // Le séparateur attendu est un caractère et non une chaîne de caractères.
        // ***************************************************************************************
        // StringTokenizer skips empty tokens, so consecutive or leading commas produce no empty
        // entries.
        StringTokenizer st = new StringTokenizer(serialPortIds, ",");
        while (st.hasMoreTokens()) {
          ls.add(st.nextToken());
        }
      }

      return ls;
    } catch (Exception e) {
      // Null here, not an empty list, signals that the ports could not be read.
      return null;
    } catch (Error e) {
      // Catching Error also covers UnsatisfiedLinkError and ExceptionInInitializerError from the
      // native binding.
      return null;
    }
  }
}
