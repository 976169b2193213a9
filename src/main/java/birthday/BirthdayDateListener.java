/*
 * Stores a picked date on the sign-up activity as year, 1-based month and day, then sets the
 * activity's birthday to its dotted text form.
 */
package birthday;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tms.tada.login.sign_up.BirthdayActivity;

public final class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
   public final BirthdayActivity activity;
   public BirthdayDateListener(BirthdayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDateSet(DatePicker view, int year, int month, int day) {
      activity.year = year;
      // the picker's month starts at 0
      activity.month = month + 1;
      activity.day = day;
      // There is no zero padding: year 2000, picker month 0 and day 5 give "2000.1.5".
      final String date = activity.year + "." + activity.month + "." + activity.day;
      activity.birthday.set(date);
   }
}
