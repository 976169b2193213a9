/*
 * Hosts the app's bottom-tab screen: one of five cached fragments is swapped into the main
 * container, the small status header tracks the active service case, and the vehicle, service,
 * place and payment editing screens are launched from here. Status changes arrive as local
 * UPDATE_STATUS broadcasts, one sender being onResume after it refetches the order status, and
 * statusReceiver maps each status code to a header refresh, a fragment refresh or a dialog.
 * Network calls go through TadaApi with listener fields that dismiss the shared loading dialog
 * before acting. init must run before any of them, since it creates that dialog and the presenter.
 * The AppSession obtained in init holds the cart and case state that the branches read and that
 * returnToHomepage resets.
 */
package com.tms.tada;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tms.tada.fcm.FirebaseService;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;
import com.tms.tada.homepage.main_service.ServiceDragOutActivity;
import com.tms.tada.homepage.main_service.ServiceElectricActivity;
import com.tms.tada.homepage.main_service.ServiceGasolineActivity;
import com.tms.tada.homepage.main_service.ServiceTireActivity;
import com.tms.tada.homepage.main_service.ServiceWaterActivity;
import com.tms.tada.map.place_type.PlaceTypeActivity;
import com.tms.tada.news.NewsContentActivity;
import com.tms.tada.payment.MyPaymentActivity;
import com.tms.tada.service.EstimatedPriceActivity;
import com.tms.tada.service.FineResultActivity;
import com.tms.tada.service.object.TmsPrice;
import com.tms.tada.vehicle.MyVehicleActivity;

import app.binding.ContainerLayoutBinding;
import app.binding.ItemStatusBinding;
import app.binding.ActionPanelBinding;
import app.binding.TextPairBinding3;

import app.order.OrderStatusCallback;
import app.order.PriceCallback;
import app.order.TabPriceCallback;
import app.order.TadaApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import request.CancelRequest;
import request.MatchRequest;
import request.ServiceRequest;

import servicepage.ServiceFragment;
import servicepage.ServiceFragmentBase;
import servicepage.BookingFragment;
import mypage.MyPageFragment;
import history.HistoryFragment;
import homepage.HomeFragment;
import tab.ServiceConfirmClickListener;
import tab.ServiceCountDownTimer;
import tab.ServiceDoneClickListener;
import tab.ServiceMatchClickListener;
import tab.StaffMatchClickListener;
import tab.StatusConfirmClickListener;
import tab.TaxiGoClickListener;
import dialog.ConfirmDialog;
import dialog.LoadingDialog;
import dialog.MessageDialog;
import app.location.ClickListener;
import session.AppSession;
import service.ServiceInfo;
import app.model.PlaceStore;
import payment.PaymentManager2;
import manager.ReceiptManager;
import invoice.PaymentViewModel;
import recordstore.RecordCache;
import paymethod.CellModel;
import payment.PaymentRequest;
import paymentapi.PaymentProcessor;

/**
 * Implements ClickListener so the layout binding, given this activity in init, routes every tab
 * and form-row click into onClick below.
 */
public class TabManagerActivity extends AppCompatActivity implements ClickListener {

    /**
     * Shared zero: the request code of the vehicle screen, the exit status in onBackPressed, the
     * second CancelRequest argument, and the value that re-arms backPressCount.
     */
    public static final int defaultCode = 0;
    public ContainerLayoutBinding binding;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public HomeFragment homeFragment;
    public ServiceFragment serviceFragment;
    public HistoryFragment historyFragment;
    public BookingFragment bookingFragment;
    public MyPageFragment myPageFragment;
    /**
     * When non-null, dismissing it also reconnects main_container's top to service_status_small's
     * top, both in serviceCallback and in returnToHomepage.
     */
    public PopupWindow statusPopup;
    /**
     * 0 means the next back press only shows the warning toast; 1 means the next press exits. A
     * background thread puts it back to 0 two seconds after it becomes 1.
     */
    public int backPressCount = 0;

