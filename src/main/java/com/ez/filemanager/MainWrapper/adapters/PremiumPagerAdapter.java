/*
 * Builds a ViewPager slideshow of premium features, each page an illustration above a heading. The
 * constructor fills two parallel lists, image_slide and heading_slide, once. They come from
 * AppConstants.PREMIUM_SETTINGS_OBJ or, when that is null, from four fixed drawables and string
 * resources. instantiateItem then reads both lists at the same position, and getCount uses the
 * heading list, so the two lists must stay the same length.
 */
package com.ez.filemanager.MainWrapper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.ez.filemanager.MainWrapper.entities.PremiumSettings;
import com.ez.filemanager.MainWrapper.utils.AppConstants;
import com.calverel.file.manager.explorer.R;

import java.util.ArrayList;
import java.util.List;

public class PremiumPagerAdapter extends PagerAdapter {

    /**
     * Parallel to heading_slide: index i of each list describes the same page.
     */
    public ArrayList<Integer> image_slide = new ArrayList<Integer>();
    public ArrayList<String> heading_slide = new ArrayList<String>();
    private Context context;
    private LayoutInflater layoutInflater;

    public PremiumPagerAdapter(Context context) {
        this.context = context;
        prepareData();
    }

    private void prepareData(){
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null){
            // A settings object whose feature list is null leaves both lists empty, so getCount
            // returns zero and the pager shows no pages.
            if (AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures() != null){
                List<PremiumSettings.PremiumFeature> list = AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures();
                for (int count = 0; count < list.size(); count++){

                    // Keys are matched case-insensitively by substring in a fixed order, so the
                    // first test that matches wins: a key such as "ftp_cleanup" takes the cleanup
                    // image because that test runs first. A key matching none of the four words
                    // adds nothing to either list, which keeps the lists aligned.
                    if (list.get(count).getKey().toLowerCase().contains("cleanup")){
                        image_slide.add(R.drawable.unlimited_cleanup);
                        heading_slide.add(list.get(count).getValue());
                    } else if (list.get(count).getKey().toLowerCase().contains("ftp")){
                        image_slide.add(R.drawable.premium_ftp_server);
                        heading_slide.add(list.get(count).getValue());
                    } else if (list.get(count).getKey().toLowerCase().contains("support")){
                        heading_slide.add(list.get(count).getValue());
                        image_slide.add(R.drawable.priority_support);
                    } else if (list.get(count).getKey().toLowerCase().contains("ads")){
                        heading_slide.add(list.get(count).getValue());
                        image_slide.add(R.drawable.no_more_ads);
                    }

                }

            }
        } else {
            image_slide.add(R.drawable.premium_ftp_server);
            image_slide.add(R.drawable.unlimited_cleanup);
            image_slide.add(R.drawable.no_more_ads);
            image_slide.add(R.drawable.priority_support);
            heading_slide.add(context.getString(R.string.title_premium_ftp));
            heading_slide.add(context.getString(R.string.title_premium_cleanup));
            heading_slide.add(context.getString(R.string.title_premium_no_ads));
            heading_slide.add(context.getString(R.string.title_premium_support));
        }
    }

    @Override
    public int getCount() {
        return heading_slide.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated unattached and then added to the container explicitly, because
        // PagerAdapter expects instantiateItem to add the page itself.
        View view = layoutInflater.inflate(R.layout.item_premium_pager, container, false);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.img_illustration);
        TextView headingView = view.findViewById(R.id.tv_title);
        imageView.setImageResource(image_slide.get(position));
        headingView.setText(heading_slide.get(position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The cast requires item_premium_pager to have a ConstraintLayout root; any other root
        // type would throw ClassCastException here.
        container.removeView((ConstraintLayout) object);
    }
}
