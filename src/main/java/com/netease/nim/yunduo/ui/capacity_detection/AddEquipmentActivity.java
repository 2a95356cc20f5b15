package com.netease.nim.yunduo.ui.capacity_detection;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.yunduo.R;

/** Adding a piece of equipment: shows which one, by its place (1-based) in the examination grid. */
public class AddEquipmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView position = new TextView(this);
        position.setText(getString(R.string.health_add_equipment_position, getIntent().getIntExtra("intent_report_position", 0)));
        setContentView(position);
    }
}
