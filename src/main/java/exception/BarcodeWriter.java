package exception;

import java.util.EnumMap;

import encoding.EncodedBarcode;

/**
 * Turns contents into an EncodedBarcode for the given format. The hints map is raw.
 */
public interface BarcodeWriter {

   EncodedBarcode encode(String contents,
                   BarcodeFormat format,
                   EnumMap hints)
      throws WriterException;
}