    /**
     * Rebound with invalidateAll after a price fetch succeeds and after the payment screen returns
     * OK.
     */
    public ActionPanelBinding myPaymentController;
    public AppSession userProfile;
    public AppSession serviceState;
    public LoadingDialog loadingDialog;
    /**
     * updateSmallStatus cancels whatever timer is held here before storing a new one, so this
     * field holds the only countdown it keeps running.
     */
    public ServiceCountDownTimer countDownTimer;
    /**
     * Every use casts this to ServiceFragment; when it is null, the fragment-specific steps are
     * skipped and only the header is updated.
     */
    public ServiceFragmentBase statusFragmentBase;
    public TadaApi servicePresenter;

    /**
     * When true, a successful cancel opens FineResultActivity with fineAmount under the "Fine"
     * extra instead of going home; an OK result from that screen (request code 6) clears the flag.
     */
    public boolean pendingFineResult = false;
    public int fineAmount;
    /**
     * Keeps onResume from reopening the news screen: once set, later resumes skip it, even when
     * onNewIntent delivers another intent carrying news extras.
     */
    public boolean newsOpened = false;
    /**
     * Registered at field initialisation because registerForActivityResult must be called before
     * the activity starts; a denial only shows a toast and nothing asks again.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    Toast.makeText(TabManagerActivity.this, "請允許通知權限以執行訂單服務", Toast.LENGTH_SHORT).show();
                }
            });
    /** Reacts to service status updates and shows the matching status dialog. */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // onResume rebroadcasts with this false, so after a refetch statuses 2 and 5 only
            // refresh the header; status 6 shows its dialog whatever this flag is.
            boolean isPopup = intent.getBooleanExtra("IS_NOTIFICATION", false);
            if ("UPDATE_STATUS".equals(intent.getAction())) {
                TabManagerActivity activity = TabManagerActivity.this;
                // Re-evaluates every binding expression against the session before the
                // status-specific work, so the layout shows the new case data.
                activity.binding.invalidateAll();
                ServiceFragmentBase fragmentBase;
                // Statuses 1 to 7 are handled; any other value only gets the invalidateAll above.
                switch (activity.serviceState.getServiceInfo().status) {
                    case 1:
                        updateSmallStatus(activity);
                        break;
                    case 2:
                        updateSmallStatus(activity);
                        if (isPopup) {
                            if ((fragmentBase = activity.statusFragmentBase) != null) {
                                ServiceFragment serviceFragment = (ServiceFragment) fragmentBase;
                                // Slides the detail panel down by the panel's measured height over
                                // 250 ms, hides it (8 is View.GONE), then reattaches the map's
                                // bottom edge (4 is ConstraintSet.BOTTOM) to layout_service's
                                // bottom so the map fills the freed space.
                                View detailView = serviceFragment.binding.detailBinding.getRoot();
                                float height = serviceFragment.panelBinding.getRoot().getMeasuredHeight();
                                Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
                                animation.setDuration(250L);
                                detailView.startAnimation(animation);
                                serviceFragment.binding.detailBinding.getRoot().setVisibility(8);
                                // clone copies the container's current constraints first, so
                                // applyTo changes only the one edge connected next and keeps the
                                // rest.
                                serviceFragment.constraintSet.clone(serviceFragment.binding.containerLayout);
                                serviceFragment.constraintSet.connect(R.id.web_view_map, 4, R.id.layout_service, 4);
                                serviceFragment.constraintSet.applyTo(serviceFragment.binding.containerLayout);
                            }
                            TextPairBinding3 binding;
                            // The staff-match dialog body is bound to the session, so it shows the
                            // matched case data without copying fields.
                            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_view_staff_match, null, false);
                            binding.setViewModel(activity.serviceState);
                            String confirmText = activity.getString(R.string.action_confirm);
                            final View popup = binding.getRoot();
                            MessageDialog messageDialog = new MessageDialog(activity, popup, confirmText);
                            // The listener is attached before show so the confirm button is
                            // handled from the first click.
                            messageDialog.listener = new StaffMatchClickListener(activity, messageDialog);
                            messageDialog.show();
                        }
                        break;
                    case 3:
                        updateSmallStatus(activity);
                        if ((fragmentBase = activity.statusFragmentBase) != null) {
                            ((ServiceFragment) fragmentBase).refreshStatus();}
                        break;
                    case 4:
                        updateSmallStatus(activity);
                        if ((fragmentBase = activity.statusFragmentBase) != null) {
                            ((ServiceFragment) fragmentBase).refreshStatus();}
                        break;
                    case 5:
                        updateSmallStatus(activity);
                        if (isPopup) {
                            // The dialog's title and body text come straight from the current
                            // ServiceInfo rather than from string resources.
                            ServiceInfo cartInfo = activity.serviceState.getServiceInfo();
                            String title = cartInfo.title;
                            String text = cartInfo.content;
                            String leftBtn = activity.getString(R.string.action_cancel);
                            String rightBtn = activity.getString(R.string.action_service_continue);
                            ConfirmDialog statusDialog = new ConfirmDialog(activity, title, text, leftBtn, rightBtn);
                            statusDialog.clickListener = new StatusConfirmClickListener(activity, statusDialog);
                            statusDialog.show();
                        }
                        break;
                    case 6:
                        updateSmallStatus(activity);
                        // Not guarded by isPopup, so every status-6 broadcast, including
                        // onResume's rebroadcast, shows a new completion dialog.
                        final View popup = ((ItemStatusBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_view_service_done, null, false)).getRoot();
                        MessageDialog doneDialog = new MessageDialog(activity, popup, activity.getString(R.string.action_confirm));
                        doneDialog.listener = new ServiceDoneClickListener(activity, doneDialog);
                        doneDialog.show();
                        break;
                    // Status 7 skips the header refresh: returnToHomepage resets the session and
                    // switches to the homepage tab.
                    case 7: activity.returnToHomepage();
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * On success: dismiss the loading dialog, close statusPopup and restore the container edge,
     * refresh the header, tell ServiceFragment the order is confirmed, then offer the taxi-go
     * dialog if the session's option is on.
     */
    public final TadaApi.ResultListener serviceCallback = new TadaApi.ResultListener() {
        @Override public void onSuccess() {
            TabManagerActivity activity = TabManagerActivity.this;
            activity.loadingDialog.dismiss();
            PopupWindow popupWindow;
            if ((popupWindow = activity.statusPopup) != null) {
                popupWindow.dismiss();
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity.binding.mainLayout);
                constraintSet.connect(R.id.main_container, 3, R.id.service_status_small, 3);
                constraintSet.applyTo(activity.binding.mainLayout);
            }
            updateSmallStatus(activity);
            if (activity.statusFragmentBase != null) {
                ((ServiceFragment) activity.statusFragmentBase).onOrderConfirmed();
            }
            ObservableField cartInfo;
            // The taxi-go prompt appears only when taxiGoOption exists and currently holds true.
            if ((cartInfo = activity.serviceState.taxiGoOption) != null && (Boolean) cartInfo.get()) {
                ConfirmDialog taxiGoDialog = new ConfirmDialog(activity,
                        activity.getResources().getString(R.string.taxigo_title),
                        activity.getResources().getString(R.string.taxigo_content),
                        activity.getResources().getString(R.string.common_no),
                        activity.getResources().getString(R.string.common_yes));
                taxiGoDialog.clickListener = new TaxiGoClickListener(activity, taxiGoDialog);
                taxiGoDialog.show();
            }
        }
        /** Show error message when the request failed. */
        @Override public void onFailure(String message) {
            TabManagerActivity.this.loadingDialog.dismiss();
            Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Listener for requestService's pre-bill call. The TmsPrice argument is not read here; the
     * payment panel is rebound so its bindings pick up the current state.
     */
    public final TadaApi.PriceListener priceCallback = new TadaApi.PriceListener() {
        @Override public void onSuccess(TmsPrice tmsPrice) {
            TabManagerActivity.this.loadingDialog.dismiss();
            TabManagerActivity.this.myPaymentController.invalidateAll();
        }
        /** Show error message when get service price failed. */
        @Override public void onFailure(String message) {
            TabManagerActivity.this.loadingDialog.dismiss();
            Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Listener for the cancel request sent by requestServiceMatch(false); success shows the server
     * message and then either the fine screen or the homepage.
     */
    public final TadaApi.ProfileTag paymentCallback = new TadaApi.ProfileTag() {
        @Override public void onSuccess(String message) {
            TabManagerActivity.this.loadingDialog.dismiss();
            Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
            if (TabManagerActivity.this.pendingFineResult) {
                Intent fineIntent = new Intent(TabManagerActivity.this, FineResultActivity.class);
                fineIntent.putExtra("Fine", TabManagerActivity.this.fineAmount);
                // Request code 6 is matched in onActivityResult, where an OK result clears
                // pendingFineResult and returns home.
                TabManagerActivity.this.startActivityForResult(fineIntent, 6);
            } else {
                TabManagerActivity.this.returnToHomepage();
            }
        }
        /** Show error message when the request failed. */
        @Override public void onFailure(String message) {
            TabManagerActivity.this.loadingDialog.dismiss();
            Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be bound before init, since init reads binding for the click
        // listener and the first tab selection.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_manager);
        init();
    }

    @Override protected void onDestroy() {
        // Pairs with the registration in init; without it the local broadcast manager would keep
        // delivering to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    /**
     * Order matters: serviceState must be set before onClick(tabHomepage), because that call
     * reaches showFragment, which reads the case status; loadingDialog and servicePresenter must
     * exist before any request is made.
     */
    public final void init() {
        userProfile = AppSession.getInstance();
        fragmentManager = getSupportFragmentManager();
        // Fragments live in static instance fields, so a recreated activity reuses the same
        // fragment objects instead of building new ones.
        if (HomeFragment.instance == null) {HomeFragment.instance = new HomeFragment();}
        homeFragment = HomeFragment.instance;
        if (HistoryFragment.instance == null) {HistoryFragment.instance = new HistoryFragment();}
        historyFragment = HistoryFragment.instance;
        if (ServiceFragment.instance == null) {ServiceFragment.instance = new ServiceFragment();}
        serviceFragment = ServiceFragment.instance;
        if (BookingFragment.instance == null) {BookingFragment.instance = new BookingFragment();}
        bookingFragment = BookingFragment.instance;
        if (MyPageFragment.instance == null) {MyPageFragment.instance = new MyPageFragment();}
        myPageFragment = MyPageFragment.instance;
        serviceState = AppSession.getInstance();
        // Registered here so status broadcasts sent while the activity exists, including those
        // from onResume, reach statusReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("UPDATE_STATUS"));
        loadingDialog = new LoadingDialog(this);
        servicePresenter = new TadaApi(this);
        binding.setListener(this);
        onClick(binding.detailBinding.tabHomepage);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");}
        // Channels are created on every init, so they exist before any notification is posted.
        FirebaseService.createNotificationChannels((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));

        // Every init subscribes this device to the "tadanews" messaging topic.
        FirebaseMessaging.getInstance().subscribeToTopic("tadanews");
    }

    /** Sends the current service selection to get an estimated price. */
    public final void requestService() {
        // The loading dialog shown here is dismissed by priceCallback on both success and failure.
        loadingDialog.show();
        AppSession profile = this.userProfile;
        AppSession session = this.serviceState;
        // Combines identity fields from userProfile with the cart in serviceState; origin, note,
        // remark and selectedCoupon are observable fields read at call time.
        ServiceRequest cartRequest = new ServiceRequest(profile.userId, profile.userName, profile.phone, session.getVehicle(),
                session.origin.get(), session.getService(), session.getPayment(), session.getPlaceType(),
                session.note.get(), session.remark.get(), session.getDestination(), session.selectedCoupon.get());
        TadaApi api = this.servicePresenter;
        AppSession current = AppSession.getInstance();
        // Asynchronous: PriceCallback gets the API, the session and priceCallback, so the result
        // arrives later through priceCallback.
        api.scsService.getPreBill(cartRequest).enqueue(new PriceCallback(api, current, priceCallback));
    }


    /**
     * Empties the in-memory place, card, receipt, coupon and record stores before exit; each list
     * is null-checked because a store may never have been filled.
     */
    public static void clearCachedData() {
        PlaceStore.getPrimary().clear();
        List cards;
        if ((cards = PaymentManager2.getInstance().cards) != null) {
            cards.clear();}
        List items;
        if ((items = (List) ReceiptManager.getInstance().getReceipts()) != null) {
            items.clear();}
        CouponStore store = CouponStore.getInstance();
        List firstList;
        if ((firstList = store.available) != null) {
            firstList.clear();
        }
        List secondList = store.unavailable;
        if (secondList != null) {
            secondList.clear();}
        List thirdList = store.categories; if (thirdList !=
         null) {thirdList.clear();}
        PlaceStore.getSecondary().clear();
         ArrayList records;
        if ((records = RecordCache.getInstance().records) != null) {
            records.clear();
        }
    }

    /**
     * Dispatches by view id. The intent is built once but only the launching branches fill it.
     * Request codes: 0 vehicle, 1 service, 2 place, 3 payment; onActivityResult turns OK results
     * for 0, 1 and 2 into a new price request and 3 into a panel rebind.
     */
    @Override public void onClick(View view) {
        Intent intent = new Intent();
        Fragment fragment;
        switch (view.getId()) {
            case R.id.btn_service_confirm:
                // With no active case the button fetches a fresh estimated price; with a case
                // already present it asks for confirmation through ServiceConfirmClickListener
                // instead.
                if (this.serviceState.getServiceInfo().status == null) {
                    this.requestService();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, this.getString(R.string.alert_service_confirm_title),
                            this.getString(R.string.alert_service_confirm_text),
                            this.getString(R.string.action_cancel_service),
                            this.getString(R.string.action_confirm_service));
                    confirmDialog.clickListener = new ServiceConfirmClickListener(this, confirmDialog);
                    confirmDialog.show();
                }
                return;
            case R.id.tab_history:
                this.clearTabSelection();
                this.binding.detailBinding.tabHistory.setSelected(true);
                fragment = this.historyFragment;
                this.showFragment(fragment);
                return;
            case R.id.tab_homepage:
                this.clearTabSelection();
                this.binding.detailBinding.tabHomepage.setSelected(true);
                fragment = this.homeFragment;
                this.showFragment(fragment);
                return;
            case R.id.layout_place:
                intent.setClass(this, PlaceTypeActivity.class);
                intent.putExtra("EXTRA_PLACE_TYPE_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                this.startActivityForResult(intent, 2);
                return;
            // The small status bar behaves exactly like tapping the service tab.
            case R.id.service_status_small:
                this.onClick(this.binding.detailBinding.tabService);
                return;
            case R.id.tab_service:
                this.clearTabSelection();
                this.binding.detailBinding.tabService.setSelected(true);
                // ServiceFragment is shown when a service is chosen or a case is active; otherwise
                // BookingFragment lets the user start one.
                if (this.serviceState.getService() != null || this.serviceState.getServiceInfo().status != null) {
                    fragment = this.serviceFragment;
                } else {
                    fragment = this.bookingFragment;
                }
                this.showFragment(fragment);
                return;
            case R.id.tab_my_page:
                this.clearTabSelection();
                this.binding.detailBinding.tabMyPage.setSelected(true);
                fragment = this.myPageFragment;
                this.showFragment(fragment);
                return;
            case R.id.layout_pay:
                intent.setClass(this, MyPaymentActivity.class);
                intent.putExtra("EXTRA_PAYMENT_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                this.startActivityForResult(intent, 3);
                return;
            case R.id.layout_price:
                this.startActivity(new Intent(this, EstimatedPriceActivity.class));
                return;
            case R.id.layout_vehicle:
                intent.setClass(this, MyVehicleActivity.class);
                intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                this.startActivityForResult(intent, 0);
                return;
            case R.id.layout_service:
                // Matches the chosen service name against six localized strings to pick its detail
                // screen.
                String serviceName = this.serviceState.getService().name;
                Class<?> activityClass;
                if (this.getResources().getString(R.string.service_drag_away).equals(serviceName)) {
                    activityClass = ServiceDragAwayActivity.class;
                    intent.setClass(this, activityClass);
                } else if (this.getResources().getString(R.string.service_drag_out).equals(serviceName)) {
                    activityClass = ServiceDragOutActivity.class;
                    intent.setClass(this, activityClass);
                } else if (this.getResources().getString(R.string.service_electric).equals(serviceName)) {
                    activityClass = ServiceElectricActivity.class;
                    intent.setClass(this, activityClass);
                } else if (this.getResources().getString(R.string.service_gasoline).equals(serviceName)) {
                    activityClass = ServiceGasolineActivity.class;
                    intent.setClass(this, activityClass);
                } else if (this.getResources().getString(R.string.service_tire).equals(serviceName)) {
                    activityClass = ServiceTireActivity.class;
                    intent.setClass(this, activityClass);
                } else if (this.getResources().getString(R.string.service_water).equals(serviceName)) {
                    activityClass = ServiceWaterActivity.class;
                    intent.setClass(this, activityClass);
                }
                // No setClass ran when the name matched none of the six strings, so nothing is
                // launched.
                if (intent.getComponent() == null) {
                    return;
                }
                intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                this.startActivityForResult(intent, 1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent so onResume's news check and later getIntent calls
        // see these new extras.
        super.onNewIntent(intent);
        setIntent(intent);
        // Acts only when the intent came from the service flow and a service is chosen: make sure
        // a default card exists, copy the card and payment view into the session, then open the
        // service tab.
        if ("ENTER_FROM_SERVICE".equals(getIntent().getStringExtra("EXTRA_MAIN_PAGE"))) {
            if (this.serviceState.getService() != null) {
                PaymentManager2 cardStore = PaymentManager2.getInstance();
                // Runs only when no card is selected yet; the loop stops at the first match, and
                // if no card matches, nothing is marked or sent.
                if (cardStore.getSelectedCell() == null) {
                    // Mark the first card of type 101 as the default payment
                    Iterator it = cardStore.cards.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            CellModel cellModel = (CellModel) it.next();
                            if (cellModel.type == 101) {
                                cellModel.isDefault = true;
                                // The server update is asynchronous and its callback only logs, so
                                // the local isDefault flag is set regardless of the outcome.
                                PaymentRequest paymentRequest = new PaymentRequest(4, null);
                                new PaymentProcessor(this).updateDefaultPayment(paymentRequest, new UpdateDefaultPayCallback());
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                AppSession session = this.serviceState;
                // selectedCard gets whatever getSelectedCell returns after the loop above.
                session.selectedCard.set(cardStore.getSelectedCell());
                PaymentViewModel paymentView = ReceiptManager.getInstance().getPaymentViewModel();
                this.serviceState.paymentView.set(paymentView);
                this.onClick(this.binding.detailBinding.tabService);
            }
        }
    }


    @Override public final void onResume() {
        super.onResume();
        // While a case is active, every resume refetches the order status. If the order still has
        // detail, UPDATE_STATUS is rebroadcast with IS_NOTIFICATION false; otherwise the case
        // is treated as finished and the app returns home.
        if (this.serviceState.getServiceInfo().status != null) {
            Log.d("TabManagerActivity", "onResume: serviceStatus = " + this.serviceState.getServiceInfo().status);
            this.loadingDialog.show();
            TadaApi api = this.servicePresenter;
            TadaApi.ResultListener listener = new TadaApi.ResultListener() {
                @Override public void onSuccess() {
                    TabManagerActivity.this.loadingDialog.dismiss();
                    if (TabManagerActivity.this.serviceState.getServiceInfo().detail != null) {
                        Intent statusIntent = new Intent();
                        statusIntent.setAction("UPDATE_STATUS");
                        statusIntent.putExtra("IS_NOTIFICATION", false);
                        LocalBroadcastManager.getInstance(TabManagerActivity.this).sendBroadcast(statusIntent);
                    } else {TabManagerActivity.this.returnToHomepage();
                    }
                }
                /** Show error message when get service status failed. */

                @Override public void onFailure(String message) {
                    TabManagerActivity.this.loadingDialog.dismiss();
                    Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            };
            // The stored token is sent with the "Bearer " prefix.
            String token = "Bearer " + api.authSession.token;
            api.tadaService.getLastOrderStatus(token).enqueue(new OrderStatusCallback(api, listener));
        }
        // MyPage is refreshed only when it is the fragment currently shown.
        if (this.currentFragment instanceof MyPageFragment) {this.myPageFragment.refresh();}
        // A launch intent that carries both "id" and "type" extras is retargeted to
        // NewsContentActivity, keeping all its extras, then marked as opened so later resumes skip
        // it.
        if (this.getIntent() != null) {
            Intent newsIntent = this.getIntent();
            String newsId = newsIntent.getStringExtra("id");
            String newsType = newsIntent.getStringExtra("type");
            if (newsId != null && newsType != null && !this.newsOpened) {
                newsIntent.setClass(this, NewsContentActivity.class);
                this.startActivity(newsIntent);
                this.newsOpened = true;
            }
        }
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is handled; cancelled or other results from any screen are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // Vehicle, service and place edits change the cart, so the estimated price is
                // fetched again.
                case defaultCode: case 1: case 2:
                    this.requestService();
                    break;
                case 3:
                    this.myPaymentController.invalidateAll();
                    break;
                case 6:
                    this.pendingFineResult = false;
                    this.returnToHomepage();
                    break;
            }
        }
    }

    /**
     * true sends a MatchRequest and shows a dialog built from the returned code; false sends a
     * CancelRequest whose reply goes to paymentCallback. showExistingServiceDialog passes true for
     * every status except 1.
     */
    public final void requestServiceMatch(boolean isDrag) {
        if (isDrag) {
            this.loadingDialog.show();
            String orderNo = this.serviceState.getServiceInfo().orderId;
            TadaApi api = this.servicePresenter;
            MatchRequest cartNo = new MatchRequest(orderNo);
            TadaApi.CartTag listener = new TadaApi.CartTag() {
                @Override public void onFailure(String message) {
                    TabManagerActivity.this.loadingDialog.dismiss();
                    Toast.makeText(TabManagerActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                @Override public void onSuccess(int errorCode) {
                    TabManagerActivity activity = TabManagerActivity.this;
                    activity.loadingDialog.dismiss();
                    // The returned code is formatted into the content string, for example 3
                    // becomes "3", and is also handed to ServiceMatchClickListener.
                    String formatText = String.format(activity.getString(R.string.alert_service_match_content),
                            String.valueOf(errorCode));
                    ConfirmDialog matchDialog = new ConfirmDialog(activity,
                            activity.getString(R.string.alert_service_match_title), formatText,
                            activity.getString(R.string.action_cancel_service),
                            activity.getString(R.string.action_service_continue));
                    matchDialog.clickListener = new ServiceMatchClickListener(activity, matchDialog, errorCode);
                    matchDialog.show();
                }
            };
            api.scsService.getCancel(cartNo).enqueue(new TabPriceCallback(api, listener));
        } else {
            this.loadingDialog.show();
            // The payment type of the case's card is sent as a string, together with the order id
            // and 0.
            CancelRequest cancelRequest = new CancelRequest(this.serviceState.getServiceInfo().orderId, defaultCode,
                    String.valueOf(this.serviceState.getServiceInfo().detail.cellModel.getPaymentType()));
            TadaApi api = this.servicePresenter;
            api.sendRequest(cancelRequest, this.paymentCallback);
        }
    }

    /** Refreshes the small status bar with the current case status and its countdown. */
    public static void updateSmallStatus(TabManagerActivity activity) {ServiceInfo caseStatus;
        // With no ServiceInfo, only a log line is written and the header is left unchanged.
        if ((caseStatus = activity.serviceState.getServiceInfo()) == null) {
            Log.d("TabManagerActivity", "updateSmallStatus: caseStatus == null");
        } else {activity.binding.headerBinding.statusIcon.setImageResource(activity.serviceState.getServiceInfo().detail.serviceIcon);
            activity.binding.headerBinding.titleText.setText(caseStatus.title);
            CountDownTimer timer;
            // Cancelling the previous timer first keeps an old countdown from also updating the
            // header.
            if ((timer = activity.countDownTimer) != null) {timer.cancel();}
            // A missing estimate, or the literal text "null", falls through to the subtitle
            // showing "address | serviceName" instead of a countdown.
            String time;if ((time = caseStatus.estimatedTime) != null && !"null".equals(time)) {
                String endTime = caseStatus.estimatedTime;
                try {
                    // Remaining milliseconds until the estimate: for an estimate of 10:30:00 read
                    // at 10:25:00, totalTime is 300000. A parse failure leaves no timer and the
                    // subtitle unchanged.
                    long totalTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).
                            parse(endTime).getTime() - System.currentTimeMillis();
                    activity.countDownTimer = new ServiceCountDownTimer(activity, totalTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    activity.countDownTimer = null;
                }
                if ((timer = activity.countDownTimer) != null) {
                    timer.start();}
            } else {
                activity.binding.headerBinding.subtitleText.setText(caseStatus.detail.address + " | " + caseStatus.detail.serviceName);
            }
        }
    }

    /**
     * The commit is asynchronous, so the fragment attaches later. The header is visible (0) only
     * when a case is active and the target is not ServiceFragment; otherwise it is hidden (8).
     * currentFragment is recorded for onResume's MyPage check.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager manager = this.fragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.commit();
        View root;
        int visibility;
        if (this.serviceState.getServiceInfo().status != null && !(fragment instanceof ServiceFragment)) {
            root = this.binding.headerBinding.getRoot();
            visibility = 0;
        } else {
            root = this.binding.headerBinding.getRoot();
            visibility = 8;
        }
        root.setVisibility(visibility);
        this.currentFragment = fragment;
    }

    /** Exits the app on the second back press within two seconds. */
    @Override public final void onBackPressed() {
        // Second press within the window: clear caches, bring up the home screen in a new task
        // (268435456 is FLAG_ACTIVITY_NEW_TASK), then end the process with status 0.
        if (this.backPressCount != 0) {
            TabManagerActivity.clearCachedData();
            Intent intentHome;
            (intentHome = new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
            intentHome.setFlags(268435456);
            this.startActivity(intentHome);
            System.exit(defaultCode);
            super.onBackPressed();
        } else {
            Toast.makeText(this, "點擊兩次結束程式", Toast.LENGTH_SHORT).show();
            this.backPressCount = 1;
            // The finally block resets the count even if the sleep is interrupted, so the exit
            // window always closes after about 2000 ms.
            new Thread() {
                @Override
                public void run() {
                    TabManagerActivity activity = TabManagerActivity.this;
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        activity.backPressCount = TabManagerActivity.defaultCode;
                    }
                }
            }.start();
        }
    }

    /**
     * Offers to cancel the existing case: option 1 closes the dialog and calls requestServiceMatch
     * with true for any status except 1; option 2 only closes it.
     */
    public final void showExistingServiceDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, this.getString(R.string.alert_service_exist_title),
                this.getString(R.string.alert_service_exist_content),
                this.getString(R.string.action_cancel_reservation),
                this.getString(R.string.action_service_continue));
        confirmDialog.clickListener = new ClickListener() {
            @Override public void onClick(View view) {
                int id = view.getId();
                Dialog dialog = confirmDialog;

                switch (id) {
                    case R.id.btn_option_1:
                        dialog.cancel();
                        TabManagerActivity tabActivity = TabManagerActivity.this;
                        tabActivity.requestServiceMatch(tabActivity.serviceState.getServiceInfo().status.intValue() != 1);
                        break;
                    case R.id.btn_option_2:
                        dialog.cancel();
                        break;
                    default:
                        break;
                }

        }};
        confirmDialog.show();
    }

    /**
     * Clears all four tabs so that exactly one is selected after each switch.
     */
    public final void clearTabSelection() {
        this.binding.detailBinding.tabHomepage.setSelected(false);
        this.binding.detailBinding.tabHistory.setSelected(false);
        this.binding.detailBinding.tabService.setSelected(false);
        this.binding.detailBinding.tabMyPage.setSelected(false);
    }

    /**
     * Dismisses statusPopup and restores the container edge, resets the session, then switches to
     * the homepage tab. The reset comes first so showFragment's header check reads the reset
     * state.
     */
    public final void returnToHomepage() {
        PopupWindow popupWindow;
        if ((popupWindow = this.statusPopup) != null) {
            popupWindow.dismiss();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.binding.mainLayout);
            constraintSet.connect(R.id.main_container, 3, R.id.service_status_small, 3);
            constraintSet.applyTo(this.binding.mainLayout);
        }
        this.serviceState.reset();
        this.onClick(this.binding.detailBinding.tabHomepage);
    }
}
