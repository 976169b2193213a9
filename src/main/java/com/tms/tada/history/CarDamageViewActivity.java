/*
 * Shows a grid of damage icons and highlights the positions listed in the "CarDamage" integer list
 * extra, which InsuranceRecordInfoActivity fills from one party's accident-car list. onCreate
 * binds the layout, hands this activity to the binding and walks the list once, tinting icon01 to
 * icon52 according to each number. No tint is ever removed, so every marked icon stays highlighted
 * while the screen is open. onClick handles only the back button, by finishing.
 */
package com.tms.tada.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.IconGridBinding;
import app.location.ClickListener;

import com.tms.tada.R;

import java.util.ArrayList;

public class CarDamageViewActivity extends AppCompatActivity implements ClickListener {

    /**
     * Holds the generated views for activity_car_damage_view; icon01 to icon52 are the icons the
     * switch below tints.
     */
    public IconGridBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CarDamageViewActivity.this, R.layout.activity_car_damage_view);
        // The activity is passed to the binding as its view model, which is how the layout's
        // bindings reach this ClickListener's onClick.
        binding.setViewModel(this);



        if (getIntent()!=null){
            // The list holds damage positions as numbers; their order does not matter, and a
            // repeated number just tints the same icon again with the same color.
            ArrayList<Integer> options = getIntent().getIntegerArrayListExtra("CarDamage");

            for (Integer option : options) {
                // Each value n from 1 to 52 maps to the icon whose two-digit suffix is n, so 3
                // gives icon03 and 17 gives icon17, and any other value matches no case and is
                // ignored. For the list [3, 17] exactly those two icons change, and the remaining
                // fifty keep their look from the layout.
                switch (option) {
                    case 1:
                        // Every case applies the same colorAccentLight filter, so a marked
                        // position differs from an unmarked one only by this tint; changing the
                        // highlight color means changing every case the same way.
                        binding.icon01.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        // Each case ends with break so that one value tints one icon; without it a
                        // value would fall through and also tint every icon after it.
                        break;
                    case 2:
                        binding.icon02.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 3:
                        binding.icon03.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 4:
                        binding.icon04.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 5:
                        binding.icon05.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 6:
                        binding.icon06.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 7:
                        binding.icon07.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 8:
                        binding.icon08.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 9:
                        binding.icon09.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 10:
                        binding.icon10.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 11:
                        binding.icon11.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 12:
                        binding.icon12.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    // The case numbers and icon suffixes must stay in step; a case pointing at the
                    // wrong icon would highlight a different position from the one the report
                    // lists.
                    case 13:
                        binding.icon13.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 14:
                        binding.icon14.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 15:
                        binding.icon15.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 16:
                        binding.icon16.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 17:
                        binding.icon17.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 18:
                        binding.icon18.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 19:
                        binding.icon19.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 20:
                        binding.icon20.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 21:
                        binding.icon21.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 22:
                        binding.icon22.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 23:
                        binding.icon23.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 24:
                        binding.icon24.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    // Adding a position to the layout also needs a new case here, since nothing
                    // derives the icon from the number at run time.
                    case 25:
                        binding.icon25.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 26:
                        binding.icon26.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 27:
                        binding.icon27.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 28:
                        binding.icon28.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 29:
                        binding.icon29.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 30:
                        binding.icon30.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 31:
                        binding.icon31.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 32:
                        binding.icon32.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 33:
                        binding.icon33.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 34:
                        binding.icon34.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 35:
                        binding.icon35.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 36:
                        binding.icon36.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 37:
                        binding.icon37.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 38:
                        binding.icon38.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 39:
                        binding.icon39.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 40:
                        binding.icon40.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 41:
                        binding.icon41.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 42:
                        binding.icon42.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 43:
                        binding.icon43.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 44:
                        binding.icon44.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 45:
                        binding.icon45.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 46:
                        binding.icon46.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 47:
                        binding.icon47.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 48:
                        binding.icon48.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 49:
                        binding.icon49.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 50:
                        binding.icon50.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    case 51:
                        binding.icon51.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                    // 52 is the last handled position, so a value of 53 or more passes through the
                    // switch with no effect on the grid.
                    case 52:
                        binding.icon52.setColorFilter(getResources().getColor(R.color.colorAccentLight));
                        break;
                }
            }

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
        }
    }

}
