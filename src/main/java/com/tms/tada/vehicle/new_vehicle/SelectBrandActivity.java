/*
 * Loads every brand of the requested vehicle type, with its models, in one request and keeps them
 * in memory. It shows only the brands that match the search box. The brand callback fills brands
 * and models and then reruns the filter. The filter rebuilds shownBrands and refreshes the adapter
 * built over that same list. Picking a row stores the brand and hands its model list to
 * SelectModelActivity. When that screen returns a model, this screen passes the brand and the
 * model back to its caller and closes.
 */
package com.tms.tada.vehicle.new_vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import api.MainApi;
import app.api.AuthSession;
import app.binding.SelectBrandBinding;
import app.vehicle2.DataBindingListAdapter;
import app.vehicleinfo.ItemModel;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pdf417.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AppSession;

/**
 * Lists the brands of one vehicle type (extra VEHICLE_TYPE) from GET CarBrand, filtered by the
 * search text. A picked brand opens its models; the result carries BRAND (ItemModel) and MODEL
 * (ItemModel.ItemTextListener).
 */
public class SelectBrandActivity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    public SelectBrandBinding binding;
    /**
     * Every brand from the server, in reply order; the filter reads from it and never changes it.
     */
    public final ArrayList<ItemModel> brands = new ArrayList<>();
    /**
     * The rows on screen. The adapter wraps this very list, so a row position indexes into it.
     */
    public final ArrayList<ItemModel> shownBrands = new ArrayList<>();
    /**
     * Each brand's models, keyed by brand id. It is filled alongside brands, and a brand's whole
     * list is sent to the model screen.
     */
    public final HashMap<String, ArrayList<ItemModel.ItemTextListener>> models = new HashMap<>();
    public DataBindingListAdapter adapter;
    /**
     * Remembered on click so that onActivityResult can return the brand once a model comes back.
     */
    public ItemModel selectedBrand;

    public final Callback<ResponseBody> brandCallback = new Callback<ResponseBody>()
    {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
        {
            try
            {
                // An error status or an empty body stops here with the server's message, and the
                // lists stay as they were.
                if (!response.isSuccessful() || response.body() == null)
                {
                    showError(AuthSession.errorMessage(response));
                    return;
                }
                JSONArray result = new JSONObject(response.body().string()).getJSONArray("Result");
                for (int i = 0; i < result.length(); i++)
                {
                    JSONObject brand = result.getJSONObject(i);
                    // optString gives an empty string when a brand has no alias, so the filter can
                    // still read it. A missing id or name throws JSONException.
                    ItemModel item = new ItemModel(brand.getString("id"), brand.getString("name"), brand.optString("alias"));
                    ArrayList<ItemModel.ItemTextListener> list = new ArrayList<>();
                    JSONArray array = brand.getJSONArray("models");
                    for (int j = 0; j < array.length(); j++)
                    {
                        list.add(new ItemModel.ItemTextListener(array.getJSONObject(j).getString("id"),
                                array.getJSONObject(j).getString("name")));
                    }
                    // A brand is added only after its whole model array has parsed, so a bad model
                    // skips the add. Brands parsed before the failure stay in the lists.
                    brands.add(item);
                    models.put(item.getId(), list);
                }
                // Applies whatever is already typed to the new data; with an empty box every brand
                // shows.
                afterTextChanged(binding.searchText.getText());
            }
            catch (JSONException e)
            {
                showError(getString(R.string.parser_data_error));
            }
            catch (IOException e)
            {
                showError(getString(R.string.server_error));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable error)
        {
            showError(AuthSession.failureMessage(SelectBrandActivity.this, error));
        }
    };

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_brand);
        adapter = new DataBindingListAdapter(R.layout.item_vehicle_brand, 34, shownBrands);
        binding.setActivity(this);
        binding.setAdapter(adapter);
        binding.brandList.setOnItemClickListener(this);

        // The request sends the vehicle type from the launching intent and the session token as a
        // Bearer header. The answer arrives in brandCallback.
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class);
        api.getCarBrands(getIntent().getStringExtra("VEHICLE_TYPE"), "Bearer " + AppSession.getInstance().getToken())
                .enqueue(brandCallback);
    }

    /** Shows the brands whose name or alias holds the search text. */
    public final void afterTextChanged(Editable text)
    {
        // Trimmed and lower-cased in Locale.ROOT, so matching ignores case. For example, typing "
        // BM " gives "bm", which matches the name "BMW". An empty query is contained in every
        // string, so all brands pass.
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
        shownBrands.clear();
        for (ItemModel brand : brands)
        {
            if (brand.getName().toLowerCase(Locale.ROOT).contains(query)
                    || brand.getAlias().toLowerCase(Locale.ROOT).contains(query))
            {
                shownBrands.add(brand);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The clear button empties the search. */
    public final void onClick(View view)
    {
        binding.searchText.setText("");
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position comes from the filtered rows, so it indexes shownBrands, not brands.
        selectedBrand = shownBrands.get(position);
        Intent intent = new Intent(this, SelectModelActivity.class);
        intent.putExtra("BRAND", selectedBrand);
        intent.putExtra("MODEL_LIST", models.get(selectedBrand.getId()));
        startActivityForResult(intent, 0);
    }

    @Override
    public final void onActivityResult(int request, int result, Intent data)
    {
        super.onActivityResult(request, result, data);

        // Only a model picked on request 0 finishes this screen. Leaving the model list without a
        // pick keeps the user here to choose again.
        if (request == 0 && result == RESULT_OK)
        {
            Intent intent = new Intent();
            intent.putExtra("BRAND", selectedBrand);
            intent.putExtra("MODEL", data.getSerializableExtra("MODEL"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void showError(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
