/*
 * Feeds an automatic image slider. Each SliderData's image URL is loaded by Picasso into the
 * ivSlider view of an inflated slider_layout, with the launcher icon shown until the image
 * arrives. The list is held by reference, so getCount follows its current size.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.model.SliderData;

import java.util.ArrayList;

/**
 * One banner image per SliderData, loaded with Picasso.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder> {

    private ArrayList<SliderData> sliderDataArrayList;

    /**
     * The context argument is not kept; item views are inflated from the parent's context.
     */
    public SliderAdapter(Context context, ArrayList<SliderData> sliderDataArrayList) {
        this.sliderDataArrayList = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, parent, false);
        return new SliderAdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, int position) {
        // A reused holder is fine, because Picasso replaces any earlier request aimed at the same
        // ImageView.
        Picasso.get().load(sliderDataArrayList.get(position).getImgUrl()).placeholder(R.mipmap.ic_launcher).into(viewHolder.imageView);
    }

    @Override
    public int getCount() {
        return sliderDataArrayList.size();
    }

    public static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {

        ImageView imageView;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivSlider);
        }
    }
}
