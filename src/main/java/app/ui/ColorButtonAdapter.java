/*
 * Lists color buttons in a RecyclerView and tracks which color is selected. Each view holder gets
 * one ColorSelection item when created. Binding a position rewrites that item's color and selected
 * flag and rebinds the view at once. When a button commits its selection, the adapter stores the
 * color, reports it to the callback and redraws every row, so only entries equal to the new color
 * show as selected.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorButtonBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorButtonAdapter
	extends RecyclerView.Adapter<ColorButtonAdapter.ColorViewHolder>
{
	public final String[] colors;
	public final Function1<String, Unit> onColorSelected;
	public String selectedColor;

	public ColorButtonAdapter(final String[] items, final Function1<? super String, Unit> onColorSelected)
	{
		super();
		this.colors = items;
		this.onColorSelected = (Function1<String, Unit>) onColorSelected;
		// Black starts selected, so a "#000000" entry in colors shows as selected before any tap.
		selectedColor = "#000000";
		// Ids are the positions, so they stay stable only while the contents of the colors array
		// stay the same.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount()
	{
		return colors.length;
	}

	@Override
	public ColorViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		final ColorButtonBindingBase binding = ColorButtonBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		binding.setColorItem(new ColorSelection());
		return new ColorViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(final ColorViewHolder holder, final int position)
	{
		final String buttonColor = colors[position];
		// Colors are compared as exact strings, so "#000000" and "#000" count as different colors.
		final boolean isSelected = Intrinsics.areEqual(colors[position], selectedColor);
		// the item bound when the holder was created is updated in place
		final ColorSelection item = holder.binding.colorItem;
		if(item != null) {
			item.color = buttonColor;
			item.isSelected = isSelected;
		}
		holder.binding.invalidateAll();
		holder.binding.executePendingBindings();
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	public static final class ColorViewHolder
		extends RecyclerView.ViewHolder
	{
		public final ColorButtonBindingBase binding;

		public ColorViewHolder(final ColorButtonBindingBase binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public final class ColorSelection
	{
		public String color;
		public boolean isSelected;

		public ColorSelection()
		{
			color = "";
		}

		public final void commitSelection()
		{
			selectedColor = color;
			final Function1<String, Unit> callback = onColorSelected;
			if(callback != null) {
				callback.invoke(color);
			}
			notifyDataSetChanged();
		}
	}
}
