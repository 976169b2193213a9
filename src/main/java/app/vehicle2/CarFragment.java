/*
 * Form screen for adding a car, hosted by NewVehicleActivity. onCreate reads the vehicle type from
 * the arguments. onCreateView inflates the data-bound layout and forces the plate field to upper
 * case. The brand/model row opens SelectBrandActivity, whose result fills the brand and model
 * fields. Confirm gathers the plate, drive type and note, checks the required entries and sends a
 * VehicleRequest through AuthSession. submitCallback then adds the new vehicle to the secondary
 * PlaceStore and finishes the activity with RESULT_OK; the close icon instead removes this
 * fragment and shows the type chooser again.
 */
package app.vehicle2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tms.tada.R;
import com.tms.tada.vehicle.new_vehicle.NewVehicleActivity;
import com.tms.tada.vehicle.new_vehicle.SelectBrandActivity;

import app.api.AuthSession;
import app.binding.FormBinding;
import dialog.LoadingDialog;
import app.location.ViewClickHandler;
import app.model.PlaceStore;
import app.vehicleinfo.ItemModel;
import car.VehicleRequest;
import vehicle.CarVehicle;

public class CarFragment extends Fragment implements View.OnClickListener, ViewClickHandler{
    /**
     * Observable so bound views follow changes; its value is forwarded to SelectBrandActivity and
     * stored in the saved entry.
     */
    public final androidx.databinding.ObservableField<String> vehicleType = new androidx.databinding.ObservableField();
    public String plateNumber;
    public String brandName;
    public String modelName;
    public String brandId;
    public String modelId;
    public String driveType;
    public String detail;
    
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; the starting 0 lets the
     * first click through.
     */
    public long lastClickTime = 0L;
    public LoadingDialog loadingDialog;
    public FormBinding binding;

    public static CarFragment instance;

