/*
 * Edits and saves the triplicate-receipt setting held in CompanyInfo: name, tax ID and address,
 * plus a tax-deduction toggle. onCreate binds the form to the shared record. The store button
 * copies the three fields and the toggle into this activity and submits them through
 * ReceiptSubmitter. Only on success are those values written to the shared record before the
 * screen finishes with RESULT_OK; on error the record is left as it was.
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
import app.binding.ButtonsFormBinding;
import app.location.ClickListener;
import dialog.LoadingDialog;
import invoice.CompanyInfo;
import request.ReceiptRequest;

public class TriplicateReceiptActivity extends AppCompatActivity implements ClickListener {

    public ButtonsFormBinding binding; // 檢視資料綁定元件

    public ReceiptManager receiptManager; // 單據共用元件

    public LoadingDialog progressDialog; // 通訊進度條

    /**
     * Captured when store is pressed for the success callback; taxId is read from thirdField and
     * address from secondField.
     */
    public String name, taxId, address;

    public boolean taxDeductible;

    public long lastClickTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化變數
        binding = DataBindingUtil.setContentView(this, R.layout.activity_triplicate_receipt);
        binding.setPresenter(this);

        progressDialog = new LoadingDialog(this);

        receiptManager = ReceiptManager.getInstance(); // 取得單據共用元件
        binding.setFormModel(receiptManager.getTriplicate()); // 設定資料綁定的模型
    }

    @Override
    public void onClick(View view) {

        // Clicks less than 1000 ms after the last accepted one are dropped, so a quick second tap
        // on store does not send a second request.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        else
            lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {

            case R.id.imb_back:
                finish();
                break;

            case R.id.btn_store:

                // 從畫面元件取出三個欄位的文字
                name = binding.firstField.getText().toString();
                taxId = binding.thirdField.getText().toString();
                address = binding.secondField.getText().toString();

                // 取出抵扣稅款設定數值
                taxDeductible = binding.toolbar.toggleView.isChecked();

                // 初始化單據資料內容
                ReceiptRequest content = new ReceiptRequest();

                ReceiptRequest.TriplicateRequestPart triplicate =
                        new ReceiptRequest.TriplicateRequestPart(name, taxId, address);

                content.setTriplicate(triplicate);
                content.setReceiptType(3);

                // 確認有要抵扣稅款
                if (taxDeductible) {

                    // 設定附件單據
                    content.addTaxCopy(3);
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
                    CompanyInfo receipt = receiptManager.getTriplicate();
                    // Values come from the store press that started this request, not from the
                    // form as it is now.
                    receipt.name = name;
                    receipt.taxId = taxId;
                    receipt.address = address;
                    receipt.taxDeductible = taxDeductible;
                    // checked is set only after a successful submit.
                    receipt.checked = true;

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(TriplicateReceiptActivity.this, msg,
                            Toast.LENGTH_SHORT).show();

                    // 回覆執行結果
                    setResult(RESULT_OK);
                    finish();
                }

                // 單據格式條件設定失敗後呼叫，msg 是伺服器傳回的錯誤訊息文字
                @Override
                public final void onSubmitError(String msg) {

                    progressDialog.dismiss(); // 解除通訊等待程序
                    Toast.makeText(TriplicateReceiptActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            };
}
