/*
 * Feeds a list of login options into a RecyclerView, inflating one card per option with a label
 * and a lock icon. The list is held by reference, so the caller changes it and then notifies the
 * adapter. Label taps are reported to the context passed in, which must implement the nested
 * listener interface.
 */
package com.calvitia.fifaqatarnavigate.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.fifaqatarnavigate.R;

import java.util.ArrayList;

public class LoginTypesAdapter extends RecyclerView.Adapter<LoginTypesAdapter.ViewHolder> {

    private final ArrayList<LoginTypes> loginTypesArrayList;
    private final OnCardItemClickListener mListener;

    // Implemented by the hosting context to receive login type item clicks
    public interface OnCardItemClickListener {
        void onAdapterItemClick(int index);
    }

    public LoginTypesAdapter(Context context, ArrayList<LoginTypes> loginTypesArrayList) {
        this.loginTypesArrayList = loginTypesArrayList;
        // Throws ClassCastException at construction if the context does not implement
        // OnCardItemClickListener.
        mListener = (OnCardItemClickListener) context;
    }

    @NonNull
    @Override
    public LoginTypesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoginTypesAdapter.ViewHolder holder, int position) {
        LoginTypes types = loginTypesArrayList.get(position);
        holder.loginType.setText(types.getLoginType());

        //Hide lock for the fifth menu item
        if (position == 4) {
            holder.lock.setVisibility(View.GONE);
        } else {
            holder.lock.setVisibility(View.VISIBLE);
        }

        // The icon is chosen on every bind, so a change to isCredentialsSaved shows only after the
        // item is rebound.
        if (types.isCredentialsSaved()) {
            holder.lock.setBackgroundResource(R.drawable.unlock);
        } else {
            holder.lock.setBackgroundResource(R.drawable.fifa_lock_white);
        }

        holder.loginType.setOnClickListener(view -> {
            // The position is read at click time rather than taken from the position parameter, so
            // it stays correct after items move without a rebind.
            mListener.onAdapterItemClick(holder.getAbsoluteAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return loginTypesArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView loginType;
        private final ImageView lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            loginType = itemView.findViewById(R.id.loginType);
            lock = itemView.findViewById(R.id.lock);
        }
    }
}
