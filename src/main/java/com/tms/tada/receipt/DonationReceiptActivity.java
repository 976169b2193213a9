/*
 * Lets the user pick a donation agency from a list, or type one, and saves it as the donation
 * receipt setting on the server. onCreate builds one checkable row per agency from two paired
 * string arrays. It then marks the row that matches the stored agency, or puts the stored value in
 * the text field when no row matches. onClick keeps selectedAgency in step with the tapped row,
 * and the store button sends it with the tax-deduction toggle through ReceiptSubmitter. Only when
 * the submit succeeds are the shared DonationReceipt fields updated from selectedAgency and
 * taxDeductible; the screen then finishes with RESULT_OK.
 */
package com.tms.tada.receipt;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import manager.ReceiptManager;

import api.ReceiptSubmitter;
import app.binding.AbstractImageTextBinding;
import app.binding.InputFormBinding;
import app.location.ClickListener;
import dialog.LoadingDialog;
import invoice.DonationReceipt;
import pdf417.ServiceFactory;
import request.ReceiptRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class DonationReceiptActivity extends AppCompatActivity implements ClickListener {

    public InputFormBinding binding; // 檢視資料綁定元件

    public ReceiptManager receiptManager; // 單據共用元件

    public LoadingDialog progressDialog; // 通訊進度條

    /**
     * Agency code sent on store. It starts as the stored agency and changes when a row is tapped
     * or non-empty text is stored.
     */
    public String selectedAgency;

    public boolean taxDeductible;

    /**
     * Maps a display name to its agency code; if a name appears twice in the array, only its last
     * code is kept.
     */
    public final HashMap<String, String> agencyCodes = new HashMap<>();

    /**
     * Row bindings in the order they were added, used to clear and set the check images.
     */
    public final ArrayList agencyItems = new ArrayList();

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, used by the one-second
     * click guard.
     */
    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化變數
        binding = DataBindingUtil.setContentView(this, R.layout.activity_donation_receipt);
        binding.setPreset(this); // 設定額外變數

        progressDialog = new LoadingDialog(this);

        // 捐贈單位與機構代號
        String names[] = getResources().getStringArray(R.array.donate_agency);
        String cods[] = getResources().getStringArray(R.array.donate_code);
        // Names and codes are paired by index, so donate_code needs at least as many entries as
        // donate_agency, or this loop throws.
        for (int i = 0; i < names.length; ++i) {

            agencyCodes.put(names[i], cods[i]);
        }

        // 自動產生綁定檢視的填寫項目
        AbstractImageTextBinding text;
        // Rows appear in HashMap iteration order, not in the order of the resource array.
        for (String name : agencyCodes.keySet()) {

            text = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_receipt_donation, null, false);

            // 設定項目事件聆聽器與項目名稱
            text.setImageTextHandler(this);
            text.textView.setText(name);

            // 在項目綁定檢視打上點擊時會用到的tag標記
            View root = text.root;
            // The binding is stored as the row's tag; onClick treats a non-null tag as a row tap
            // and any other view as a control.
            root.setTag(text);

            // 將項目綁定檢視加入到選填項目區並記錄
            binding.container.addView(root);
            agencyItems.add(text);
        }

        receiptManager = ReceiptManager.getInstance(); // 取得單據共用元件

        // 帶入已經記錄的捐贈機構設定
        DonationReceipt last = receiptManager.getDonation();
        binding.setProfile(last); // 透過資料綁定帶入
        // last.agency must be non-null, because the matching below calls equals on it.
        selectedAgency = last.agency;

        // 找出目前記錄的機構是哪個
        boolean nothing = true;
        // Each row name is mapped back to its code and compared with the stored code; if codes
        // repeat, more than one row can end up marked.
        for (Object object : agencyItems) {

            AbstractImageTextBinding item = (AbstractImageTextBinding) object;

            // 確認記錄的捐贈機構在列表裡面
            if (last.agency.equals(agencyCodes.get(item.textView.getText().toString()))) {

                // 顯示該項目的選定影像
                item.imageView.setVisibility(View.VISIBLE);

                nothing = false; // 偵測到列表裡有機構
            }
        }

        // 確認沒有找到機構且有捐贈機構設定值
        if (nothing && !"null".equals(last.agency)) {

            // 顯示捐贈機構設定值
            binding.inputField.setText(last.agency);
            // A stored value with no matching row is shown as typed text, with its clear icon. A
            // value equal to the literal text "null" is left out.
            binding.clearIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks less than 1000 ms after the last accepted one are dropped: if a click is accepted at
     * 5000 ms, one at 5600 is ignored and one at 6000 is taken. Every accepted click first
     * unchecks all rows, so clicking store or the field leaves rows unchecked while selectedAgency
     * keeps its value.
     */
    @Override
    public void onClick(View view) {

        // 判斷當前時間
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        else
            lastClickTime = SystemClock.elapsedRealtime();

        Object object; // 項目物件

        // 隱藏所有項目的選定影像
        for (Object item : agencyItems) {

            ((AbstractImageTextBinding) item).imageView.setVisibility(View.GONE);
        }

        // 確認被點擊的是機構項目而不是輸入編輯欄
        if (view.getTag() != null) {

            object = view.getTag(); // 取得項目物件

            AbstractImageTextBinding item = (AbstractImageTextBinding) object;

            // 顯示項目選定影像
            item.imageView.setVisibility(View.VISIBLE);

            binding.clearIcon.setVisibility(View.GONE); // 隱藏輸入欄清除影像
            binding.inputField.getText().clear(); // 清空輸入欄文字
            // Picking a row empties the text field and hides its cursor, so store falls back to
            // the row's code.
            binding.inputField.setCursorVisible(false); // 隱藏輸入欄游標

            // 取得被選定機構的機構編號
            selectedAgency = agencyCodes.get(item.textView.getText().toString());
        }

        switch (view.getId()) {

            case R.id.imb_back:
                finish();
                break;

            case R.id.edit_specified_donation:

                // 隱藏所有項目的選定影像
                for (Object item : agencyItems) {

                    ((AbstractImageTextBinding) item).imageView.setVisibility(View.GONE);
                }
                // Tapping the field unchecks the rows but leaves selectedAgency unchanged until
                // text is entered and stored.
                binding.inputField.setCursorVisible(true);
                break;

            case R.id.btn_store:

                // 從畫面元件取出抵扣稅款設定數值
                taxDeductible = binding.header.toggleView.isChecked();

                // 確認輸入欄有填入文字
                if (ServiceFactory.getTextLength(binding.inputField) > 0) {

                    // 取得填入的捐贈機構
                    selectedAgency = binding.inputField.getText().toString();
                }

                // 初始化捐贈機構資料內容
                ReceiptRequest content = new ReceiptRequest();

                // Non-empty typed text overrides a tapped row. If neither happened, selectedAgency
                // still holds the stored agency here.
                ReceiptRequest.DonationRequestPart donation =
                        new ReceiptRequest.DonationRequestPart(selectedAgency);

                content.setDonation(donation);
                content.setReceiptType(4);

                // 確認有要抵扣稅款
                if (taxDeductible) {

                    // 設定附件單據
                    content.addTaxCopy(4);
                }

                // The dialog stays up until one of the submit callbacks dismisses it.
                progressDialog.show();
                new ReceiptSubmitter(this).submit(content, submitListener);
                break;
        }
    }

    // 聆聽單據格式條件設定事件
    public final ReceiptSubmitter.ReceiptSubmitCallback submitListener =
            new ReceiptSubmitter.ReceiptSubmitCallback() {

                // 單據格式條件設定成功後呼叫，msg 是伺服器傳回的通知訊息文字
                @Override
                public final void onSubmitSuccess(String msg) {

                    // 清除單據格式條件設定的旗標
                    receiptManager.getSession().clear();

                    // 更新捐贈機構與抵扣稅款的記錄
                    DonationReceipt receipt = receiptManager.getDonation();

                    // The shared record changes only after the server accepts, using the values
                    // captured when store was pressed; an error leaves it untouched.
                    receipt.agency = selectedAgency;
                    receipt.taxDeductible = taxDeductible;
                    receipt.checked = true;

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(DonationReceiptActivity.this, msg, Toast.LENGTH_SHORT).show();

                    // 回覆執行結果
                    setResult(RESULT_OK);
                    finish();
                }

                // 單據格式條件設定失敗後呼叫，msg 是伺服器傳回的錯誤訊息文字
                @Override
                public final void onSubmitError(String msg) {

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(DonationReceiptActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            };
}
