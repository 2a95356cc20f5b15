/*
 * ListView adapter that shows cities in list order, printing a group letter only above the first
 * city in a run of equal letters, and forwarding a tap on a name to an optional listener.
 * getLetterPosition lets a caller scroll to a letter's first row. Both the headers and that lookup
 * rely on cities with the same letter being next to each other.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.entity.City;

import java.util.ArrayList;
import java.util.List;

/** The city list: each city under the letter of its group; a tap reports the city's name. */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private List<City> cities = new ArrayList<>();
    private OnCityClickListener onCityClickListener;

    public interface OnCityClickListener {
        void onCityClick(String city);
    }

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<City> cities) {
        // The list is kept by reference, not copied, so later changes to it need another
        // notifyDataSetChanged.
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /** The position of the first city under the letter, or -1 when there is none. */
    public int getLetterPosition(String letter) {
        // Linear scan where the first match wins; letter must be non-null.
        for (int i = 0; i < cities.size(); i++) {
            if (letter.equals(cities.get(i).getLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its letter, visibility, name and listener are all reset
        // below so no stale values remain.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
        City city = cities.get(position);
        TextView letter = view.findViewById(R.id.tv_item_city_letter);
        letter.setText(city.getLetter());
        // Example: letters A, A, B show the header on rows 0 and 2 only.
        letter.setVisibility(position == 0 || !city.getLetter().equals(cities.get(position - 1).getLetter()) ? View.VISIBLE : View.GONE);
        TextView name = view.findViewById(R.id.tv_item_city_name);
        name.setText(city.getCity());
        // Each bind sets a new listener that captures this row's city; taps do nothing while no
        // listener is set.
        name.setOnClickListener(v -> {
            if (onCityClickListener != null) {
                onCityClickListener.onCityClick(city.getCity());
            }
        });
        return view;
    }
}
