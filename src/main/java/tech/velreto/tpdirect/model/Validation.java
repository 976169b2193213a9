package tech.velreto.tpdirect.model;

import java.util.regex.Pattern;

import tech.velreto.tpdirect.utils.CardTypeMapper;

public class Validation {

    /**
     * Is valid card number boolean.
     *
     * @param maskedCardNumber the masked card number
     * @return the boolean
     */
    public static boolean isValidCardNumber(StringBuffer maskedCardNumber) {
        if (maskedCardNumber == null) return false;

        int cardType = CardTypeMapper.getCardType(maskedCardNumber);

        // Expected number length depends on the card type
        boolean isValidLength;
        // Expected digit count depends on card type: 15 for type 4, 13 to 19 for type 5, 16
        // otherwise. Only digits are accepted.
        switch (cardType) {
            case 4:
                isValidLength = Pattern.compile("^\\d{15}$").matcher(maskedCardNumber).matches();
                break;
            case 5:
                isValidLength = Pattern.compile("^\\d{13,19}$").matcher(maskedCardNumber).matches();
                break;
            default:
                isValidLength = Pattern.compile("^\\d{16}$").matcher(maskedCardNumber).matches();
                break;
        }
        if (!isValidLength) return false;

        //Luhn algorithm

        boolean isEven = true;
        int sum = 0;
        // Walks from the rightmost digit and doubles every second one. Example: 4111111111111111
        // gives 8 + 14 + 8 = 30, which is valid.
        for (int i = maskedCardNumber.length() - 1; i >= 0; i--) {
            char c = maskedCardNumber.charAt(i);
            if (Character.isDigit(c)) {
                //filter data char
                int digit = Character.getNumericValue(c);
                isEven = !isEven;
                if (isEven) {
                    //if digit number account double
                    digit *= 2;
                }
                // A doubled digit above 9 has its two digits summed: 7 doubles to 14, and 14 - 9 =
                // 5.
                if (digit > 9) {
                    digit -= 9;
                }
                sum += digit;
            }
            else {
                // -1 % 10 is -1, so this forces a false result.
                sum = -1;
                break;
            }

        }

        return (sum % 10) == 0;

    }

    /**
     * Is valid expiry boolean.
     *
     * @param maskedDueYear  the masked due year
     * @param maskedDueMonth the masked due month
     * @return the boolean
     */
    public static boolean isValidExpiry(StringBuffer maskedDueYear, StringBuffer maskedDueMonth) {
        // Builds "20" + year + month. A null buffer appends "null", which fails the pattern.
        StringBuffer expiryDate = new StringBuffer();
        expiryDate.append("20");
        expiryDate.append(maskedDueYear);
        expiryDate.append(maskedDueMonth);

        // Checks format only, not whether the date has passed. Year "25" with month "3" or "03"
        // matches, and month "13" fails.
        boolean isFormatLengthValid = Pattern.compile("^20\\d{2}(([1-9])|([0][1-9])|([1][0-2]))$").matcher(expiryDate).matches();
        expiryDate.delete(0, expiryDate.length());
        return isFormatLengthValid;
    }
}
