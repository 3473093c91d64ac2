/*
 * Shows one row per entry of the languages string array, each with a flag drawable looked up by
 * row index as "lang_<index>" and a check image on the selected row. currentLanguage holds the
 * selected row's index. A click passes the index to the hosting LanguageActivity, so the context
 * must be that activity, then moves the check by redrawing the old and new rows.
 */
package com.example.fansoundtemplate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.activity.LanguageActivity;
import com.example.fansoundtemplate.databinding.LanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context mContext;
    private String[] languages;
    private int currentLanguage;

    /**
     * def_lang is compared directly with adapter positions, so it must be a 0-based index into the
     * languages array.
     */
    public LanguageAdapter(Context mContext, int def_lang ) {

        this.mContext = mContext;
        this.currentLanguage = def_lang;
        languages = mContext.getResources().getStringArray(R.array.languages);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LanguageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final int currentPosition = position;
        try {
            // GONE must also be set on the other rows because holders are recycled and may still
            // show the check from an earlier row.
            if (currentLanguage == currentPosition) {
                holder.itemBinding.imgSelect.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.imgSelect.setVisibility(View.GONE);
            }

            // Position 3 loads the drawable named "lang_3"; getIdentifier returns 0 when no such
            // drawable exists.
            Glide.with(mContext).load(mContext.getResources().getIdentifier("lang_" + currentPosition, "drawable", mContext.getPackageName())).into(holder.itemBinding.lgn);

            holder.itemBinding.lngHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LanguageActivity) mContext).setLanguage(currentPosition);

                    // Clicking the already selected row still calls setLanguage but redraws
                    // nothing.
                    if (currentLanguage != currentPosition) {
                        // The old index is kept before currentLanguage is overwritten, so both
                        // rows can be redrawn: the new one shows the check and the old one hides
                        // it.
                        int previousLanguage = currentLanguage;
                        currentLanguage = currentPosition;
                        notifyItemChanged(currentLanguage);
                        notifyItemChanged(previousLanguage);
                    }
                }
            });

        }catch(Exception | OutOfMemoryError ignored){}
    }

    @Override
    public int getItemCount() {
        // The row count comes from the string array, so a flag is looked up for each index from 0
        // to length - 1.
        return languages.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LanguageItemBinding itemBinding;

        private ViewHolder(@NonNull LanguageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
