/*
 * Formats the birthday picked in the date dialog as ROC-year/month/day text, writes it into the
 * form's birthday field and puts the cursor at its end. The form's search check expects this text
 * as three digits, two and two, separated by slashes.
 */
package app.coupon;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.activity.Texts;

public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final CouponFormFragment fragment;

    public BirthdayDateSetListener(CouponFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String selectedDate;

        // The ROC year is the Gregorian year minus 1911, so 1990 gives 79 and takes the Texts.join
        // branch.
        int yearOfROC = year - 1911;
        if (yearOfROC < 100) {
            selectedDate = Texts.join("0", yearOfROC);
        } else {
            selectedDate = String.valueOf(yearOfROC);
        }

        // DatePicker months start at 0.
        int monthOfROC = month + 1;
        if (monthOfROC < 10) {
            selectedDate += "/" + Texts.join("0", monthOfROC);
        } else {
            selectedDate += "/" + monthOfROC;
        }

        if (day < 10) {
            selectedDate += "/" + Texts.join("0", day);
        } else {
            selectedDate += "/" + day;
        }

        fragment.birthdayBinding.inputField.setText(selectedDate);
        fragment.birthdayBinding.inputField.setSelection(selectedDate.length());
    }
}
