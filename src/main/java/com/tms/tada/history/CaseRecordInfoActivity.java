/*
 * Shows one service case from history: the ServiceOrder passed in the "INFO" extra is bound to the
 * layout, a header image is chosen from its service name, and the bill is requested from the
 * server by the order's TMS id. A loading dialog stays up while the request runs. The
 * priceCallback listener fills the footer with free items, charge items and the total, and
 * dismisses the dialog on both success and failure. onClick only finishes on the back button.
 */
package com.tms.tada.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ButtonRowBinding;
import app.binding.TwoTextBinding2;
import dialog.LoadingDialog;
import app.location.ClickListener;
import app.order.PriceCallback2;
import app.order.TadaApi;
import app.order2.ServiceOrder;
import request.PriceRequest;
import session.AppSession;

import com.bumptech.glide.Glide;
import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

public class CaseRecordInfoActivity extends AppCompatActivity implements ClickListener {

    public ButtonRowBinding binding;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CaseRecordInfoActivity.this, R.layout.activity_case_record_info);
        binding.setClickHandler(this);

        loadingDialog = new LoadingDialog(CaseRecordInfoActivity.this);

        if (getIntent()!=null){
            ServiceOrder record = (ServiceOrder) getIntent().getSerializableExtra("INFO");
            binding.setSheetViewModel(record);
            // header section
            int serviceImage = R.drawable.service_drag_away_bg;
            String serviceName = record.getServiceName();
            if ("拖吊".equals(serviceName)) {
                serviceImage = R.drawable.service_drag_away_bg;
            }
            if ("送油".equals(serviceName)) {
                serviceImage = R.drawable.service_gasoline_bg;
            }
            if ("接電".equals(serviceName)) {
                serviceImage = R.drawable.service_electric_bg;
            }
            if ("吊離坑洞或沙堆".equals(serviceName)) {
                serviceImage = R.drawable.service_drag_out_bg;
            }
            if ("送水".equals(serviceName)) {
                serviceImage = R.drawable.service_water_bg;
            }
            if ("更換備胎".equals(serviceName)) {
                serviceImage = R.drawable.service_tire_bg;
            }
            Glide.with(CaseRecordInfoActivity.this)
                    .load(serviceImage).into(binding.titleView.image);

            // footer section
            loadingDialog.show();
            TadaApi service = new TadaApi(CaseRecordInfoActivity.this);
            PriceRequest request = new PriceRequest(record.getTmsOrderId());
            AppSession session = AppSession.getInstance();
            // The request is queued asynchronously; priceCallback already exists at this point
            // because field initializers run before onCreate.
            service.scsService.getBill(request).enqueue(new PriceCallback2(service, session, priceCallback));

        }

    }

    /**
     * Receives the bill result. onSuccess adds one inflated row per free item and per charge item,
     * each showing the name and the price passed through price_format, then sets the total.
     * onFailure only dismisses the dialog, leaving the footer empty.
     */
    public final TadaApi.PriceListener priceCallback = new TadaApi.PriceListener() {
        @Override
        public void onSuccess(TmsPrice tmsPrice) {
            for (TmsPrice.FreeItem freeItem : tmsPrice.getFreeItems()) {
                TwoTextBinding2 itemView = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.item_estimated_price_content, null, false);
                itemView.firstText.setText(freeItem.getItemName());
                String price = String.format(getString(R.string.price_format), freeItem.getItemPrice());
                itemView.secondText.setText(price);
                // Rows are inflated without a parent and then appended, so they appear in the
                // order the response lists the items.
                binding.footerView.freeItemsContainer.addView(itemView.mRoot);
            }
            for (TmsPrice.ChargeItem chargeItem : tmsPrice.getChargeItems()) {
                TwoTextBinding2 itemView = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.item_estimated_price_content, null, false);
                itemView.firstText.setText(chargeItem.getItemName());
                String price = String.format(getString(R.string.price_format), chargeItem.getItemPrice());
                itemView.secondText.setText(price);
                binding.footerView.chargeItemsContainer.addView(itemView.mRoot);
            }
            // getPrice() is concatenated with an empty string, so the format receives its text
            // form rather than the raw number.
            String price = String.format(getString(R.string.price_format), tmsPrice.getPrice() + "");
            binding.footerView.totalPriceView.setText(price);
            loadingDialog.dismiss();
        }

        @Override
        public void onFailure(String message) {
            loadingDialog.dismiss();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
        }
    }
}
