/*
 * Lists the cities read from the bundled citys.json, lets the user filter them by text or jump to
 * a letter group, and returns the chosen city to the caller. doBusiness wires everything: initView
 * creates the adapter and the letter-bar listener, then initData fills cityList from the asset and
 * installs the click listener. Typing or the search key filters the full list into the adapter. A
 * city click sets result code 3 with the name under "city" and closes the screen.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.CityListAdapter;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.entity.City;
import com.netease.nim.yunduo.utils.ReadAssetsFileUtil;
import com.netease.nim.yunduo.utils.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields; initView looks up several of them again with findViewById.
     */
    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.imgv_nav_left_icon)
    ImageView backBtn;
    @BindView(R.id.searchKey)
    EditText searchKey;

    private CityListAdapter mCityAdapter;

    /**
     * The full, unfiltered list, null until getCityData runs; every search filters this list and
     * not the adapter's current one, so deleting characters widens the results again.
     */
    private List<City> cityList = null;

    @Override
    public void onDestroyView() {

    }

    @Override
    public void doBusiness(Context mContext) {
        mLetterBar.setOverlay(overlay);

        // initView must run first, because getCityData and initData both use the adapter that
        // initView creates.
        initView();
        initData();

        searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(searchKey);
                    searchByKey(searchKey.getText().toString());
                    return true;
                }
                return false;
            }
        });

        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered on every keystroke, so the search action only hides the
                // keyboard and repeats the current filter.
                searchByKey(searchKey.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Matches with String.contains, which is case-sensitive: key "ji" keeps "Beijing" but not
     * "Jinan". An empty key matches every city and restores the full list.
     */
    private void searchByKey(String key) {
        List<City> newCityList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getCity().contains(key)) {
                newCityList.add(cityList.get(i));
            }
        }
        mCityAdapter.setData(newCityList);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_city_select;
    }


    private void initView() {

        listviewAllCity = this.findViewById(R.id.listview_all_city);
        TextView overlayView = this.findViewById(R.id.tv_letter_overlay);
        mLetterBar = this.findViewById(R.id.side_letter_bar);
        this.mLetterBar.setOverlay(overlayView);
        this.mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the letter to a list row, and the list scrolls so that row is
                // shown.
                int position = mCityAdapter.getLetterPosition(letter);
                listviewAllCity.setSelection(position);
            }
        });

        mCityAdapter = new CityListAdapter(this);
        listviewAllCity.setAdapter(mCityAdapter);
    }

    public void getCityData() {
        // The asset holds a citygroup array of {letter, citys: [{city, province}]} objects.
        String cityDataStr = ReadAssetsFileUtil.getJson(this, "citys.json");
        JSONObject jsonObject = JSONObject.parseObject(cityDataStr);
        JSONArray citygroup = jsonObject.getJSONArray("citygroup");

        cityList = new ArrayList<>();
        for (int i = 0; i < citygroup.size(); i++) {
            JSONObject cityItemLetter = citygroup.getJSONObject(i);
            JSONArray citys = cityItemLetter.getJSONArray("citys");
            for (int j = 0; j < citys.size(); j++) {
                JSONObject cityItem = citys.getJSONObject(j);
                City city = new City();
                // Each city takes its group's letter, and cityList keeps the file's group order.
                city.setLetter(cityItemLetter.getString("letter"));
                city.setCity(cityItem.getString("city"));
                city.setProvince(cityItem.getString("province"));
                cityList.add(city);
            }
        }
        mCityAdapter.setData(cityList);
    }

    protected void initData() {
        getCityData();
        /**
         * 选择城市
         */
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityStr) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("city",cityStr);
                // Callers must check for result code 3; the extra "city" holds the clicked string.
                setResult(3, resultIntent);
                finish();
            }
        });
    }
}
