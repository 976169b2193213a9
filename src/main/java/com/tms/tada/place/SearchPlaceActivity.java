/*
 * Lets the user search places by keyword and hand one back to the screen that opened it. onCreate
 * binds the layout, reads the search center from the launching Intent and then calls init, which
 * wires up the list, the search client, the loading dialog and the adapter. Each text change
 * clears the shared results list and starts a new search, and that search's callback appends to
 * the same list. Tapping a row fetches the place's details behind a loading dialog and finishes
 * with a LocationData under "PLACE_RESULT". The footer row and the back button close the screen
 * without setting a result.
 */
package com.tms.tada.place;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.tms.tada.R;

import app.vehicle2.DataBindingListAdapter;
import app.binding.SearchPlaceBinding;
import dialog.LoadingDialog;
import geo.LocationData;
import model.PlaceItem;
import places.PlacesApiClient;
import adapters.TextBindingAdapter;

import java.util.ArrayList;

public class SearchPlaceActivity extends AppCompatActivity implements View.OnClickListener,
        TextBindingAdapter.TextChangeListener, AdapterView.OnItemClickListener {

    public SearchPlaceBinding binding; // 資料綁定

    public PlacesApiClient searcher; // 關鍵字搜尋器

    public LoadingDialog progressDialog; // 通訊進度條

    public DataBindingListAdapter resultAdapter; // 候選點列表與配接器

    /**
     * Backing list of the result adapter. The search callback appends to it and text changes clear
     * it, so a row position indexes straight into it.
     */
    public ArrayList<PlaceItem> results;

    /**
     * Center the searches are made around, read from the "center_latLng" extra; it is null when
     * the launcher did not put that extra.
     */
    public LatLng center; // 待搜的區域範圍中心

    /**
     * Must run after binding is set in onCreate. The adapter and its list are created only while
     * resultAdapter is still null.
     */
    public final void init() {

        binding.setActivity(this);

        // 候選點列表子項目事件聆聽器綁定到點擊事件
        binding.listView.setOnItemClickListener(this);

        searcher = new PlacesApiClient(this); // 建立關鍵字搜尋器
        progressDialog = new LoadingDialog(this); // 建立通訊進度條實體

        // 透過頁尾項目來增加顯示地圖中搜尋功能列
        View column = LayoutInflater.from(this).inflate(R.layout.item_place_map, null);
        // The footer comes after all result rows, so positions 0 to n-1 still match results;
        // onItemClick tells a footer tap apart by its id.
        binding.listView.addFooterView(column); // 加入到候選點列表尾端

        // 確認候選點列表為空的
        if (resultAdapter == null) {

            // 宣告和候選點列表有關的變數自訂元件容器
            results = new ArrayList<>();

            // 建立候選點列表與配接器
            resultAdapter = new DataBindingListAdapter(R.layout.item_place_result,
                    26, results);

            // 透過資料綁定指定列表配接器變數
            binding.setAdapter(resultAdapter);
        }
    }

    // 當關鍵字編輯欄的文字變化時，進行關鍵字搜尋
    @Override
    public final void afterTextChanged(Editable editable) {

        // Rows from the previous text are removed before the new query starts, so they do not stay
        // on screen while the new search runs.
        results.clear(); // 清空候選點列表
        if (resultAdapter != null) resultAdapter.notifyDataSetChanged();

        // 確認關鍵字編輯欄的文字長度大於0
        if (editable.toString().length() > 0) {

            // 顯示關鍵字編輯欄的候選點清除影像按鈕
            binding.imageButtonDelete.setVisibility(View.VISIBLE);

            // 透過關鍵字搜尋器的方法查詢與文字有關的地點
            searcher.searchPlaces(editable.toString(), center, searchListener);
        } else {

            // 清除候選點配接器陣列裡的所有項目
            resultAdapter.items.clear();

            // 通知候選點配接器陣列裡的資料已清除
            resultAdapter.notifyDataSetChanged();
        }
    }

    // 聆聽關鍵字搜尋器的結果，以供處理關鍵字搜尋的結果
    public final PlacesApiClient.PlaceSearchCallback searchListener =
            new PlacesApiClient.PlaceSearchCallback() {

                // 找到關鍵字的候選地點後執行，results 是搜尋結果的地點資料陣列
                @Override
                public final void onSuccess(ArrayList<PlaceItem> results) {

                    // 把關鍵字的候選點通通插入到候選地點陣列的末端
                    SearchPlaceActivity.this.results.addAll(results);
                    // Replies are added to whatever the list holds when they arrive; the list was
                    // last emptied on the most recent text change.
                    if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
                }

                // 搜尋關鍵字的候選地點過程中若發生錯誤，就會執行，msg 是錯誤訊息文字
                @Override
                public final void onFailure(String msg) {

                    // A failed search leaves the list empty and only shows the server message.
                    results.clear(); // 清除候選地點的陣列
                    if (resultAdapter != null) resultAdapter.notifyDataSetChanged();

                    // 顯示錯誤訊息
                    Toast.makeText(SearchPlaceActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            };

    // 聆聽地點細部資訊查詢的結果
    public final PlacesApiClient.PlaceDetailCallback detailListener =
            new PlacesApiClient.PlaceDetailCallback() {

                // 選定候選地點呼叫，name 是地點名稱、address 是位置資料名稱
                // longitude 和 latitude 是經緯度
                @Override
                public final void onSuccess(
                        String name, String address, double longitude, double latitude) {

                    // Both detail callbacks close the dialog that onItemClick opened, so it does
                    // not stay up after a reply.
                    progressDialog.dismiss(); // 解除通訊等待程序對話盒

                    LocationData selected = new LocationData(name, longitude, latitude);

                    // 設定目標與內容，然後回覆執行結果
                    Intent content = new Intent();
                    // The caller reads the chosen place from this key. LocationData is built from
                    // the name and coordinates only, so the address is not passed on.
                    content.putExtra("PLACE_RESULT", selected);

                    setResult(RESULT_OK, content);
                    finish();
                }

                // 查詢細部資訊發生錯誤呼叫，msg 是錯誤訊息文字
                @Override
                public final void onFailure(String msg) {

                    progressDialog.dismiss(); // 解除通訊等待程序對話盒

                    // 顯示錯誤訊息
                    Toast.makeText(SearchPlaceActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            };

    // 候選點列表子項目事件被觸發時執行，index 是子項目編號
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {

        // The footer row arrives with id -1, unlike result rows, so tapping it closes the screen
        // without a result.
        if (id == -1) finish(); // 透過頁尾項目(Footer) 觸發此事件，結束Activity
        else {

            progressDialog.show(); // 顯示通訊進度條
            // index matches the position in results because init adds no header rows.
            PlaceItem select = results.get(index); // 取得列表子項目的地點資料實體

            // 透過關鍵字搜尋器的方法查詢地點的細部資訊
            searcher.fetchPlaceDetails(select.placeId, detailListener);
        }
    }

    // 當畫面資料綁定元件所綁定的事件目標被點擊時執行，view是事件目標元件實體
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imb_back: // 返回按鈕點擊時
                finish();
                break;

            case R.id.imb_clear_search:

                // Clearing the text fires afterTextChanged with empty text, which empties the
                // list; the delete button is then hidden here.
                binding.editKey.getText().clear(); // 清空關鍵字編輯欄文字內容
                binding.imageButtonDelete.setVisibility(View.GONE); // 隱藏關鍵字搜尋器的清除按紐
                break;
        }
    }

    // Activity畫面首次建立時執行
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透過資料綁定設定取得內容檢視元件的物件顯示資料
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_place);

        center = getIntent().getParcelableExtra("center_latLng");

        init(); // 初始化
    }
}
