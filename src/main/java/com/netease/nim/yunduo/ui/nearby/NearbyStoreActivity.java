/*
 * Reads the LocationModel passed under "model" and shows its city in one line. A missing model or
 * a null city shows the no-location text instead.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.nearby.LocationModel;

/** The stores near the user, around the location handed in as "model". */
public class NearbyStoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_store);
        // The extra may be absent, so model can be null; the condition below checks that before
        // reading city.
        LocationModel model = (LocationModel) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.tv_nearby_location)).setText(model == null || model.city == null
                ? getString(R.string.nearby_no_location) : getString(R.string.nearby_location, model.city));
    }
}
