/*
 * Shows one circular swatch per entry of colorList in a RecyclerView and marks a single picked row
 * with the imgSelect check. A tap on another row moves pickedPosition, rebinds the old and new
 * rows, and then reports the new position through ColorAdapterItemClick. That callback must be
 * registered with setColorAdapterItemClickInterface before the first tap.
 */
package com.example.fansoundtemplate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.fansoundtemplate.databinding.ItemColorBinding

class ColorPickerAdapter(private val mContext: Context, private val colorList: IntArray, private var pickedPosition: Int) : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>(){

    private lateinit var colorAdapterItemClick: ColorAdapterItemClick

    fun setColorAdapterItemClickInterface(colorAdapterItemClick: ColorAdapterItemClick) {
        this.colorAdapterItemClick = colorAdapterItemClick
    }

    interface ColorAdapterItemClick {
        fun updateColor(position: Int)
    }

    class ColorViewHolder(val itemBinding: ItemColorBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(color: Int, isCurrentPosition: Boolean) {
            itemBinding.colorBgImageVIew.setCircleColor(color)
            if (isCurrentPosition)
                itemBinding.imgSelect.setVisibility(View.VISIBLE)
            else
                itemBinding.imgSelect.setVisibility(View.INVISIBLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Only the row whose index equals pickedPosition shows the check; every other row keeps it
        // INVISIBLE, so the row still reserves its space.
        holder.bind(colorList[position], pickedPosition == position)
        holder.itemBinding.rootView.setOnClickListener { view ->
            if (pickedPosition != position) {
                val oldPicked = pickedPosition
                pickedPosition = position
                notifyItemChanged(oldPicked)
                notifyItemChanged(position)
                colorAdapterItemClick.updateColor(position)
            }
        }
    }

    override fun getItemCount(): Int = colorList.size
}
