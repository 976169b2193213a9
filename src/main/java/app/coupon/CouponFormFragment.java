/*
 * Builds and runs a coupon lookup form for one coupon type. onCreate reads the preset plate and
 * the type name from the arguments and maps the name to a numeric index. onCreateView collects
 * that type's options from CouponStore and inflates a plate spinner followed by the type's fields,
 * and onItemSelected records the chosen option. A search click turns the fields into a
 * CouponQueryRequest, checks it and queues the lookup. A found offer opens CouponInfoActivity
 * through the launcher registered in onViewCreated, and an OK result from that screen finishes the
 * host activity.
 */
package app.coupon;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;
import com.tms.tada.coupon.CouponInfoActivity;
import com.tms.tada.coupon.NewCouponActivity;

import app.binding.DialogActionsBinding;
import app.binding.EmptyLayoutBinding;
import app.binding.EditFieldBinding;
import app.binding.EditTextBinding;
import app.binding.EditTextBinding2;
import app.binding.EditTextBinding3;
import app.binding.InputFieldBinding2;
import app.binding.InputFieldBinding3;
import app.binding.SearchBinding;
import app.binding.SingleEditTextBinding;
import app.binding.SpinnerBinding;
import app.binding.SpinnerBinding11;
import app.binding.SpinnerBinding13;
import app.binding.SpinnerBinding3;
import app.binding.SpinnerBinding5;
import app.binding.SpinnerBinding7;
import app.binding.SpinnerBinding9;
import app.location.ClickListener;
import app.location.ItemSelectedListener;
import app.location.ViewClickHandler;
import app.model.PlaceStore;
import vehicle.CarPlate;
import catalog.CouponCategory;
import app.coupon.data.CouponInfo;
import offer.CouponQueryRequest;
import query.CouponQueryResponse;
import dialog.LoadingDialog;
import dialog.MessageDialog;
import coupon.CouponRepository;
import coupon.OfferCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the close-icon handler (onClicked), the search-button handler (onClick) and the option
 * spinner listener (onItemSelected) for the bindings it inflates.
 */
public class CouponFormFragment extends Fragment implements ClickListener, ViewClickHandler, ItemSelectedListener {

    public static CouponFormFragment instance;

    public LayoutInflater layoutInflater;
    public DialogActionsBinding binding;
    /**
     * Each field binding below is set only by the onCreateView branch for the current type and
     * stays null otherwise. onClick reads them by couponTypeIndex, so the type string checks in
     * onCreate and onCreateView must stay matched.
     */
    public SpinnerBinding5 plateBinding;
    public SpinnerBinding13 carDealerBinding;
    public InputFieldBinding3 vinBinding;
    public SpinnerBinding7 propertyBinding;
    public SearchBinding insuranceBinding;
    public SpinnerBinding3 lifeInsuranceBinding;
    public EditTextBinding2 idCardBinding;
    public SpinnerBinding11 bankBinding;
    public EditTextBinding creditCardBinding;
    public SpinnerBinding customBinding;
    public EditTextBinding3 rescueNumberBinding;
    public SingleEditTextBinding ticketCodeBinding;
    public SpinnerBinding9 selfRoadsideBinding;
    public InputFieldBinding2 userNameBinding;
    public EditFieldBinding birthdayBinding;

    public PlaceStore carPlateStore;
    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds, used to drop
     * repeat clicks within one second.
     */
    public long lastClickTime = 0;
    /**
     * Set by onItemSelected, or replaced in the ticket case of onClick. Its code goes into the
     * request, and the option itself is passed on to CouponInfo.
     */
    public CouponCategory.CouponOption selectedOption;
    public LoadingDialog progressDialog;

    /**
     * Plate name from the arguments; when set, that plate is moved to the top of the plate
     * spinner.
     */
    public String carPlate = null;
    public String couponType;
    /**
     * Index derived in onCreate and sent as the request type: 0 to 3 and 5 to 7 for the known
     * types.
     */
    public int couponTypeIndex;
    public ArrayList<CouponCategory.CouponOption> couponOptions;

    /**
     * Null until onViewCreated registers it, and showOffer opens nothing while it is null.
     */
    public ActivityResultLauncher<Intent> resultLauncher = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        // Resize mode makes the window shrink above the soft keyboard instead of letting it cover
        // the stacked fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_coupon, container, false);

