/*
 * Shows a list of menu entries, each a title with an icon, and reports taps to the
 * OnItemClickListener given at construction. Every row uses menu_item. Binding sets the title,
 * then either loads the entry's CP icon with Glide or clears Glide and shows the entry's resource
 * icon. It resets the text color in both branches, so recycled rows carry no styling over, and a
 * null list gives zero rows while binding does nothing.
 */
package com.ez.filemanager.main_code.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ez.filemanager.main_code.entities.MenuItem;
import com.calverel.file.manager.explorer.R;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; a null list is allowed and treated as empty.
     */
    private ArrayList<MenuItem> menuList;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public MenuAdapter(final Context context, final ArrayList<MenuItem> details, OnItemClickListener listener) {
        this.context = context;
        this.menuList = details;
        this.listener = listener;
    }

    /**
     * Receives the MenuItem of the tapped row, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(MenuItem item);
    }



    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int position) {


        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.menu_item, parent, false);
        VHMenu vh = new VHMenu(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {

        if (menuList != null) {
            final MenuItem t = menuList.get(position);
            VHMenu vh = (VHMenu) holder;
            final TextView tvMenuText = vh.getTvMenuText();
            final ImageView ivPrevMyPhoto = vh.getIvPrevMyPhoto();

            tvMenuText.setText(t.getTitle());

            // An entry with a non-null CP icon loads its picture through Glide and shows the
            // folder placeholder until it arrives. It keeps the row's original text color; the other
            // branch sets black.
            if (t.getCpIcon() != null) {
                tvMenuText.setTextColor(vh.defaultTextColors);
                Glide.with(context).load(t.getCpIcon()).placeholder(R.drawable.ic_folder_white_24dp).into(ivPrevMyPhoto);
            } else {
                // Cancelling any Glide load left from an earlier bind of this recycled row keeps a
                // late picture from overwriting the resource icon set below.
                Glide.with(context).clear(ivPrevMyPhoto);
                tvMenuText.setTextColor(context.getResources().getColor(R.color.accent_black));
                ivPrevMyPhoto.setImageResource(t.getIcon());
            }

            // Each bind installs a fresh listener that captures this row's entry, so a recycled
            // row reports the item it shows now.
            vh.getRlParent().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(t);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        if (menuList != null) {
            return menuList.size();
        } else {
            return 0;
        }

    }

    private class VHMenu extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvMenuText;
        private LinearLayout rlParent;
        private ColorStateList defaultTextColors;

        public VHMenu(View itemView) {
            super(itemView);

            // This cast requires menu_item to declare menu_item_row as a LinearLayout.
            tvMenuText = (TextView) itemView.findViewById(R.id.tvMenuText);
            // Read before any bind changes the color, so it holds the layout's own colors, which
            // rows with a CP icon get back.
            defaultTextColors = tvMenuText.getTextColors();
            ivIcon = (ImageView) itemView.findViewById(R.id.icon);
            rlParent = (LinearLayout) itemView.findViewById(R.id.menu_item_row);


        }

        public ImageView getIvPrevMyPhoto() {
            return ivIcon;
        }

        public TextView getTvMenuText() {
            return tvMenuText;
        }


        public LinearLayout getRlParent() {
            return rlParent;
        }
    }

}
