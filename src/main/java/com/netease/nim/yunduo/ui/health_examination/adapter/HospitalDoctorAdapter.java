/*
 * Binds each HospitalDoctorBean to a row built from the same item layout. The doctor flag, fixed
 * at construction, picks DoctorHolder or HospitalHolder for every row, so one adapter never mixes
 * the two. The list reference is stored as given, so later changes to that list show here once the
 * adapter is notified.
 */
package com.netease.nim.yunduo.ui.health_examination.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.health_examination.HospitalDoctorBean;
import com.netease.nim.yunduo.ui.health_examination.holder.DoctorHolder;
import com.netease.nim.yunduo.ui.health_examination.holder.HospitalHolder;
import com.netease.nim.yunduo.utils.view.BaseHolder;

import java.util.List;

/** The hospitals or the doctors, one row each. */
public class HospitalDoctorAdapter extends RecyclerView.Adapter<BaseHolder<Object>> {
    private final Context mContext;
    private final List<HospitalDoctorBean> list;
    private final boolean doctor;

    public HospitalDoctorAdapter(Context context, List<HospitalDoctorBean> list, boolean doctor) {
        mContext = context;
        this.list = list;
        this.doctor = doctor;
    }

    @NonNull
    @Override
    public BaseHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (doctor) {
            return new DoctorHolder(mContext, R.layout.item_hospital_doctor, parent, viewType);
        }
        return new HospitalHolder(mContext, R.layout.item_hospital_doctor, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<Object> holder, int position) {
        // Each holder gets the bean and its absolute position.
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so RecyclerView never asks onBindViewHolder for a position
        // and list.get is not reached.
        return list == null ? 0 : list.size();
    }
}