        carPlateStore = PlaceStore.getSecondary();

        CouponStore couponStore = CouponStore.getInstance();

        couponOptions = new ArrayList<>();

        // A missing category list is replaced with an empty one, which leaves the option list
        // empty instead of failing.
        if (couponStore.categories == null) {
            couponStore.categories = new ArrayList<>();
        }

        // couponType must be non-null here whenever any category exists. For the self-roadside
        // type, the options of the first property-insurance category are added and the scan stops.
        // Otherwise each category whose name equals the type adds its options, so two such
        // categories give a merged list.
        for (CouponCategory category : (List<CouponCategory>) couponStore.categories) {
            if (getString(R.string.coupon_self_roadside_insurance).equals(couponType) &&
                    getString(R.string.coupon_property_insurance).equals(category.getName())) {
                couponOptions.addAll(category.getOptions());
                break;
            }
            if (couponType.equals(category.getName())) {
                couponOptions.addAll(category.getOptions());
            }
        }

        FragmentActivity context = getActivity();

        // create new progress dialog
        progressDialog = new LoadingDialog(context);

        binding.setTitle(couponType);
        binding.setHandler(this);
        binding.setItem(this);

        // --- load car plate spinner
        String preCarPlate = carPlate;
        PlaceStore store = carPlateStore;

        // A null plate list is replaced with an empty one. The spinner works on a copy, so the
        // reordering below leaves the store's list as it is.
        if (store.items == null) {
            store.items = new ArrayList<>();
        }

        ArrayList items = store.items;
        ArrayList plates = new ArrayList<>(items);

        // The preset plate is removed and put back at position 0, which makes it the spinner's
        // first item. For example, plates [A, B, C] with preset C become [C, A, B].
        if (preCarPlate != null) {
            CarPlate preCarPlateObject = carPlateStore.findByName(preCarPlate);
            plates.remove(preCarPlateObject);
            plates.add(0, preCarPlateObject);
        }

        FragmentActivity context1 = getActivity();

        ArrayAdapter<CarPlate> carPlateAdapter = new ArrayAdapter<>(context1, android.R.layout.simple_spinner_dropdown_item, plates);

        plateBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_plate_number, binding.container, false);
        plateBinding.setAdapter(carPlateAdapter);
        binding.container.addView(plateBinding.getRoot());

        FragmentActivity spinnerContext = getActivity();

        // One adapter over couponOptions serves whichever option spinner the type's branch binds.
        ArrayAdapter<CouponCategory.CouponOption> spinnerAdapter =
                new ArrayAdapter<>(spinnerContext, android.R.layout.simple_spinner_dropdown_item, couponOptions);

        // only the life insurance and bank forms force the ID card number to upper case
        boolean upperCaseIdCard = false;

        // Each branch inflates the type's fields and adds them below the plate spinner in display
        // order. The ticket type gets no option spinner.
        if (getResources().getString(R.string.coupon_car_dealer).equals(couponType)) {
            carDealerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_car_dealer, binding.container, false);
            vinBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_vin_number, binding.container, false);
            carDealerBinding.setAdapter(spinnerAdapter);
            carDealerBinding.setSpinnerModel(this);
            binding.container.addView(carDealerBinding.getRoot());
            binding.container.addView(vinBinding.getRoot());
        } else if (getResources().getString(R.string.coupon_property_insurance).equals(couponType)) {
            propertyBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_property_insurance, binding.container, false);
            insuranceBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_insurance_number, binding.container, false);
            propertyBinding.setAdapter(spinnerAdapter);
            propertyBinding.setViewModel(this);
            binding.container.addView(propertyBinding.getRoot());
            binding.container.addView(insuranceBinding.getRoot());
        } else if (getResources().getString(R.string.coupon_life_insurance).equals(couponType)) {
            lifeInsuranceBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_life_insurance, binding.container, false);
            idCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_id_card_number, binding.container, false);
            lifeInsuranceBinding.setAdapter(spinnerAdapter);
            lifeInsuranceBinding.setListener(this);
            binding.container.addView(lifeInsuranceBinding.getRoot());
            binding.container.addView(idCardBinding.getRoot());
            upperCaseIdCard = true;
        } else if (getResources().getString(R.string.coupon_bank).equals(couponType)) {
            bankBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_bank, binding.container, false);
            idCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_id_card_number, binding.container, false);
            creditCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_credit_card_number, binding.container, false);
            creditCardBinding.setViewModel(this);
            bankBinding.setAdapter(spinnerAdapter);
            bankBinding.setModel(this);
            binding.container.addView(bankBinding.getRoot());
            binding.container.addView(idCardBinding.getRoot());
            binding.container.addView(creditCardBinding.getRoot());
            upperCaseIdCard = true;
        } else if (getResources().getString(R.string.coupon_customer).equals(couponType)) {
            customBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_custom, binding.container, false);
            rescueNumberBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_rescue_number, binding.container, false);
            customBinding.setAdapter(spinnerAdapter);
            customBinding.setViewModel(this);
            binding.container.addView(customBinding.getRoot());
            binding.container.addView(rescueNumberBinding.getRoot());
        } else if (getResources().getString(R.string.coupon_ticket).equals(couponType)) {
            ticketCodeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_coupon_ticket_code, binding.container, false);
            binding.container.addView(ticketCodeBinding.getRoot());
        } else if (getString(R.string.coupon_self_roadside_insurance).equals(couponType)) {
            selfRoadsideBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_self_roadside_insurance, binding.container, false);
            selfRoadsideBinding.setAdapter(spinnerAdapter);
            selfRoadsideBinding.setSelection(this);
            userNameBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_user_name, binding.container, false);
            birthdayBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_birthday, binding.container, false);
            // The keyboard is suppressed for the birthday field because the date picker fills it.
            // The focus listener opens the picker on the tap that first focuses the field, and the
            // click listener opens it on later taps.
            birthdayBinding.inputField.setShowSoftInputOnFocus(false);
            birthdayBinding.inputField.setOnFocusChangeListener(new DatePickerFocusListener(this));
            birthdayBinding.inputField.setOnClickListener(new DatePickerClickListener(this));
            idCardBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_input_id_card_number, binding.container, false);
            binding.container.addView(selfRoadsideBinding.getRoot());
            binding.container.addView(userNameBinding.getRoot());
            binding.container.addView(birthdayBinding.getRoot());
            binding.container.addView(idCardBinding.getRoot());
        }

        // AllCaps is appended after the field's existing filters instead of replacing them. With
        // one existing filter, the new array holds two, with the old filter first.
        if (upperCaseIdCard) {
            TextView idCardTextView = idCardBinding.input;
            InputFilter[] old = idCardTextView.getFilters();
            InputFilter[] n = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, n, 0, old.length);
            n[old.length] = new InputFilter.AllCaps();
            idCardTextView.setFilters(n);
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments couponType stays null. A type that matches none of the strings leaves
        // couponTypeIndex at 0, the car dealer index.
        if (getArguments() != null) {
            carPlate = getArguments().getString("BUNDLE_CAR_PLATE");
            couponType = getArguments().getString("BUNDLE_COUPON_TYPE");

            if (getResources().getString(R.string.coupon_car_dealer).equals(couponType)) {
                couponTypeIndex = 0;
            } else if (getResources().getString(R.string.coupon_property_insurance).equals(couponType)) {
                couponTypeIndex = 1;
            } else if (getResources().getString(R.string.coupon_life_insurance).equals(couponType)) {
                couponTypeIndex = 2;
            } else if (getResources().getString(R.string.coupon_bank).equals(couponType)) {
                couponTypeIndex = 3;
            } else if (getResources().getString(R.string.coupon_customer).equals(couponType)) {
                couponTypeIndex = 5;
            } else if (getResources().getString(R.string.coupon_ticket).equals(couponType)) {
                couponTypeIndex = 6;
            } else if (getString(R.string.coupon_self_roadside_insurance).equals(couponType)) {
                couponTypeIndex = 7;
            }
        }
    }

    /**
     * Shows the birthday date picker, starting twenty years back and limited to today.
     */
    public static void showDatePicker(CouponFormFragment couponFormFragment, View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(),
                new BirthdayDateSetListener(couponFormFragment), year - 20, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onClicked(View view) {
        // Hides the keyboard for the focused view before the fragment is removed.
        if (view.getId() == R.id.image_close) {
            if (getActivity() != null) {
                InputMethodManager isr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isr != null && getActivity().getCurrentFocus() != null) {
                    isr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // The host must be NewCouponActivity. The fragment removes itself through the host's
            // fragment manager and makes the host's list view visible again.
            NewCouponActivity parent = (NewCouponActivity) getActivity();

            FragmentManager fragmentManager = parent.fragmentManager;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.remove(this);
            fragmentTransaction.commit();

            parent.binding.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Clicks within 1000 ms of the last accepted one are dropped, for example a second tap 400
        // ms after the first. The timestamp updates for any accepted view, not only the search
        // button.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;

        lastClickTime = SystemClock.elapsedRealtime();

        if (view.getId() == R.id.btn_search) {
            // The progress dialog is shown before the request is built. The invalid-input return,
            // showOffer and showError each dismiss it.
            progressDialog.show();

            // The nine-argument requests carry type, option code and plate, then one slot each for
            // VIN, insurance number, ID card, credit card, rescue number and ticket code, with
            // unused slots null. Every type except the ticket needs selectedOption set from the
            // spinner first.
            CouponQueryRequest request = null;
            switch (couponTypeIndex) {
                case 0:
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            vinBinding.input.getText().toString(),
                            null, null, null, null, null);
                    break;
                case 1:
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            null,
                            insuranceBinding.inputField.getText().toString(),
                            null, null, null, null);
                    break;
                case 2:
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            null, null,
                            idCardBinding.input.getText().toString(),
                            null, null, null);
                    break;
                case 3:
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            null, null,
                            idCardBinding.input.getText().toString(),
                            creditCardBinding.inputText.getText().toString(),
                            null, null);
                    break;
                // The rescue number slot is filled from the field bound as emailInput.
                case 5:
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            null, null, null, null,
                            rescueNumberBinding.emailInput.getText().toString(),
                            null);
                    break;
                case 6:
                    // The ticket form has no option spinner, so a fresh option, initialized and
                    // validated, supplies the code. It also becomes selectedOption, which
                    // showOffer later passes to CouponInfo.
                    selectedOption = new CouponCategory.CouponOption();
                    selectedOption.initialize();
                    selectedOption.validate();
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            null, null, null, null, null,
                            ticketCodeBinding.inputField.getText().toString());
                    break;
                case 7:
                    // Self-roadside input is checked here before any request is built. The name
                    // must be non-empty, the ID card must be one upper-case letter and nine digits
                    // (e.g. A123456789), and the birthday must look like 079/05/03. AllCaps is not
                    // added for this type, so a lower-case first letter fails the check.
                    String userName = userNameBinding.editVehiclenumber.getText().toString();
                    boolean isUserNameOk = (userName != null) && !userName.equals("");

                    String idCardNumber = idCardBinding.input.getText().toString();
                    boolean isIdCardNumberOk = (idCardNumber != null) && idCardNumber.matches("[A-Z][0-9]{9}");

                    String birthday = birthdayBinding.inputField.getText().toString();
                    boolean isBirthdayOk = (birthday != null) && birthday.matches("[0-9]{3}[/][0-9]{2}[/][0-9]{2}");

                    boolean isRequestValid = isUserNameOk && isIdCardNumberOk && isBirthdayOk;

                    // On failure the progress dialog closes and an input error dialog appears,
                    // whose confirm button only dismisses it. No request is sent.
                    if (!isRequestValid) {
                        progressDialog.dismiss();
                        EmptyLayoutBinding bindingError = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_view_input_error, null, false);
                        MessageDialog dialog = new MessageDialog(getContext(), bindingError.getRoot(), getString(R.string.action_confirm));
                        DialogDismissClickListener clickListener = new DialogDismissClickListener(dialog);
                        dialog.listener = clickListener;
                        dialog.show();
                        return;
                    }

                    // Self-roadside uses the six-argument form: type, option code, plate, ID card,
                    // user name, birthday.
                    request = new CouponQueryRequest(
                            String.valueOf(couponTypeIndex),
                            selectedOption.getCode(),
                            plateBinding.spinner.getSelectedItem().toString(),
                            idCardBinding.input.getText().toString(),
                            userNameBinding.editVehiclenumber.getText().toString(),
                            birthdayBinding.inputField.getText().toString());
                    break;
            }

            // A type index with no case leaves request null. isRequestValid then throws inside its
            // try and returns false, so the error path runs.
            CouponRepository couponHelper = new CouponRepository(getActivity());
            if (!isRequestValid(request)) {
                // Incomplete requests go through the same callback as lookup errors, which closes
                // the progress dialog and shows the message as a toast.
                queryCallback.showError("查詢失敗，請確認資料是否填寫完整");
            } else {
                // The lookup is queued, and OfferCallback is given queryCallback to report back
                // through.
                couponHelper.api.getOfferDetail(request).enqueue(new OfferCallback(couponHelper, queryCallback));
            }
        }
    }

    // checks that the fields required by the request's coupon type are filled in
    private static boolean isRequestValid(CouponQueryRequest request) {
        int type;
        try {
            // The type travels as a string. A null request or a non-numeric type throws here and
            // counts as invalid.
            type = Integer.parseInt(request.getType());
        } catch (Exception e) {
            Log.e("CouponHelper", "isRequestValid: ", e);
            return false;
        }

        // Option code and plate are required for every type.
        if (!CouponRepository.isValidText(request.getOptionCode()) || !CouponRepository.isValidText(request.getPlateNumber())) {
            return false;
        }

        switch (type) {
            // Car dealer and property insurance need nothing more; their VIN and insurance number
            // are not checked here.
            case 0:
            case 1:
                return true;
            case 2:
                return CouponRepository.isValidText(request.getIdCardNumber());
            case 3:
                return CouponRepository.isValidText(request.getIdCardNumber())
                        && CouponRepository.isValidText(request.getCreditCardNumber());
            case 5:
                return CouponRepository.isValidText(request.getRescueNumber());
            case 6:
                return CouponRepository.isValidText(request.getTicketCode());
            case 7:
                return CouponRepository.isValidText(request.getIdCardNumber())
                        && CouponRepository.isValidText(request.getUserName())
                        && CouponRepository.isValidText(request.getBirthday());
            // Index 4 and any other value are rejected.
            default:
                return false;
        }
    }

    /**
     * Receives the lookup result; both methods close the progress dialog that onClick opened.
     */
    public final CouponRepository.OfferListener queryCallback =
            new CouponRepository.OfferListener() {

                @Override
                public void showOffer(CouponQueryResponse response) {
                    progressDialog.dismiss();

                    // The default free-item text is replaced by the value of the item named 拖吊.
                    // The loop does not stop at a match, so with several such items the last one
                    // wins.
                    String freeContent = "免費項目說明";

                    for (CouponQueryResponse.CouponQueryItem item : response.getItems()) {
                        if ("拖吊".equals(item.getName())) {
                            freeContent = item.getValue();
                        }
                    }

                    // Plate spinner items are CarPlate objects, so the selection is cast directly.
                    // couponTypeIndex and selectedOption are the same values the request was built
                    // from.
                    CarPlate plate = (CarPlate) plateBinding.spinner.getSelectedItem();
                    CouponInfo couponInfo = new CouponInfo(couponTypeIndex, freeContent, plate, selectedOption, response);
                    Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                    intent.putExtra("BUNDLE_COUPON_INFO", couponInfo);
                    intent.putExtra("COUPON_VIEW_ONLY", false);

                    if (resultLauncher != null) {
                        resultLauncher.launch(intent);
                    }
                }

                @Override
                public void showError(String error) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The launcher is registered in onViewCreated, before the fragment starts, which androidx
        // requires of registerForActivityResult.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        resultLauncher = registerForActivityResult(contract, data -> {
            // Only RESULT_OK is passed up: the host activity gets OK and finishes. Any other
            // result leaves the form open.
            if (data.getResultCode() == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Called by the option spinners that received this fragment as their listener or model.
        // The item is cast to CouponOption because the shared adapter holds couponOptions.
        selectedOption = (CouponCategory.CouponOption) parent.getItemAtPosition(position);
    }
}
