/*
 * A checked exception that can carry a message or wrap an UnsupportedEncodingException as its
 * cause.
 */
package exception;

import java.io.UnsupportedEncodingException;

public final class WriterException extends Exception {

   public WriterException() {
   }

   public WriterException(String message) {
      super(message);
   }

   public WriterException(UnsupportedEncodingException uue) {
      super(uue);
   }

}
