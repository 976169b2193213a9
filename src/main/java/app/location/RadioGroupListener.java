/*
 * Declares one callback that receives the RadioGroup whose checked item changed.
 */
package app.location;

import android.widget.RadioGroup;

public interface RadioGroupListener {
    void onCheckedChanged(RadioGroup radioGroup);
}