    /**
     * Runs when submitVehicle answers; it reads the fragment's fields at that moment, so they must
     * still hold what onClick submitted.
     */
    public final AuthSession.VehicleCallback submitCallback = new AuthSession.VehicleCallback() {
        @Override
        public void onSuccess(String message,String vehicleId) {
            loadingDialog.dismiss();
            Activity activity = getActivity();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            PlaceStore store = PlaceStore.getSecondary();
            String vehicleType = CarFragment.this.vehicleType.get();
            String plateNumber = CarFragment.this.plateNumber;
            String brandName = CarFragment.this.brandName;
            String brandId = CarFragment.this.brandId;
            String modelName = CarFragment.this.modelName;
            String modelId = CarFragment.this.modelId;
            String driveType = CarFragment.this.driveType;
            String detail = CarFragment.this.detail;

            // Pick the list icon by vehicle type; unknown types fall back to the car icon
            int type = "Car".equalsIgnoreCase(vehicleType) ? 1 : 0;
            // Example: "car" gives type 1 and the car icon, "SCOOTER" gives type 2 and the scooter
            // icon, and null gives 0 and the car icon.
            if ("Scooter".equalsIgnoreCase(vehicleType)) {
                type = 2;
            }
            int icon;
            if (type == 2) {
                icon = R.drawable.ic_vehicle_scooter;
            } else if (type == 3) {
                icon = R.drawable.ic_vehicle_truck;
            } else {
                icon = R.drawable.ic_vehicle_car;
            }

            // vehicleId comes from the server reply and everything else from the form, so the
            // local list gains the entry without a reload.
            store.addEntries(new CarVehicle(vehicleType, vehicleId, plateNumber, brandName, brandId, modelName, modelId, driveType, detail,
                    icon));
            // Result -1 is RESULT_OK and tells the caller a vehicle was added; the cast requires
            // the host to be NewVehicleActivity.
            NewVehicleActivity activity2 = (NewVehicleActivity) getActivity();
            activity2.setResult(-1);
            activity2.finish();
        }

        @Override
        public void onError(String message) {
            // Only the dialog closes; the form keeps its values, so the user can correct them and
            // confirm again.
            loadingDialog.dismiss();
            Activity activity = getActivity();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final void onClick(View v)
    {
        // Ignore repeated clicks within one second
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000L)
            return;
        // The stamp is taken only after the guard passes, so rejected clicks don't extend the
        // wait. Example: clicks at 5000 and 5600 ms, the second returns early; one at 6100 ms
        // passes.
        lastClickTime = SystemClock.elapsedRealtime();

        int id = v.getId();
        if(id == R.id.btn_confirm)
        {
            String value;
            plateNumber = binding.secondInput.getText().toString();
            int checkedId = binding.optionGroup.getCheckedRadioButtonId();
            // Maps the checked drive radio button to its label text; no selection (-1) or any
            // other id gives an empty string, which the check below rejects.
            switch(checkedId){
                case R.id.rb_drive_fwd:
                    value = "前輪驅動";
                    driveType=value;
                    break;
                case R.id.rb_drive_rwd:
                    value = "後輪驅動";
                    driveType=value;
                    break;
                case R.id.rb_drive_awd:
                    value = "四輪傳動";
                    driveType=value;
                    break;
                default:
                    value = "";
                    driveType=value;
                    break;
            }

            detail = binding.firstInput.getText().toString();

            // Required are the plate, a brand/model label (set in onActivityResult) and a drive
            // type; the note may be empty.
            if ("".equals(plateNumber) ||
                    "".equals(binding.labelView.getText().toString()) ||
                    "".equals(driveType)) {
                Toast.makeText(getActivity(), R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
            } else {
                loadingDialog.show();
                
                // The type is fixed to "Car" whatever vehicleType holds, and of the brand/model
                // choice only modelId goes into the request.
                VehicleRequest request = new VehicleRequest(
                    "Car", plateNumber, modelId, driveType, 0, detail
                );
       
                
                // A new AuthSession per submit; its answer arrives through submitCallback.
                AuthSession authSession = new AuthSession(getActivity());
                authSession.submitVehicle(request, submitCallback);
            }
        }
        else if(id == R.id.layout_brand_model)
        {
            Intent intent = new Intent(getContext(), SelectBrandActivity.class);
            intent.putExtra("VEHICLE_TYPE", vehicleType.get());
            // Request code 0 is the one onActivityResult checks for.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public final void onClicked(View view) {
        int id= view.getId();
        // Removing the fragment and showing vehicleTypeLayout again returns the activity to type
        // selection.
        if (id == R.id.image_close)
        {
            NewVehicleActivity activity = (NewVehicleActivity) getActivity();

            FragmentManager fragmentManager = activity.fragmentManager;
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.remove(this);
            transaction.commit();

            activity.binding.vehicleTypeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_new_car,container, false);
        // The fragment is both model and view model, so layout expressions can reach its public
        // fields and click handlers.
        binding.setModel(this);
        binding.setViewModel(this);
        binding.setText(getResources().getString(R.string.car));
        loadingDialog = new LoadingDialog(getActivity());

        // AllCaps is appended to the existing filters rather than replacing them, so filters set
        // in the layout keep working while typed letters become upper case.
        InputFilter.AllCaps allCaps = new InputFilter.AllCaps();
        InputFilter[] filters = binding.secondInput.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length+1];
        System.arraycopy(filters,0,newFilters,0,filters.length);
        newFilters[newFilters.length-1] = allCaps;
        binding.secondInput.setFilters(newFilters);

        return binding.getRoot();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 0)
        {
            Activity activity = getActivity();
            // On cancel the earlier choice stays; data is read only here, after a successful
            // result.
            if(resultCode == -1)
            {
                ItemModel brand = (ItemModel) data.getSerializableExtra("BRAND");
                ItemModel.ItemTextListener model = (ItemModel.ItemTextListener) data.getSerializableExtra("MODEL");
                // Stored as name(alias): a brand named A with alias B gives "A(B)", and the label
                // shows brand and model on two lines.
                brandName = (new StringBuilder()).append(brand.getName()).append("(").append(brand.getAlias()).append(")").toString();
                brandId = brand.getId();
                modelName = model.getName();
                modelId = model.getId();
                binding.labelView.setText((new StringBuilder()).append(brandName).append("\n").append(modelName).toString());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them vehicleType stays null, which goes to
        // SelectBrandActivity as null and yields the car icon after a save.
        if(getArguments() != null)
        {
            String VehicleType = getArguments().getString("VEHICLE_TYPE");
            vehicleType.set(VehicleType);
        }
    }
}
