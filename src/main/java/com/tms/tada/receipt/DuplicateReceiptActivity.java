/*
 * Edits and saves the duplicate-receipt setting: name, e-mail and address, plus a tax-deduction
 * toggle. onCreate binds the form to the shared DuplicateReceipt so that its fields show the
 * stored values. The store button copies the fields into this activity's fields and submits a
 * request through ReceiptSubmitter. Only the success callback writes those captured values back
 * into the shared record and closes with RESULT_OK; an error leaves the record unchanged and the
 * screen open.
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
import app.binding.FormBinding2;
import app.location.ClickListener;
import dialog.LoadingDialog;
import invoice.DuplicateReceipt;
import request.ReceiptRequest;

public class DuplicateReceiptActivity extends AppCompatActivity implements ClickListener {

    public FormBinding2 binding; // 檢視資料綁定元件

    public LoadingDialog progressDialog; // 通訊進度條

    public ReceiptManager receiptManager; // 單據共用元件

    /**
     * Captured when store is pressed and read again by the success callback; taxId holds the
     * e-mail text.
     */
    public String name, taxId, address;

    public boolean taxDeductible;

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化變數
        binding = DataBindingUtil.setContentView(this, R.layout.activity_duplicate_receipt);
        binding.setModel(this);

        progressDialog = new LoadingDialog(this);

        receiptManager = ReceiptManager.getInstance(); // 取得單據共用元件
        binding.setSecondaryModel(receiptManager.getDuplicate()); // 設定資料綁定的模型
    }

    /**
     * Clicks within 1000 ms of the last accepted click are ignored, so a double tap on store sends
     * one request: after a click accepted at 1000 ms, one at 1999 ms is dropped.
     */
    @Override
    public void onClick(View view) {

        // 判斷當前時間
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        else
            lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {

            case R.id.imb_back: // 返回按鈕呼叫
                finish();
                break;

            case R.id.btn_store: // 儲存按鈕呼叫

                // 從畫面元件取出輸入欄的文字
                name = binding.editPhone.getText().toString();
                // Values come from the fields as the form shows them: editPhone gives name,
                // editEmail gives the e-mail (kept in taxId), editDescription gives address.
                taxId = binding.editEmail.getText().toString();
                address = binding.editDescription.getText().toString();

                // 從畫面元件取出抵扣稅款設定數值
                taxDeductible = binding.progressBar.toggleView.isChecked();

                // 初始化單據資料內容
                ReceiptRequest content = new ReceiptRequest();

                ReceiptRequest.DuplicateRequestPart duplicate =
                        new ReceiptRequest.DuplicateRequestPart(name, taxId, address);

                content.setDuplicate(duplicate);
                content.setReceiptType(1);

                // 確認有要抵扣稅款
                if (taxDeductible) {

                    // 設定附件單據
                    content.addTaxCopy(1);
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

                    // 更新單據資料記錄
                    DuplicateReceipt receipt = receiptManager.getDuplicate();
                    // Values come from the store press that started this request, not from the
                    // form as it is now; the e-mail kept in taxId goes to receipt.email.
                    receipt.name = name;
                    receipt.email = taxId;
                    receipt.address = address;
                    receipt.taxDeductible = taxDeductible;
                    // checked is set only after a successful submit.
                    receipt.checked = true;

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(DuplicateReceiptActivity.this, msg,
                            Toast.LENGTH_SHORT).show();

                    // 回覆執行結果
                    setResult(RESULT_OK);
                    finish();
                }

                // 單據格式條件設定失敗後呼叫，msg 是伺服器傳回的錯誤訊息文字
                @Override
                public final void onSubmitError(String msg) {

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(DuplicateReceiptActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            };
}
