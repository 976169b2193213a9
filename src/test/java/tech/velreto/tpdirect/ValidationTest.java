/*
 * Checks Validation's card-number and expiry rules, passing each case through helpers that wrap
 * the strings in StringBuffers.
 */
package tech.velreto.tpdirect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tech.velreto.tpdirect.model.Validation;

/** Card number (length by brand, then Luhn) and expiry format rules. */
public class ValidationTest {

    private static boolean number(String digits) {
        // A null number is passed on as null rather than wrapped, for the last card case.
        return Validation.isValidCardNumber(digits == null ? null : new StringBuffer(digits));
    }

    private static boolean expiry(String year, String month) {
        return Validation.isValidExpiry(new StringBuffer(year), new StringBuffer(month));
    }

    @Test
    public void cardNumberNeedsTheBrandsLengthAndLuhn() {
        assertTrue(number("4111111111111111"));
        assertTrue(number("378282246310005"));
        assertTrue(number("6200000000000000000"));
        assertTrue(number("620000000000000"));
        // These fail by length (15-digit 4, 16-digit 37), by Luhn (last digit changed from 1 to 2)
        // and by a dash.
        assertFalse(number("411111111111111"));
        assertFalse(number("3782822463100003"));
        assertFalse(number("4111111111111112"));
        assertFalse(number("4111-11111111111"));
        assertFalse(number(null));
    }

    @Test
    public void expiryIsYearThenMonthOneToTwelve() {
        assertTrue(expiry("29", "3"));
        assertTrue(expiry("29", "03"));
        assertTrue(expiry("29", "12"));
        assertFalse(expiry("29", "13"));
        assertFalse(expiry("29", "0"));
        // A four-digit year fails, so years are given as two digits.
        assertFalse(expiry("2029", "03"));
    }
}
