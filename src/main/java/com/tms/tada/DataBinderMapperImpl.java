/*
 * Maps a layout resource id and its inflated root view to the matching generated binding object
 * for the Android data binding library. A static table turns each of 169 known layout ids into a
 * code from 1 to 169. getDataBinder looks up that code, checks that the view's tag is the exact
 * string expected for that layout, and constructs the binding class paired with it. Codes 1 to 100
 * are built inline, and codes 101 to 169 are routed by arithmetic to two static helper methods.
 * Layouts missing from the table yield null, and collectDependencies supplies the library's base
 * adapters mapper as the only dependency.
 */
package com.tms.tada;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AccidentConfirmBinding;
import app.binding.AccidentFormBinding;
import app.binding.AccidentReportBinding;
import app.binding.ActivityNewCardBinding;
import app.binding.AskAccidentBinding;
import app.binding.AskItemBinding;
import app.binding.BirthdayBinding2;
import app.binding.BlockChoiceBinding;
import app.binding.BrandSearchBinding;
import app.binding.CarInfoBinding;
import app.binding.CarStatusBinding;
import app.binding.CarStatusBinding2;
import app.binding.CardInfoBinding;
import app.binding.CaseMapBinding;
import app.binding.ServicePreviewBinding;
import app.binding.ServiceBinding2;
import app.binding.ServiceDetailBinding;
import app.binding.CashPayBinding2;
import app.binding.ComboBoxBinding;
import app.binding.ComboInfoBinding4;
import app.binding.ArrowItemBinding;
import app.binding.ComboInfoBinding2;
import app.binding.CompanyInfoBinding;
import app.binding.ConfirmBinding;
import app.binding.ContainerBinding;
import app.binding.CountyBinding;
import app.binding.CouponDetailBinding;
import app.binding.CouponBinding;
import app.binding.ImageStatusBinding;
import app.binding.TitleContentBinding;
import app.binding.ItemNoteBinding;
import app.binding.CouponInfoBinding2;
import app.binding.CouponListBinding;
import app.binding.CouponListBinding2;
import app.binding.CouponTabsBinding;
import app.binding.CouponItemBinding;
import app.binding.DeclareBinding;
import app.binding.DecideLaterBinding2;
import app.binding.DonationBinding;
import app.binding.DragAwayBinding;
import app.binding.EmailSignInBindingImpl;
import app.binding.EmailSignInVerificationActivityBinding;
import app.binding.EmailSignUpBinding2;
import app.binding.EmptyListBinding;
import app.binding.EmptyListBinding2;
import app.binding.EstimatedPriceBinding;
import app.binding.PriceItemBinding2;
import app.binding.ChargeInfoBinding;
import app.binding.ExpresswayInfoBinding;
import app.binding.FeedbackBindingImpl;
import app.binding.FirstReportBinding2;
import app.binding.FragmentFreewayBinding;
import app.binding.GasolineTaxBinding;
import app.binding.GasolineTypeBinding;
import app.binding.GooglePayBinding2;
import app.binding.HomepageMainBinding;
import app.binding.ServiceMenuBinding;
import app.binding.UndoListBinding;
import app.binding.SpinnerBinding12;
import app.binding.BirthdayBinding3;
import app.binding.SpinnerBinding14;
import app.binding.CouponTicketBinding;
import app.binding.CardNumberBinding;
import app.binding.SpinnerBinding2;
import app.binding.IdCardNumberBinding;
import app.binding.InsuranceNumberBinding;
import app.binding.SpinnerBinding4;
import app.binding.SpinnerBinding6;
import app.binding.SpinnerBinding8;
import app.binding.RescueNumberBinding;
import app.binding.SpinnerBinding10;
import app.binding.UserNameBinding;
import app.binding.VinNumberBinding;
import app.binding.ItemSelfieBinding;
import app.binding.ItemStatusBindingImpl;
import app.binding.ClickableItemBinding;
import app.binding.LocationViewBindingImpl;
import app.binding.LoginMethodBindingImpl;
import app.binding.MainContainerBinding;
import app.binding.LocationViewBinding2;
import app.binding.LocationMaintenanceBinding;
import app.binding.TextPairBinding;
import app.binding.ModifyEmailBinding2;
import app.binding.ModifyPhoneBinding;
import app.binding.MyPageBinding;
import app.binding.IconTextBinding;
import app.binding.MyPlaceListBinding;
import app.binding.MyReceiptBinding;
import app.binding.NameActivityBinding;
import app.binding.NewPlaceBinding;
import app.binding.NewsActivityBinding;
import app.binding.NewsItemBinding;
import app.binding.NewsItemBinding2;
import app.binding.NewsListBinding;
import app.binding.ParkingBinding;
import app.binding.PaymentBinding;
import app.binding.ItemImageBinding;
import app.binding.PaymentMethodBinding;
import app.binding.PhoneNumberActivityBinding;
import app.binding.PhoneVerificationBinding2;
import app.binding.PhoneVerificationBinding3;
import app.binding.PhotoGridBinding;
import app.binding.PhotoRecordBinding;
import app.binding.ButtonBinding;
import app.binding.ThumbnailPhotoBinding;
import app.binding.PlaceBinding;
import app.binding.ImageIconBinding;
import app.binding.PlaceStoreBinding;
import app.binding.PlaceTypeBinding2;
import app.binding.PolicyBinding;
import app.binding.PolicyWebViewBinding;
import app.binding.PresetSwitchBinding;
import app.binding.PriceItemBinding;
import app.binding.PriceTitleBindingImpl;
import app.binding.ProfileBinding2;
import app.binding.ProfileFormBinding;
import app.binding.DonatePresetBinding;
import app.binding.ImageRightBinding;
import app.binding.ServiceCaseBinding;
import app.binding.RecordFormBinding;
import app.binding.UserTypeBinding;
import app.binding.TitlePriceBinding;
import app.binding.TitleBinding;
import app.binding.RoadInfoBinding;
import app.binding.SearchLocationBinding;
import app.binding.SearchPlaceBinding2;
import app.binding.SelectModelActivityBinding;
import app.binding.ServiceBinding;
import app.binding.ServiceContentBinding;
import app.binding.ServiceDragAwayBinding2;
import app.binding.ServiceDragAwayBinding3;
import app.binding.ServiceGasolineBinding2;
import app.binding.ServiceInfoBinding2;
import app.binding.ServiceItemsBinding;
import app.binding.OriginAddressBinding;
import app.binding.AddressBinding;
import app.binding.ServiceMenuBinding2;
import app.binding.ArrowPriceBinding;
import app.binding.PlaceDetailBinding2;
import app.binding.PriceCardBinding;
import app.binding.ProfileBindingImpl;
import app.binding.SelfieBinding;
import app.binding.LabelPairBinding;
import app.binding.ServiceItemBinding;
import app.binding.ServiceTireBinding2;
import app.binding.ServiceWaterBindingImpl;
import app.binding.SettingBinding;
import app.binding.ShareBinding;
import app.binding.HomeMenuBinding;
import app.binding.TabsViewPagerBinding;
import app.binding.TaxBinding;
import app.binding.TextContentBinding;
import app.binding.TireBackupBinding;
import app.binding.TireDamageBinding;
import app.binding.TireBinding;
import app.binding.TireToolsBinding;
import app.binding.TruckConfirmBinding;
import app.binding.TruckPressureReliefBinding;
import app.binding.TypeSelectBinding;
import app.binding.VehicleBinding;
import app.binding.ItemCheckedBinding;
import app.binding.VehicleInfoBinding2;
import app.binding.VehicleInfoBinding;
import app.binding.VehicleInfoBinding3;
import app.binding.ItemInfoBinding3;
import app.binding.CheckedItemBinding;
import app.binding.CarTypeInfoBinding;
import app.binding.VehicleTypeBinding;
import app.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper, the type the library asks to create
 * bindings. All state lives in the static table, so instances hold no fields of their own and
 * every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the codes that the switch statements below test. The
   * capacity of 169 equals the number of entries put in the static block, so the array is sized
   * once. SparseIntArray.get returns 0 for a missing key, so codes start at 1 and 0 stays free to
   * mean a layout this mapper does not know.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(169);

  static {
    // Runs once, when the class is loaded, before either getDataBinder can read the table. Codes
    // are assigned consecutively from 1, so each value from 1 to 169 is used exactly once. Each
    // code here must equal the case label that builds the binding for the same layout. For
    // example, activity_birthday gets 1 here, and case 1 in getDataBinder checks the tag
    // "layout/activity_birthday_0" and builds BirthdayBinding2.
    layoutCodes.put(R.layout.activity_birthday, 1);
    layoutCodes.put(R.layout.activity_car_damage_view, 2);
    layoutCodes.put(R.layout.activity_car_status, 3);
    layoutCodes.put(R.layout.activity_card_pay, 4);
    layoutCodes.put(R.layout.activity_case_record_info, 5);
    layoutCodes.put(R.layout.activity_cash_pay, 6);
    layoutCodes.put(R.layout.activity_combo_info, 7);
    layoutCodes.put(R.layout.activity_coupon_info, 8);
    layoutCodes.put(R.layout.activity_decide_later, 9);
    layoutCodes.put(R.layout.activity_donation_receipt, 10);
    layoutCodes.put(R.layout.activity_duplicate_receipt, 11);
    layoutCodes.put(R.layout.activity_email, 12);
    layoutCodes.put(R.layout.activity_email_sign_in, 13);
    layoutCodes.put(R.layout.activity_email_sign_in_verification, 14);
    layoutCodes.put(R.layout.activity_estimated_price, 15);
    layoutCodes.put(R.layout.activity_final_pay, 16);
    layoutCodes.put(R.layout.activity_fine_result, 17);
    layoutCodes.put(R.layout.activity_first_report, 18);
    layoutCodes.put(R.layout.activity_google_pay, 19);
    layoutCodes.put(R.layout.activity_insurance_record_info, 20);
    layoutCodes.put(R.layout.activity_location_view, 21);
    layoutCodes.put(R.layout.activity_modify_email, 22);
    layoutCodes.put(R.layout.activity_modify_phone, 23);
    layoutCodes.put(R.layout.activity_modify_phone_verification, 24);
    layoutCodes.put(R.layout.activity_my_combo, 25);
    layoutCodes.put(R.layout.activity_my_coupon, 26);
    layoutCodes.put(R.layout.activity_my_news, 27);
    layoutCodes.put(R.layout.activity_my_payment, 28);
    layoutCodes.put(R.layout.activity_my_place, 29);
    layoutCodes.put(R.layout.activity_my_receipt, 30);
    layoutCodes.put(R.layout.activity_my_setting, 31);
    layoutCodes.put(R.layout.activity_my_vehicle, 32);
    layoutCodes.put(R.layout.activity_name, 33);
    layoutCodes.put(R.layout.activity_new_card, 34);
    layoutCodes.put(R.layout.activity_new_coupon, 35);
    layoutCodes.put(R.layout.activity_new_place, 36);
    layoutCodes.put(R.layout.activity_new_place_store, 37);
    layoutCodes.put(R.layout.activity_new_vehicle, 38);
    layoutCodes.put(R.layout.activity_news_content, 39);
    layoutCodes.put(R.layout.activity_phone_number, 40);
    layoutCodes.put(R.layout.activity_phone_verification, 41);
    layoutCodes.put(R.layout.activity_photo_record, 42);
    layoutCodes.put(R.layout.activity_photo_view, 43);
    layoutCodes.put(R.layout.activity_place_info, 44);
    layoutCodes.put(R.layout.activity_place_type, 45);
    layoutCodes.put(R.layout.activity_profile, 46);
    layoutCodes.put(R.layout.activity_rating, 47);
    layoutCodes.put(R.layout.activity_remind, 48);
    layoutCodes.put(R.layout.activity_search_location, 49);
    layoutCodes.put(R.layout.activity_search_place, 50);
    layoutCodes.put(R.layout.activity_second_report, 51);
    layoutCodes.put(R.layout.activity_select_brand, 52);
    layoutCodes.put(R.layout.activity_select_model, 53);
    layoutCodes.put(R.layout.activity_service_drag_away, 54);
    layoutCodes.put(R.layout.activity_service_drag_out, 55);
    layoutCodes.put(R.layout.activity_service_electric, 56);
    layoutCodes.put(R.layout.activity_service_gasoline, 57);
    layoutCodes.put(R.layout.activity_service_info, 58);
    layoutCodes.put(R.layout.activity_service_tire, 59);
    layoutCodes.put(R.layout.activity_service_water, 60);
    layoutCodes.put(R.layout.activity_sign_in, 61);
    layoutCodes.put(R.layout.activity_sign_up_3rd_party, 62);
    layoutCodes.put(R.layout.activity_tab_manager, 63);
    layoutCodes.put(R.layout.activity_tada_main, 64);
    layoutCodes.put(R.layout.activity_triplicate_receipt, 65);
    layoutCodes.put(R.layout.activity_user_policy, 66);
    layoutCodes.put(R.layout.activity_vehicle_info, 67);
    // card_undo gets 68, right after the last activity_ layout. The remaining names follow in
    // prefix blocks: dialog_ layouts take 69 to 74, fragment_ layouts 75 to 91, item_ layouts 92
    // to 158, layout_ files 159 to 164 and view_ files 165 to 169.
    layoutCodes.put(R.layout.card_undo, 68);
    layoutCodes.put(R.layout.dialog_notification, 69);
    layoutCodes.put(R.layout.dialog_policy, 70);
    layoutCodes.put(R.layout.dialog_selection, 71);
    layoutCodes.put(R.layout.dialog_view_input_error, 72);
    layoutCodes.put(R.layout.dialog_view_service_done, 73);
    layoutCodes.put(R.layout.dialog_view_staff_match, 74);
    layoutCodes.put(R.layout.fragment_available_coupon, 75);
    layoutCodes.put(R.layout.fragment_case_record, 76);
    layoutCodes.put(R.layout.fragment_expressway, 77);
    layoutCodes.put(R.layout.fragment_freeway, 78);
    layoutCodes.put(R.layout.fragment_history, 79);
    layoutCodes.put(R.layout.fragment_home_page, 80);
    layoutCodes.put(R.layout.fragment_insurance_record, 81);
    layoutCodes.put(R.layout.fragment_main_service, 82);
    layoutCodes.put(R.layout.fragment_my_page, 83);
    layoutCodes.put(R.layout.fragment_new_car, 84);
    layoutCodes.put(R.layout.fragment_new_coupon, 85);
    layoutCodes.put(R.layout.fragment_new_scooter, 86);
    layoutCodes.put(R.layout.fragment_news_list, 87);
    layoutCodes.put(R.layout.fragment_no_service, 88);
    layoutCodes.put(R.layout.fragment_parking, 89);
    layoutCodes.put(R.layout.fragment_road, 90);
    layoutCodes.put(R.layout.fragment_unavailable_coupon, 91);
    layoutCodes.put(R.layout.item_ask_accident_confirm, 92);
    layoutCodes.put(R.layout.item_ask_accident_report, 93);
    layoutCodes.put(R.layout.item_ask_block, 94);
    layoutCodes.put(R.layout.item_ask_county, 95);
    layoutCodes.put(R.layout.item_ask_drag_away, 96);
    layoutCodes.put(R.layout.item_ask_gasoline_tax_confirm, 97);
    layoutCodes.put(R.layout.item_ask_gasoline_type, 98);
    layoutCodes.put(R.layout.item_ask_tax, 99);
    // Code 100 is the last one built by the inline switch in getDataBinder. Code 101, on the next
    // line, is the first one handed to getDataBinder101To150. If an entry is renumbered across
    // this boundary, its case must move to the other method as well, or the lookup ends in a
    // different switch that has no case for it.
    layoutCodes.put(R.layout.item_ask_tire_backup, 100);
    layoutCodes.put(R.layout.item_ask_tire_damage, 101);
    layoutCodes.put(R.layout.item_ask_tire_status, 102);
    layoutCodes.put(R.layout.item_ask_tire_tools, 103);
    layoutCodes.put(R.layout.item_ask_truck_confirm, 104);
    layoutCodes.put(R.layout.item_ask_truck_pressure_relief, 105);
    layoutCodes.put(R.layout.item_combo, 106);
    layoutCodes.put(R.layout.item_combo_name, 107);
    layoutCodes.put(R.layout.item_coupon_available, 108);
    layoutCodes.put(R.layout.item_coupon_content, 109);
    layoutCodes.put(R.layout.item_coupon_content_header, 110);
    layoutCodes.put(R.layout.item_coupon_content_label, 111);
    layoutCodes.put(R.layout.item_coupon_unavailable, 112);
    layoutCodes.put(R.layout.item_estimated_price, 113);
    layoutCodes.put(R.layout.item_estimated_price_content, 114);
    // Example of a code above 100: R.layout.item_input_bank maps to 115. The inline switch has no
    // case 115. (115 - 1) / 50 is 2, so the call goes to getDataBinder101To150, where case 115
    // expects the tag "layout/item_input_bank_0".
    layoutCodes.put(R.layout.item_input_bank, 115);
    layoutCodes.put(R.layout.item_input_birthday, 116);
    layoutCodes.put(R.layout.item_input_car_dealer, 117);
    layoutCodes.put(R.layout.item_input_coupon_ticket_code, 118);
    layoutCodes.put(R.layout.item_input_credit_card_number, 119);
    layoutCodes.put(R.layout.item_input_custom, 120);
    layoutCodes.put(R.layout.item_input_id_card_number, 121);
    layoutCodes.put(R.layout.item_input_insurance_number, 122);
    layoutCodes.put(R.layout.item_input_life_insurance, 123);
    layoutCodes.put(R.layout.item_input_plate_number, 124);
    layoutCodes.put(R.layout.item_input_property_insurance, 125);
    layoutCodes.put(R.layout.item_input_rescue_number, 126);
    layoutCodes.put(R.layout.item_input_self_roadside_insurance, 127);
    layoutCodes.put(R.layout.item_input_user_name, 128);
    layoutCodes.put(R.layout.item_input_vin_number, 129);
    layoutCodes.put(R.layout.item_maintenance_action, 130);
    layoutCodes.put(R.layout.item_maintenance_name, 131);
    layoutCodes.put(R.layout.item_my_place, 132);
    layoutCodes.put(R.layout.item_news_item, 133);
    layoutCodes.put(R.layout.item_payment, 134);
    layoutCodes.put(R.layout.item_photo_record_view, 135);
    layoutCodes.put(R.layout.item_place_result, 136);
    layoutCodes.put(R.layout.item_preset, 137);
    layoutCodes.put(R.layout.item_price_item, 138);
    layoutCodes.put(R.layout.item_price_total, 139);
    layoutCodes.put(R.layout.item_receipt, 140);
    layoutCodes.put(R.layout.item_receipt_donation, 141);
    layoutCodes.put(R.layout.item_record_case, 142);
    layoutCodes.put(R.layout.item_record_insurance, 143);
    layoutCodes.put(R.layout.item_record_payment, 144);
    layoutCodes.put(R.layout.item_record_receipt, 145);
    layoutCodes.put(R.layout.item_service_content, 146);
    layoutCodes.put(R.layout.item_service_location, 147);
    layoutCodes.put(R.layout.item_service_location_for_record, 148);
    layoutCodes.put(R.layout.item_service_payment, 149);
    // 150 and 151 sit on either side of the helper split. (150 - 1) / 50 is 2, which sends 150 to
    // getDataBinder101To150. (151 - 1) / 50 is 3, which sends 151 to getDataBinder151To169.
    layoutCodes.put(R.layout.item_service_preview_content, 150);
    layoutCodes.put(R.layout.item_service_preview_payment, 151);
    layoutCodes.put(R.layout.item_service_staff, 152);
    layoutCodes.put(R.layout.item_service_staff_for_record, 153);
    layoutCodes.put(R.layout.item_service_status, 154);
    layoutCodes.put(R.layout.item_type_selected, 155);
    layoutCodes.put(R.layout.item_vehicle, 156);
    layoutCodes.put(R.layout.item_vehicle_brand, 157);
    layoutCodes.put(R.layout.item_vehicle_model, 158);
    layoutCodes.put(R.layout.layout_homepage_main_service, 159);
    layoutCodes.put(R.layout.layout_homepage_undo, 160);
    layoutCodes.put(R.layout.layout_photo_record_view, 161);
    layoutCodes.put(R.layout.layout_tab_bar, 162);
    layoutCodes.put(R.layout.layout_vehicle_car, 163);
    layoutCodes.put(R.layout.layout_vehicle_scooter, 164);
    layoutCodes.put(R.layout.view_case_preview, 165);
    layoutCodes.put(R.layout.view_case_search, 166);
    layoutCodes.put(R.layout.view_case_status, 167);
    layoutCodes.put(R.layout.view_maintenance_info, 168);
    // 169 is the highest code and the last case of getDataBinder151To169. A layout added here as
    // 170 would still compute group 3 and reach that helper. With no case 170 there, it would come
    // back as null rather than throwing.
    layoutCodes.put(R.layout.view_service_status_small, 169);
  }

  // Layout codes 101 to 150.
  public static ViewDataBinding getDataBinder101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only codes 101 to 150 have cases in this switch; any other code skips it and reaches the
    // final return null. Every case has the same shape. If the tag equals "layout/<name>_0" for
    // that case's layout, the paired binding class is built from the component and the view. Any
    // other tag makes the test false and throws IllegalArgumentException. getDataBinder has
    // already rejected a null tag before calling here. A direct caller passing null instead gets
    // the IllegalArgumentException, with "null" in the message.
    switch(localizedLayoutId) {
      // Traced example: item_ask_tire_damage is 101 in the table, and (101 - 1) / 50 is 2, so it
      // arrives here. With the tag "layout/item_ask_tire_damage_0" it becomes a TireDamageBinding.
      // With the tag "layout/item_ask_tire_status_0" it throws, because each case accepts only its
      // own layout's tag.
      case  101: {
        // Calling equals on the string literal rather than on the tag means a null tag simply
        // fails the match instead of raising NullPointerException. The comparison is exact and
        // case-sensitive, so a tag with different letter case, an extra space or a different
        // suffix is rejected. A tag that is not a String at all can never be equal to the literal
        // and also falls through to the throw.
        if ("layout/item_ask_tire_damage_0".equals(tag)) {
          return new TireDamageBinding(component, view);
        }
        // Throwing here, rather than returning null, stops the caller at once when the view's tag
        // names something else. The message gives the expected layout name, and string
        // concatenation prints the received tag through its toString.
        throw new IllegalArgumentException("The tag for item_ask_tire_damage is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_ask_tire_status_0".equals(tag)) {
          return new TireBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_tire_status is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_ask_tire_tools_0".equals(tag)) {
          return new TireToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_tire_tools is invalid. Received: " + tag);
      }
      // Codes 101 to 105 continue the item_ask_ block begun in the inline switch. Each one still
      // builds its own distinct binding class, so a new item_ask_ layout inserted into the table
      // would shift the numbers of the layouts after it, unless it is given a fresh code.
      case  104: {
        if ("layout/item_ask_truck_confirm_0".equals(tag)) {
          return new TruckConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_truck_confirm is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_ask_truck_pressure_relief_0".equals(tag)) {
          return new TruckPressureReliefBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_truck_pressure_relief is invalid. Received: " + tag);
      }
      // The binding class built for a layout is fixed by this line, not derived from the layout's
      // name. Here item_combo builds ArrowItemBinding. If the class paired with a layout changes,
      // this constructor call is the place that has to change, along with the import.
      case  106: {
        if ("layout/item_combo_0".equals(tag)) {
          return new ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_combo_name_0".equals(tag)) {
          return new ComboInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combo_name is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_coupon_available_0".equals(tag)) {
          return new CouponDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_available is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_coupon_content_0".equals(tag)) {
          return new ImageStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_content is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_coupon_content_header_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_content_header is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_coupon_content_label_0".equals(tag)) {
          return new ItemNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_content_label is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_coupon_unavailable_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_unavailable is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_estimated_price_0".equals(tag)) {
          return new ChargeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_estimated_price is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_estimated_price_content_0".equals(tag)) {
          return new PriceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_estimated_price_content is invalid. Received: " + tag);
      }
      // From the traced example at the table: the tag "layout/item_input_bank_0" yields a
      // SpinnerBinding12. Any other tag throws with "item_input_bank" in the message.
      case  115: {
        if ("layout/item_input_bank_0".equals(tag)) {
          return new SpinnerBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_bank is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_input_birthday_0".equals(tag)) {
          return new BirthdayBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_birthday is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_input_car_dealer_0".equals(tag)) {
          return new SpinnerBinding14(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_car_dealer is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_input_coupon_ticket_code_0".equals(tag)) {
          return new CouponTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_coupon_ticket_code is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_input_credit_card_number_0".equals(tag)) {
          return new CardNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_credit_card_number is invalid. Received: " + tag);
      }
      // The seven spinner cases, for codes 115, 117, 120, 123, 124, 125 and 127, each construct a
      // different SpinnerBinding class. The numbered suffix on the class must therefore match the
      // layout exactly, and swapping two of these constructor calls would hand a layout a binding
      // built for another layout's views.
      case  120: {
        if ("layout/item_input_custom_0".equals(tag)) {
          return new SpinnerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_custom is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_input_id_card_number_0".equals(tag)) {
          return new IdCardNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_id_card_number is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_input_insurance_number_0".equals(tag)) {
          return new InsuranceNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_insurance_number is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_input_life_insurance_0".equals(tag)) {
          return new SpinnerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_life_insurance is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_input_plate_number_0".equals(tag)) {
          return new SpinnerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_plate_number is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_input_property_insurance_0".equals(tag)) {
          return new SpinnerBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_property_insurance is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_input_rescue_number_0".equals(tag)) {
          return new RescueNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_rescue_number is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_input_self_roadside_insurance_0".equals(tag)) {
          return new SpinnerBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_self_roadside_insurance is invalid. Received: " + tag);
      }
      // Codes 128 and 129 end the item_input_ run that started at 115. Codes 130 and 131 begin the
      // item_maintenance_ layouts, so the cases stay in the same order as the table entries.
      case  128: {
        if ("layout/item_input_user_name_0".equals(tag)) {
          return new UserNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_user_name is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_input_vin_number_0".equals(tag)) {
          return new VinNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_vin_number is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_maintenance_action_0".equals(tag)) {
          return new LocationViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_action is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_maintenance_name_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_name is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_my_place_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_place is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_news_item_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_photo_record_view_0".equals(tag)) {
          return new ThumbnailPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_record_view is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_place_result_0".equals(tag)) {
          return new ImageIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_place_result is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_preset_0".equals(tag)) {
          return new PresetSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_price_item_0".equals(tag)) {
          return new PriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_item is invalid. Received: " + tag);
      }
      // item_price_total is paired with PriceTitleBindingImpl. Classes with or without an Impl
      // suffix are constructed the same way, with the component and the view.
      case  139: {
        if ("layout/item_price_total_0".equals(tag)) {
          return new PriceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_total is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_receipt_0".equals(tag)) {
          return new ImageRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_receipt_donation_0".equals(tag)) {
          return new DonatePresetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt_donation is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_record_case_0".equals(tag)) {
          return new ServiceCaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_case is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_record_insurance_0".equals(tag)) {
          return new UserTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_insurance is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_record_payment_0".equals(tag)) {
          return new TitlePriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_payment is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_record_receipt_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_receipt is invalid. Received: " + tag);
      }
      // Codes 146 to 150 cover the item_service_ layouts whose names sort before
      // item_service_preview_payment. That layout is code 151 and continues in
      // getDataBinder151To169, so one name prefix is split across the two helpers.
      case  146: {
        if ("layout/item_service_content_0".equals(tag)) {
          return new ServiceContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_content is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_service_location_0".equals(tag)) {
          return new OriginAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_location is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_service_location_for_record_0".equals(tag)) {
          return new AddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_location_for_record is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_service_payment_0".equals(tag)) {
          return new ArrowPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_payment is invalid. Received: " + tag);
      }
      // Case 150 closes this method's range, which the group arithmetic in getDataBinder defines
      // as 101 to 150 inclusive.
      case  150: {
        if ("layout/item_service_preview_content_0".equals(tag)) {
          return new PlaceDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_preview_content is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 101 to 150. getDataBinder never sends one, since it calls
    // this method only when (code - 1) / 50 is 2.
    return null;
  }

  // Layout codes 151 to 169.
  public static ViewDataBinding getDataBinder151To169(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Holds the 19 codes from 151 to 169, the end of the table. The group arithmetic in
    // getDataBinder sends every code from 151 to 200 here. Codes 170 to 200 have no table entry
    // now, so they would skip this switch and return null. The tag rules are the same as in
    // getDataBinder101To150: an exact match on "layout/<name>_0", or an IllegalArgumentException
    // naming the layout.
    switch(localizedLayoutId) {
      // Example: item_service_preview_payment is 151 and (151 - 1) / 50 is 3, so it arrives here.
      // The tag "layout/item_service_preview_payment_0" yields a PriceCardBinding.
      case  151: {
        if ("layout/item_service_preview_payment_0".equals(tag)) {
          return new PriceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_preview_payment is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_service_staff_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_staff is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_service_staff_for_record_0".equals(tag)) {
          return new SelfieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_staff_for_record is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_service_status_0".equals(tag)) {
          return new LabelPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_status is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_type_selected_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_type_selected is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_vehicle_0".equals(tag)) {
          return new ItemInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_vehicle_brand_0".equals(tag)) {
          return new ItemCheckedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_brand is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_vehicle_model_0".equals(tag)) {
          return new CheckedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_model is invalid. Received: " + tag);
      }
      // From 159 the layout_ files begin: codes 159 to 164 are layout_ names and 165 to 169 are
      // view_ names, in the same order as the static table.
      case  159: {
        if ("layout/layout_homepage_main_service_0".equals(tag)) {
          return new ServiceMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_main_service is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/layout_homepage_undo_0".equals(tag)) {
          return new UndoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_undo is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/layout_photo_record_view_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_record_view is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/layout_tab_bar_0".equals(tag)) {
          return new HomeMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_bar is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/layout_vehicle_car_0".equals(tag)) {
          return new VehicleInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_car is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/layout_vehicle_scooter_0".equals(tag)) {
          return new CarTypeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_scooter is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/view_case_preview_0".equals(tag)) {
          return new ServicePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_case_preview is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/view_case_search_0".equals(tag)) {
          return new ServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_case_search is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/view_case_status_0".equals(tag)) {
          return new ServiceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_case_status is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/view_maintenance_info_0".equals(tag)) {
          return new LocationMaintenanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_maintenance_info is invalid. Received: " + tag);
      }
      // Code 169 is both the last table entry and the last case anywhere, so this method's switch
      // is the final place a valid code can be matched.
      case  169: {
        if ("layout/view_service_status_small_0".equals(tag)) {
          return new ServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service_status_small is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 151 to 169. From getDataBinder, that means a code from 170
    // to 200 that was added to the table without a case here.
    return null;
  }

  /**
   * Entry point for a single root view, where layoutId is the R.layout value the view was inflated
   * from. The steps are: translate the id through layoutCodes, demand a tag, then build inline for
   * codes 1 to 100 or delegate 101 to 169 by group. With the table as it stands, null means the
   * layout id is not one of the 169 listed. A wrong or missing tag on a known layout throws
   * instead of returning null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0, the SparseIntArray default, because there is
    // no entry to return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Every stored code is positive, so this test separates known layouts from unknown ones. An
    // unknown id skips the tag check and both switches, and falls to the final return null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helpers, so every branch compares the same value.
      // getTag is called on the view, so a null view here would raise NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails before any switch, with RuntimeException. The
      // cases throw the narrower IllegalArgumentException only for a tag that is present but
      // wrong, so the two failures can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case from 1 to 100 either returns or throws, so control leaves this switch only for
      // codes with no case here, which with the current table means 101 to 169.
      switch(localizedLayoutId) {
        // Traced example: R.layout.activity_birthday maps to 1 in the table, the tag is non-null,
        // and case 1 sees "layout/activity_birthday_0", so it returns a new BirthdayBinding2. The
        // same layout with the tag "layout/activity_car_status_0" throws, naming
        // activity_birthday.
        case  1: {
          if ("layout/activity_birthday_0".equals(tag)) {
            return new BirthdayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_car_damage_view_0".equals(tag)) {
            return new CarStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_damage_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_car_status_0".equals(tag)) {
            return new CarStatusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_status is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_card_pay_0".equals(tag)) {
            return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_pay is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_case_record_info_0".equals(tag)) {
            return new RecordFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_case_record_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_cash_pay_0".equals(tag)) {
            return new CashPayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_pay is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_combo_info_0".equals(tag)) {
            return new ComboInfoBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_combo_info is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_coupon_info_0".equals(tag)) {
            return new CouponInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_info is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_decide_later_0".equals(tag)) {
            return new DecideLaterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decide_later is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_donation_receipt_0".equals(tag)) {
            return new DonationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_donation_receipt is invalid. Received: " + tag);
        }
        // Here too the class follows the case, not the layout name: activity_duplicate_receipt
        // builds ProfileFormBinding. A mismatch between this constructor and the class the
        // layout's views were generated for would only appear when the layout is inflated.
        case  11: {
          if ("layout/activity_duplicate_receipt_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_receipt is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_email_0".equals(tag)) {
            return new EmailSignUpBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_email_sign_in_0".equals(tag)) {
            return new EmailSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_sign_in is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_email_sign_in_verification_0".equals(tag)) {
            return new EmailSignInVerificationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_sign_in_verification is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_estimated_price_0".equals(tag)) {
            return new EstimatedPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estimated_price is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_final_pay_0".equals(tag)) {
            return new ServiceItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_final_pay is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_fine_result_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fine_result is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_first_report_0".equals(tag)) {
            return new FirstReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_report is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_google_pay_0".equals(tag)) {
            return new GooglePayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_pay is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_insurance_record_info_0".equals(tag)) {
            return new ServiceInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_record_info is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_location_view_0".equals(tag)) {
            return new LocationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_view is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_modify_email_0".equals(tag)) {
            return new ModifyEmailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_email is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_modify_phone_0".equals(tag)) {
            return new ModifyPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_modify_phone_verification_0".equals(tag)) {
            return new PhoneVerificationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone_verification is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_my_combo_0".equals(tag)) {
            return new ComboBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_combo is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new CouponTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_my_news_0".equals(tag)) {
            return new NewsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_news is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_my_payment_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_payment is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_my_place_0".equals(tag)) {
            return new MyPlaceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_place is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_my_receipt_0".equals(tag)) {
            return new MyReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_receipt is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_my_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_setting is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_my_vehicle_0".equals(tag)) {
            return new VehicleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_name_0".equals(tag)) {
            return new NameActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_new_card_0".equals(tag)) {
            return new ActivityNewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_card is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_new_coupon_0".equals(tag)) {
            return new CouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coupon is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_new_place_0".equals(tag)) {
            return new NewPlaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_place is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_new_place_store_0".equals(tag)) {
            return new PlaceStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_place_store is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_new_vehicle_0".equals(tag)) {
            return new VehicleTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vehicle is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_news_content_0".equals(tag)) {
            return new NewsItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_content is invalid. Received: " + tag);
        }
        // Layouts 40 and 41 are adjacent in the table because of their names, but each still needs
        // its own tag string. A view carrying the other one's tag fails with the message of the
        // layout that was requested, not the one it carries.
        case  40: {
          if ("layout/activity_phone_number_0".equals(tag)) {
            return new PhoneNumberActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_phone_verification_0".equals(tag)) {
            return new PhoneVerificationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_photo_record_0".equals(tag)) {
            return new PhotoRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_record is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new PhotoGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_place_info_0".equals(tag)) {
            return new PlaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_info is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_place_type_0".equals(tag)) {
            return new PlaceTypeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_type is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/activity_remind_0".equals(tag)) {
            return new DeclareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_search_location_0".equals(tag)) {
            return new SearchLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/activity_search_place_0".equals(tag)) {
            return new SearchPlaceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_place is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/activity_second_report_0".equals(tag)) {
            return new AccidentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_report is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/activity_select_brand_0".equals(tag)) {
            return new BrandSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_brand is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_select_model_0".equals(tag)) {
            return new SelectModelActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_model is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/activity_service_drag_away_0".equals(tag)) {
            return new ServiceDragAwayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_drag_away is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_service_drag_out_0".equals(tag)) {
            return new ServiceDragAwayBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_drag_out is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/activity_service_electric_0".equals(tag)) {
            return new AskAccidentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_electric is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/activity_service_gasoline_0".equals(tag)) {
            return new ServiceGasolineBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_gasoline is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/activity_service_info_0".equals(tag)) {
            return new ServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_info is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/activity_service_tire_0".equals(tag)) {
            return new ServiceTireBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_tire is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/activity_service_water_0".equals(tag)) {
            return new ServiceWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_water is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new LoginMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/activity_sign_up_3rd_party_0".equals(tag)) {
            return new ShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_3rd_party is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/activity_tab_manager_0".equals(tag)) {
            return new MainContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_manager is invalid. Received: " + tag);
        }
        // activity_tada_main is 64 and builds WelcomeBinding. As everywhere, only the exact tag
        // "layout/activity_tada_main_0" is accepted.
        case  64: {
          if ("layout/activity_tada_main_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tada_main is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/activity_triplicate_receipt_0".equals(tag)) {
            return new CompanyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_triplicate_receipt is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/activity_user_policy_0".equals(tag)) {
            return new PolicyWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_policy is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/activity_vehicle_info_0".equals(tag)) {
            return new VehicleInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_info is invalid. Received: " + tag);
        }
        // Code 68 is the first layout outside the activity_ prefix; cases keep following the table
        // order, one case per code.
        case  68: {
          if ("layout/card_undo_0".equals(tag)) {
            return new AskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_undo is invalid. Received: " + tag);
        }
        // Codes 69 to 74 are the dialog_ layouts. They go through the same tag check as every
        // other layout; nothing in this mapper treats dialogs differently.
        case  69: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/dialog_policy_0".equals(tag)) {
            return new PolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_policy is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/dialog_selection_0".equals(tag)) {
            return new ConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selection is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/dialog_view_input_error_0".equals(tag)) {
            return new TextContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_input_error is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/dialog_view_service_done_0".equals(tag)) {
            return new ItemStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_service_done is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/dialog_view_staff_match_0".equals(tag)) {
            return new ItemSelfieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_staff_match is invalid. Received: " + tag);
        }
        // Codes 75 to 91 are the fragment_ layouts. Two of them, 76 and 81, build the separate
        // classes EmptyListBinding2 and EmptyListBinding, so the numbered suffix matters when
        // pairing.
        case  75: {
          if ("layout/fragment_available_coupon_0".equals(tag)) {
            return new CouponListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_coupon is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_case_record_0".equals(tag)) {
            return new EmptyListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_record is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_expressway_0".equals(tag)) {
            return new ExpresswayInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expressway is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_freeway_0".equals(tag)) {
            return new FragmentFreewayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freeway is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new TabsViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new HomepageMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_insurance_record_0".equals(tag)) {
            return new EmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_record is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_main_service_0".equals(tag)) {
            return new CaseMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_service is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new MyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_new_car_0".equals(tag)) {
            return new CarInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_car is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_new_coupon_0".equals(tag)) {
            return new TypeSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_coupon is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_new_scooter_0".equals(tag)) {
            return new VehicleInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_scooter is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new NewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_no_service_0".equals(tag)) {
            return new ServiceMenuBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_service is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_parking_0".equals(tag)) {
            return new ParkingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_road_0".equals(tag)) {
            return new RoadInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_road is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_unavailable_coupon_0".equals(tag)) {
            return new CouponListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_coupon is invalid. Received: " + tag);
        }
        // Codes 92 to 100 are the first item_ask_ layouts. The rest of that group, 101 to 105, is
        // handled in getDataBinder101To150.
        case  92: {
          if ("layout/item_ask_accident_confirm_0".equals(tag)) {
            return new AccidentConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_accident_confirm is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_ask_accident_report_0".equals(tag)) {
            return new AccidentReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_accident_report is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_ask_block_0".equals(tag)) {
            return new BlockChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_block is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_ask_county_0".equals(tag)) {
            return new CountyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_county is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_ask_drag_away_0".equals(tag)) {
            return new DragAwayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_drag_away is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_ask_gasoline_tax_confirm_0".equals(tag)) {
            return new GasolineTaxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_gasoline_tax_confirm is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/item_ask_gasoline_type_0".equals(tag)) {
            return new GasolineTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_gasoline_type is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/item_ask_tax_0".equals(tag)) {
            return new TaxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_tax is invalid. Received: " + tag);
        }
        // Last inline case. The group arithmetic below assumes that every code up to 100 is
        // handled here, because groups 0 and 1 have no branch of their own.
        case  100: {
          if ("layout/item_ask_tire_backup_0".equals(tag)) {
            return new TireBackupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_tire_backup is invalid. Received: " + tag);
        }
      }
      // Codes above 100 are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Subtracting 1 before dividing keeps each multiple of 50 in the group below it. 101 gives
      // 100 / 50 = 2 and 150 gives 149 / 50 = 2, so group 2 is exactly 101 to 150. Codes 1 to 100
      // would give group 0 or 1, but they never reach this line because their cases always return
      // or throw.
      if (group == 2) {
        return getDataBinder101To150(component, view, localizedLayoutId, tag);
      }
      // Group 3 is 151 to 200, of which 151 to 169 exist today. For example, 160 gives 159 / 50 =
      // 3 and is built by getDataBinder151To169 as an UndoListBinding.
      if (group == 3) {
        return getDataBinder151To169(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts missing from the table, and for any code whose group is not 2 or 3. For
    // example, a code of 201 would give group 4 and come back as null.
    return null;
  }

  /**
   * The array overload never builds a binding: it returns null for every input. Its only effect is
   * the check below, which throws when the layout is in the table and the first view of a
   * non-empty array has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes first, so views[0] is never read from an empty array. The table lookup
    // comes before the tag read, so views are inspected only for known layouts. Only views[0] is
    // checked; tags on later elements are not looked at.
    if(views.length != 0 && layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Null is also what an unknown layout gets from the single-view method, so a caller receives
    // the same result here for known and unknown layouts alike.
    return null;
  }

  // Not used by this mapper.
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for every tag, whatever its content, null included, so no tag is ever turned into
    // a layout id through this method.
    return 0;
  }

  // Not used by this mapper.
  @Override
  public String convertBrIdToString(int localId) {
    // Answers null for every id, so no id is ever turned into a name here.
    return null;
  }

  /**
   * Builds the list of further mappers anew on each call; nothing is cached, so two calls return
   * distinct lists holding distinct mapper instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as the class declared in this file. An import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A plain ArrayList is returned, so a caller can change it without affecting later calls,
    // which each build a new list.
    return result;
  }
}
