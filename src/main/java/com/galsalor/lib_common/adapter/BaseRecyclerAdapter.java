package com.galsalor.lib_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.adapter.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T. Subclasses make their rows in onCreateViewHolder and fill them
 * in onInitView; a view type they don't make gets the empty row. A tap on a row goes to the
 * OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {
    protected Context mContext;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract void onInitView(BaseRecyclerViewHolder holder, T bean, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
        onInitView(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void add(T bean) {
        mList.add(bean);
        notifyItemInserted(mList.size() - 1);
    }

    /** The rows after it are bound again, so that what they hold of their position stays true. */
    public void add(int position, T bean) {
        mList.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void removed(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewHolder holder, int position);
    }

    public static class BaseRecyclerViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(B binding) {
            super(binding.getRoot());
        }

        BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The row shown for a list with nothing in it. */
    public static class EmptyViewHolder extends BaseRecyclerViewHolder<ViewDataBinding> {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /** The row's text is fixed in its layout. */
        public void initView(ItemBean itemBean, int position) {
        }
    }
}
