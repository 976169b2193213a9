/*
 * Shows a list of place categories under the current origin's name, and when one is tapped, hides
 * the list and shows that category's fragment in place_type_container. init loads expressway and
 * freeway data from the backend in parallel while a loading dialog is shown; both responses are
 * parsed together, then appended to expresswayList and freewayList on the main thread. Those lists
 * go into the expressway and freeway fragments' arguments, so they stay empty until loading
 * completes. showFragment removes a fragment and brings the category list back.
 */
package com.tms.tada.map.place_type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.GsonRetrofit;

import api.MainApi;
import app.binding.PlaceTypeBinding;
import dialog.LoadingDialog;
import app.road.ExpresswayListFragment;
import freeway.FreewayListFragment;
import app.parking.ParkingFragment;
import app.road.RoadFragment;
import model.AddressRecord;
import model.FreewayItem;
import app.location.OptionAdapter;
import places.PlacesApiClient;
import session.AppSession;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;


public class PlaceTypeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public PlaceTypeBinding binding;
    public OptionAdapter placeTypeAdapter;
    public List<String> placeTypes;
    public List<AddressRecord> expresswayList;
    public List<FreewayItem> freewayList;
    /**
     * Read from the launching intent and forwarded to every category fragment under the same key.
     */
    public String pageSource;

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel the requests if they are still pending.
     */
    private Disposable loadDisposable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_type);

        init();
    }

    public final void init() {
        pageSource = getIntent().getStringExtra("EXTRA_PLACE_TYPE_PAGE");
        fragmentManager = getSupportFragmentManager();
        loadingDialog = new LoadingDialog(this);
        expresswayList = new ArrayList<>();
        freewayList = new ArrayList<>();

        AppSession account = AppSession.getInstance();
        // Requires an origin in the session; a null getOrigin() would throw here.
        binding.titleText.setText(account.getOrigin().name);

        // Category labels; onItemClick compares the tapped label against string resources to pick
        // a fragment.
        placeTypes = Arrays.asList(getResources().getStringArray(R.array.place_type_list));
        placeTypeAdapter = new OptionAdapter(this, placeTypes);
        binding.listView.setOnItemClickListener(this);
        binding.listView.setAdapter(placeTypeAdapter);
        binding.setActivity(this);

        // Dismissed by whichever of onResult or onError runs.
        loadingDialog.show();
        PlacesApiClient placesApi = new PlacesApiClient(this);
        // With the RxJava 2 call adapter added, each endpoint returns an Observable of the raw
        // response.
        Retrofit.Builder builder = GsonRetrofit.builder("https://backend.example/api/v1/");
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        MainApi api = builder.build().create(MainApi.class);

        Observable<Response<ResponseBody>> expresswayCall =
                api.getExpressways("Bearer " + placesApi.authSession.token);
        Observable<Response<ResponseBody>> freewayCall =
                api.getFreeways("Bearer " + placesApi.authSession.token);

        // Combines both responses and passes the result to loadCallback
        BiFunction<Response<ResponseBody>, Response<ResponseBody>, PlacesApiClient> combiner = (expressways, freeways) -> {
            // zip calls this once with both responses; each body is parsed as a JSON object whose
            // "Result" member becomes an array, wrapped as a list on the PlacesApiClient that
            // carries both lists to onResult, and any parse exception is routed to onError.
            Gson gson = new Gson();
            placesApi.addresses = Arrays.asList(gson.fromJson(JsonParser.parseString(expressways.body().string()).getAsJsonObject().get("Result"), AddressRecord[].class));
            placesApi.freeways = Arrays.asList(gson.fromJson(JsonParser.parseString(freeways.body().string()).getAsJsonObject().get("Result"), FreewayItem[].class));
            return placesApi;
        };
        Consumer<PlacesApiClient> onResult = loaded -> {
            // Appends one batch to the empty lists created in init; runs on the main thread
            // because of observeOn.
            expresswayList.addAll(loaded.addresses);
            freewayList.addAll(loaded.freeways);
            loadingDialog.dismiss();
        };
        Consumer<Throwable> onError = error -> {
            error.printStackTrace();
            loadingDialog.dismiss();
        };
        // zip emits only after both requests answer, and if either fails onError runs and neither
        // list is filled; subscribeOn applies to the whole chain regardless of its position, so
        // requests and parsing run on an io thread while observeOn moves both consumers to the
        // main thread.
        loadDisposable = Observable.zip(expresswayCall, freewayCall, combiner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onResult, onError);
    }

    public final PlacesApiClient.SelectionListener loadCallback = new PlacesApiClient.SelectionListener(){};

    @Override
    protected void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imb_back:
                finish();
                break;
        }
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list becomes visible again only through showFragment.
        binding.listView.setVisibility(View.GONE);

        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PLACE_TYPE_PAGE", pageSource);

        // Any label that matches none of these four resources returns before a fragment is
        // attached.
        if (getResources().getString(R.string.place_type_road).equals(placeTypes.get(position))) {
            fragment = new RoadFragment();
        } else if (getResources().getString(R.string.place_type_parking).equals(placeTypes.get(position))) {
            fragment = new ParkingFragment();
        } else if (getResources().getString(R.string.place_type_expressway).equals(placeTypes.get(position))) {
            fragment = new ExpresswayListFragment();
            // Passed as Serializable, which relies on the ArrayList created in init.
            bundle.putSerializable("expressway_list", (Serializable) expresswayList);

        } else if (getResources().getString(R.string.place_type_freeway).equals(placeTypes.get(position))) {
            fragment = new FreewayListFragment();
            bundle.putSerializable("freeway_list", (Serializable) freewayList);
        } else {
            return;
        }
        fragment.setArguments(bundle);
        // replace swaps out whatever fragment currently sits in the container.
        fragmentTransaction.replace(
                R.id.place_type_container,
                fragment
        );
        fragmentTransaction.commit();
    }

    /**
     * Removes the given fragment and shows the category list again, undoing what onItemClick did.
     */
    public final void showFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        binding.listView.setVisibility(View.VISIBLE);
    }



    public final void openTabManager() {
        Intent intent = new Intent(this, TabManagerActivity.class);
        // Tells the tab screen it was entered from this flow.
        intent.putExtra("EXTRA_MAIN_PAGE", "ENTER_FROM_SERVICE");
        startActivity(intent);
    }
}
