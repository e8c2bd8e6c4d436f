/*
 * Builds the pages of a premium pager as two parallel lists, one of illustration drawables and one
 * of heading strings, filled once by the constructor. If the global premium settings object
 * exists, its features are mapped by key to pages in their given order. If it doesn't, a fixed set
 * of four pages is used. instantiateItem inflates one page per position and reads both lists at
 * that index. getCount uses only the headings list, so the two lists must stay the same length and
 * in step.
 */
package com.ez.filemanager.main_code.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.ez.filemanager.main_code.entities.PremiumSettings;
import com.ez.filemanager.main_code.utils.AppConstants;
import com.calverel.file.manager.explorer.R;

import java.util.ArrayList;
import java.util.List;

public class PremiumPagerAdapter extends PagerAdapter {

    /**
     * Index i in image_slide and heading_slide describes page i. Both are public, so any outside
     * change must keep the two lists the same length.
     */
    public ArrayList<Integer> image_slide = new ArrayList<>();
    public ArrayList<String> heading_slide = new ArrayList<>();

    private Context context;

    public PremiumPagerAdapter(Context context) {
        this.context = context;
        // prepareData calls context.getString, so context has to be assigned before this call.
        prepareData();
    }

    private LayoutInflater layoutInflater;

    private void prepareData() {
        Integer img_tool = R.drawable.priority_support;
        Integer img_tool2 = R.drawable.no_more_ads;
        Integer img_tool3 = R.drawable.unlimited_cleanup;
        Integer img_tool4 = R.drawable.premium_ftp_server;

        // If the settings object exists but its feature list is null, both lists stay empty and
        // the pager shows no pages.
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
            if (AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures() != null) {
                List<PremiumSettings.PremiumFeature> list = AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures();
                for (int i = 0; i < list.size(); i++) {
                    // Keys are lowercased and checked for cleanup, ftp, support and then ads, and
                    // the first match wins. For example, "FTP_Server" gives the FTP page, and
                    // "no_ads_support" gives the support page because support is checked before
                    // ads. A key matching none of these adds no page, and two matching keys add
                    // the same page twice.
                    if (list.get(i).getKey().toLowerCase().contains("cleanup")) {
                        image_slide.add(img_tool3);
                        heading_slide.add(context.getString(R.string.title_premium_cleanup));
                    } else if (list.get(i).getKey().toLowerCase().contains("ftp")) {
                        image_slide.add(img_tool4);
                        heading_slide.add(context.getString(R.string.title_premium_ftp));
                    } else if (list.get(i).getKey().toLowerCase().contains("support")) {
                        // This branch and the ads branch add the heading before the image, but
                        // each still adds one entry to both lists, so the indices stay aligned.
                        heading_slide.add(context.getString(R.string.title_premium_support));
                        image_slide.add(img_tool);
                    } else if (list.get(i).getKey().toLowerCase().contains("ads")) {
                        heading_slide.add(context.getString(R.string.title_premium_no_ads));
                        image_slide.add(img_tool2);
                    }
                }
            }
        } else {
            // Without settings, the four pages run FTP, cleanup, no ads, then support, and the
            // image and heading lists are filled in that same order.
            image_slide.add(img_tool4);
            image_slide.add(img_tool3);
            image_slide.add(img_tool2);
            image_slide.add(img_tool);

            heading_slide.add(context.getString(R.string.title_premium_ftp));
            heading_slide.add(context.getString(R.string.title_premium_cleanup));
            heading_slide.add(context.getString(R.string.title_premium_no_ads));
            heading_slide.add(context.getString(R.string.title_premium_support));
        }
    }

    @Override
    public int getCount() {
        // The page count comes from headings alone. A shorter image list would make
        // instantiateItem throw IndexOutOfBoundsException at the missing positions.
        return heading_slide.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough to match the two.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again on every call and kept in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_premium_pager, container, false);

        // The page is attached to the container before it is filled and returned.
        container.addView(view);

        ImageView img_view = view.findViewById(R.id.img_illustration);
        TextView tv = view.findViewById(R.id.tv_title);

        img_view.setImageResource(image_slide.get(position));
        tv.setText(heading_slide.get(position));

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the inflated page root, so the root of item_premium_pager must be a
        // ConstraintLayout or this cast throws.
        container.removeView((ConstraintLayout) object);
    }

}
