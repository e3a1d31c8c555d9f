package com.hm.lotus.mvp.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mDatas. A subclass names the row layout (getLayoutId), makes the holder
 * (getCreateViewHolder) and fills it (getHolder). setData and the constructor keep the given list
 * itself, not a copy, so clearing or adding changes the caller's list too.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected List<T> mDatas;
    private OnRecyclerItemClickListner onRecyclerItemClickListner;
    private OnRecyclerItemLongClickListner onRecyclerItemLongClickListner;
    private OnXRecyclerItemClickListner onXRecyclerItemClickListner;

    public BaseRecyclerAdapter() {
        this.mDatas = new ArrayList<>();
    }

    public BaseRecyclerAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    protected abstract int getLayoutId(int viewType);

    public abstract BaseRecyclerHolder getCreateViewHolder(View view, int viewType);

    public abstract void getHolder(BaseRecyclerHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getCreateViewHolder(view, viewType);
    }

    /**
     * Row clicks reach the listeners only when one is set, so holders that handle their own row
     * clicks keep them.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        if (onRecyclerItemClickListner != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onRecyclerItemClickListner != null) {
                    onRecyclerItemClickListner.onItemClickListner(v, adapterPosition);
                }
            });
        } else if (onXRecyclerItemClickListner != null) {
            // XRecyclerView puts its header rows in front of this adapter's rows, so the position
            // bound here, the index in mDatas, is reported rather than the row's place in the list.
            holder.itemView.setOnClickListener(v -> {
                if (onXRecyclerItemClickListner != null) {
                    onXRecyclerItemClickListner.onItemClickListner(v, position);
                }
            });
        }
        if (onRecyclerItemLongClickListner != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onRecyclerItemLongClickListner != null) {
                    onRecyclerItemLongClickListner.onItemLongClickListner(v, adapterPosition, holder);
                }
                return true;
            });
        }
        getHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void setData(List<T> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDatas != null) {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    public void setRecyclerItemClickListner(OnRecyclerItemClickListner onRecyclerItemClickListner) {
        this.onRecyclerItemClickListner = onRecyclerItemClickListner;
    }

    public void setRecyclerItemLongClickListner(OnRecyclerItemLongClickListner onRecyclerItemLongClickListner) {
        this.onRecyclerItemLongClickListner = onRecyclerItemLongClickListner;
    }

    /**
     * For an adapter shown in an XRecyclerView.
     */
    public void setXRecyclerItemClickListner(OnXRecyclerItemClickListner onXRecyclerItemClickListner) {
        this.onXRecyclerItemClickListner = onXRecyclerItemClickListner;
    }

    public interface OnRecyclerItemClickListner {
        void onItemClickListner(View view, int position);
    }

    public interface OnRecyclerItemLongClickListner {
        void onItemLongClickListner(View v, int position, RecyclerView.ViewHolder holder);
    }

    public interface OnXRecyclerItemClickListner {
        void onItemClickListner(View view, int position);
    }
}
