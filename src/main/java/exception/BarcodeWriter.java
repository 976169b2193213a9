package exception;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * Turns contents into a BitMatrix for the given format. The hints map is raw.
 */
public interface BarcodeWriter {

   BitMatrix encode(String contents,
                   BarcodeFormat format,
                   EnumMap hints)
      throws WriterException;
}
