/*
 * Lists the stored receipt settings and routes a tapped entry according to where this screen was
 * opened from, given in the "EXTRA_RECEIPT_PAGE" extra. From the settings page, each kind of
 * receipt opens its own editor with request code 0. From final payment, a donation opens its
 * editor with request code 1, and any other kind becomes the payment choice in AppSession at once.
 * When an editor returns RESULT_OK the list is refreshed; for request code 1 the saved donation is
 * also written into AppSession and this screen finishes with RESULT_OK.
 */
package com.tms.tada.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import manager.ReceiptManager;

import app.binding.ListBinding;
import app.location.ClickListener;
import app.vehicle2.DataBindingListAdapter;
import invoice.CompanyInfo;
import invoice.DonationReceipt;
import invoice.DuplicateReceipt;
import invoice.PaymentViewModel;
import session.AppSession;

public class MyReceiptActivity extends AppCompatActivity implements ClickListener,
        AdapterView.OnItemClickListener {

    public ListBinding binding; // 列表資料綁定元件

    public DataBindingListAdapter receiptAdapter; // 單據列表配接器

    public ReceiptManager receiptManager; // 單據共用元件

    /**
     * Where this screen was entered from; for any value other than the two handled ones, row taps
     * do nothing.
     */
    public String receiptPage; // 進入此頁面的來源

    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {

        // 返回按鈕呼叫
        if (view.getId() == R.id.imb_back) finish();
    }

    /**
     * Taps within 1000 ms of the last accepted tap are ignored. position indexes getReceipts()
     * directly, which is the list the adapter was built with.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 判斷當前時間
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        else
            lastClickTime = SystemClock.elapsedRealtime();

        // 宣告啟動目標與請求編號
        Class<?> destination = null;
        int requestCode = 0;

        // 取得單據資料
        PaymentViewModel selected = (PaymentViewModel) receiptManager.getReceipts().get(position);

        // 確認從設定頁面進入
        if ("ENTER_FROM_SETTING".equals(receiptPage)) {

            // 更改捐贈單位記錄
            if (selected instanceof DonationReceipt) {

                destination = DonationReceiptActivity.class;
            }
            // 更改二聯式記錄
            else if (selected instanceof DuplicateReceipt) {

                destination = DuplicateReceiptActivity.class;
            }
            // 更改三聯式記錄
            else if (selected instanceof CompanyInfo) {

                destination = TriplicateReceiptActivity.class;
            }
            // 都不是，直接返回
            else return;
        }
        // 確認從付款結算進入
        else if ("ENTER_FROM_FINAL_PAY".equals(receiptPage)) {

            // 選取的單據為捐贈機構
            if (selected instanceof DonationReceipt) {

                destination = DonationReceiptActivity.class;
                requestCode = 1;
            }
            // 選取的單據非捐贈機構
            else {

                // 更新付款資料內單據資料記錄
                AppSession session = AppSession.getInstance();
                session.paymentView.set(selected);

                // The running case may have no record; the chosen receipt is kept either way.
                if (session.getServiceInfo().detail != null)
                    session.getServiceInfo().detail.paymentViewModel = selected;

                setResult(RESULT_OK); // 不帶有Intent物件
                finish(); // 結束目前功能並返回付款結算頁

                return;
            }
        }
        // 其他來源，直接返回
        else return;

        // 啟動帶有結果回應的 Activity
        Intent intent = new Intent(this, destination);
        // requestCode is 0 when entered from settings and 1 when entered from final payment;
        // onActivityResult uses it to decide whether to finish as well.
        startActivityForResult(intent, requestCode);
    }

    /**
     * The adapter is built once around the manager's receipt list; later calls only tell it to
     * redraw that list.
     */
    public final void refreshList() {

        if (receiptAdapter == null) {

            receiptAdapter = new DataBindingListAdapter(R.layout.item_receipt, 28,
                    receiptManager.getReceipts());

            // 透過資料綁定指定列表配接器變數
            binding.setAdapter(receiptAdapter);
        } else {

            receiptAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化變數
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_receipt);
        receiptManager = ReceiptManager.getInstance();

        binding.setHandler(this); // 設定資料綁定的點擊事件聆聽器
        binding.list.setOnItemClickListener(this); // 綁定列表項目點擊事件聆聽器

        // 取得進入此頁面的來源
        receiptPage = getIntent().getStringExtra("EXTRA_RECEIPT_PAGE");
        refreshList(); // 重新整理列表
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 若是啟動其他活動後回來
        if (RESULT_OK == resultCode) {

            // An editor that saved returns RESULT_OK, so its changes show in the list; an editor
            // closed without saving leaves the list as it was.
            refreshList(); // 重新整理列表

            // 若是從付款結算選擇捐贈機構回來
            if (requestCode == 1) {

                // 更新付款資料內單據資料記錄
                AppSession session = AppSession.getInstance();
                // The donation just saved in the editor becomes the payment choice, the same way
                // onItemClick handles the other receipt kinds.
                session.paymentView.set(receiptManager.getDonation());

                // 更新狀態記錄
                if (session.getServiceInfo().detail != null)
                    session.getServiceInfo().detail.paymentViewModel = receiptManager.getDonation();

                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
