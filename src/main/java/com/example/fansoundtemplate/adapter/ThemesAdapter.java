/*
 * Shows theme thumbnails, one per Integer id in themeList, with an optional native ad row at
 * NATIVE_POSITION. When nativeAd is set, the count grows by one and every position after the ad
 * slot maps back to themeList by subtracting one. A theme's drawable name and its lock-flag key
 * are both theme_prefix followed by the id, and the flag is read from SharedPreferences. Locked
 * rows call ThemeActivity.watchRV and unlocked rows call setNewTheme, so the context must be a
 * ThemeActivity.
 */
package com.example.fansoundtemplate.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.activity.ThemeActivity;
import com.example.fansoundtemplate.databinding.ListNativeAdBinding;
import com.example.fansoundtemplate.databinding.ThemeItemBinding;
import com.example.fansoundtemplate.helper.GlideApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public class ThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount, getItemViewType and binding; assigning it does not notify the adapter
     * by itself.
     */
    public NativeAd nativeAd;
    /**
     * Two distinct view-type tags, returned by getItemViewType and switched on in
     * onBindViewHolder.
     */
    public final int NATIVE_AD = 479, ITEM = 634;
    /**
     * Adapter position of the ad row, 0-based, so 2 makes the ad the third row.
     */
    public int NATIVE_POSITION = 2;
    private ArrayList<Integer> themeList;
    private Context mContext;
    private SharedPreferences sharedPref;


    public ThemesAdapter(Context mContext) {

        this.mContext = mContext;
        // Preferences file holding one boolean lock flag per theme key.
        this.sharedPref = mContext.getSharedPreferences(mContext.getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
        themeList = new ArrayList<>();

    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setThemeList(ArrayList<Integer> themeList) {
        this.themeList = themeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than NATIVE_AD gets a theme row.
        if (viewType != NATIVE_AD) {
            return new ViewHolderItem(ThemeItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else {
            return new ViewHolderNativeAd(ListNativeAdBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {

        int viewType = getItemViewType(pos);

        switch (viewType) {
            case NATIVE_AD: {
                ViewHolderNativeAd nativeAdHolder = (ViewHolderNativeAd) holder;
                // Without an ad the ad row is hidden rather than left showing old content.
                if (nativeAd != null) {

                    NativeAdView unifiedNativeAdView = nativeAdHolder.itemBinding.unifiedNativeAdView;

                    // The asset views are registered on the NativeAdView before setNativeAd is
                    // called on it.
                    unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.contentad_headline));
                    unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.contentad_image));
                    unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.contentad_body));
                    unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.contentad_call_to_action));


                    if (unifiedNativeAdView.getHeadlineView() != null) {
                        TextView textView = (TextView) unifiedNativeAdView.getHeadlineView();
                        // Headline is cut to 30 characters, body to 90 and call to action to 15.
                        textView.setText(reformatText(nativeAd.getHeadline(), 30));
                    }

                    if (unifiedNativeAdView.getBodyView() != null) {
                        TextView textView = (TextView) unifiedNativeAdView.getBodyView();
                        textView.setText(reformatText(nativeAd.getBody(), 90));
                    }

                    if (unifiedNativeAdView.getCallToActionView() != null) {
                        TextView textView = (TextView) unifiedNativeAdView.getCallToActionView();
                        textView.setText(reformatText(nativeAd.getCallToAction(), 15));
                    }

                    unifiedNativeAdView.setNativeAd(nativeAd);
                    nativeAdHolder.itemBinding.getRoot().setVisibility(View.VISIBLE);

                } else {
                    nativeAdHolder.itemBinding.getRoot().setVisibility(View.GONE);
                }
            }
            break;

            case ITEM: {
                // With an ad at position 2, positions 0 and 1 map to list indexes 0 and 1, and
                // position 3 maps to index 2; without an ad, position equals index.
                final int newPos = (nativeAd != null && NATIVE_POSITION < pos) ? pos - 1 : pos;
                final ViewHolderItem itemHolder = (ViewHolderItem) holder;

                //loading theme
                int themeID = mContext.getResources().getIdentifier(mContext.getString(R.string.theme_prefix) + themeList.get(newPos), "drawable", mContext.getPackageName());
                // Defaults to true, so a theme with no stored flag counts as locked.
                boolean locked = sharedPref.getBoolean(mContext.getString(R.string.theme_prefix) + themeList.get(newPos), true);

                try {
                    // A signature built from the current time gives each request a new cache key;
                    // with disk caching off and the memory cache skipped, the image is decoded
                    // again on every bind, and a half-size thumbnail is shown first.
                    GlideApp.with(mContext)
                            .setDefaultRequestOptions(new RequestOptions()
                                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .load(themeID)
                            .thumbnail(0.5f)
                            .into(itemHolder.itemBinding.themeImg);

                    // A listener is set in both branches, so it replaces any listener left on a
                    // recycled holder.
                    if (locked) {
                        itemHolder.itemBinding.lockHolder.setVisibility(View.VISIBLE);
                        itemHolder.itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // list index is recomputed at click time, skipping the ad slot
                                int index = (nativeAd != null && NATIVE_POSITION < pos) ? pos - 1 : pos;
                                ((ThemeActivity) mContext).watchRV(pos, themeList.get(index));
                            }
                        });
                    } else {
                        // INVISIBLE hides the lock but keeps its layout space, unlike GONE.
                        itemHolder.itemBinding.lockHolder.setVisibility(View.INVISIBLE);
                        itemHolder.itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same position-to-index mapping as newPos, worked out again when
                                // the row is clicked.
                                int index = (nativeAd != null && NATIVE_POSITION < pos) ? pos - 1 : pos;
                                ((ThemeActivity) mContext).setNewTheme(themeList.get(index));
                            }
                        });
                    }

                } catch (Exception | OutOfMemoryError ignored) {
                    // A failed load or an OutOfMemoryError shows a short toast instead of ending
                    // the bind with an exception.
                    Toast.makeText(mContext, mContext.getString(R.string.outOfMemoryError), Toast.LENGTH_SHORT).show();
                }
            }
            break;

        }
    }

    /**
     * Text longer than len is cut and gets "..." appended: with len 15, a 20-character text
     * becomes 15 characters plus "...", 18 in all. A null text becomes an empty string.
     */
    private CharSequence reformatText(CharSequence text, int len) {
        if (text != null) {
            if (text.length() > len) {
                return text.subSequence(0, len) + "...";
            }
            return text;
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the ad.
        if (nativeAd != null) {
            return themeList.size() + 1;
        } else {
            return themeList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without an ad every position is a theme row, so NATIVE_POSITION is ignored.
        return (nativeAd != null) ? (position == NATIVE_POSITION ? NATIVE_AD : ITEM) : ITEM;

    }

    class ViewHolderItem extends RecyclerView.ViewHolder {

        ThemeItemBinding itemBinding;

        public ViewHolderItem(ThemeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    class ViewHolderNativeAd extends RecyclerView.ViewHolder {

        ListNativeAdBinding itemBinding;

        public ViewHolderNativeAd(ListNativeAdBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

}
