package com.netease.nim.yunduo.ui.livevideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.home.fragment.LiveFragment;

/** The list of live rooms: the home page's live list on a screen of its own. */
public class LiveListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.live_list_container, LiveFragment.newInstance()).commit();
        }
    }
}
