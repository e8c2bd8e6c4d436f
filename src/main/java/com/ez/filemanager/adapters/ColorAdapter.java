package com.ez.filemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ez.filemanager.ui.views.CheckableCircleView;
import com.ez.filemanager.utils.Utils;
import com.calverel.file.manager.explorer.R;

/**
 * a simple adapter for the color grid, using a dialog_grid_item as view resource.<br>
 * the view in this grid is (must be) a {@link com.ez.filemanager.ui.views.CheckableCircleView}
 */
public class ColorAdapter extends ArrayAdapter<Integer> implements
		AdapterView.OnItemClickListener {
	public interface OnColorSelected {
		public void onColorSelected(int color);
	}

	private LayoutInflater inflater;
	private int selectedColor;
	private OnColorSelected onColorSelected;

	/**
	 * creates a new color adapter with a grid of items
	 *
	 * @param context
	 *           the current context
	 * @param colors
	 *           the colors to display; must be resource ids!
	 * @param selectedColor
	 *           the current preselected color
	 * @param onColorSelected
	 *           the object to be called with the selected color
	 */
	public ColorAdapter(Context context, Integer[] colors, int selectedColor,
			OnColorSelected onColorSelected) {
		// Items are color resource ids, which are resolved to color values only when drawn or
		// clicked.
		super(context, R.layout.rowlayout, colors);
		this.selectedColor = selectedColor;
		this.onColorSelected = onColorSelected;
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * returns the color resource id for the item.
	 *
	 * @param keyIndex
	 *           the index for the key we are looking for
	 * @return color res id
	 */
	private int getColorResAt(final int keyIndex) {
		return getItem(keyIndex);
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view;
		// A recycled view is reused only if it is a CheckableCircleView. The cast below assumes
		// dialog_grid_item inflates to one.
		if (convertView != null && convertView instanceof CheckableCircleView) {
			view = convertView;
		} else {
			view = inflater.inflate(R.layout.dialog_grid_item, parent, false);
		}
		final int foregroundColor;
		foregroundColor = Utils.getColor(getContext(), getColorResAt(position));
		final CheckableCircleView iv = (CheckableCircleView) view;
		// selectedColor holds a resolved color value, not a resource id, so the check compares
		// resolved colors.
		iv.setChecked(foregroundColor == this.selectedColor);
		iv.setColor(foregroundColor);
		return view;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long rowId) {
		// The clicked view is checked here, but the previously checked view is not cleared. It
		// updates when getView redraws it.
		this.selectedColor = Utils.getColor(getContext(), getColorResAt(position));
		final CheckableCircleView iv = (CheckableCircleView) view;
		iv.setChecked(true);
		// The listener receives the resolved color value, not the resource id, and a null listener
		// throws here.
		this.onColorSelected.onColorSelected(this.selectedColor);
	}
}
