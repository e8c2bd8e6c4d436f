/*
 * Supplies two fixed onboarding pages, choosing the illustration, title and up to four heading and
 * description pairs by position. Each bind points the shared binding field at the holder being
 * bound. It then starts a staggered slide-in of the item rows through main-thread Handler posts,
 * and each row uses its own Animation instance. Page 0 animates four rows, while page 1 hides the
 * fourth row and animates three. Any exception during a bind is sent to Firebase Crashlytics
 * instead of being thrown.
 */
package com.ez.filemanager.main_code.adapters

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ez.filemanager.databinding.ItemOnboardingBinding
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OnBoardingPagerAdapter(private val activity: Activity) :
    RecyclerView.Adapter<OnBoardingPagerAdapter.OnBoardViewHolder>() {

    /**
     * There is one Animation object per row, so each row has its own timing state while the rows
     * start on different schedules.
     */
    private val slideRightAnim1: Animation =
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_right_animation)
    private val slideRightAnim2: Animation =
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_right_animation)
    private val slideRightAnim3: Animation =
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_right_animation)
    private val slideRightAnim4: Animation =
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_right_animation)

    /**
     * Overwritten by every onCreateViewHolder call and set to the holder's binding before each
     * bind. startAnimations animates this binding, the holder being bound.
     */
    private lateinit var binding: ItemOnboardingBinding
    private var context: Context? = null

    class OnBoardViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding = ItemOnboardingBinding.bind(view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardViewHolder {
        context = parent.context
        // This inflated binding is only used to create the view. The holder binds the same view
        // again, and onBindViewHolder replaces this field with the holder's binding.
        binding = ItemOnboardingBinding.inflate(activity.layoutInflater, parent, false)
        return OnBoardViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        holder: OnBoardViewHolder,
        position: Int
    ) {
        // An exception stops the rest of that page's setup, so the page can stay partly filled,
        // but the exception is recorded and the app keeps running.
        try {
            // This must come before startAnimations, which reads the field. Without it, the
            // animation would run on whichever binding was created or bound last.
            binding = holder.binding
            when (position) {
                0 -> {
                    startAnimations(true)
                    holder.binding.ivOnboard.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.illustration_onboarding_1)
                    )
                    holder.binding.title.text = activity.getString(R.string.file_manager)
                    holder.binding.heading1.text = activity.getString(R.string.basic_file_operations)
                    holder.binding.desc1.text = activity.getString(R.string.copy_delete_move)
                    holder.binding.heading2.text =
                        activity.getString(R.string.recover_your_files)
                    holder.binding.desc2.text = activity.getString(R.string.recover_deleted_media_files)
                    holder.binding.heading3.text = activity.getString(R.string.secure_folder)
                    holder.binding.desc3.text = activity.getString(R.string.hide_you_all_private_data)
                    holder.binding.heading4.text =
                        activity.getString(R.string.external_memory_support)
                    holder.binding.desc4.text = activity.getString(R.string.storage_sd_card)
                }

                1 -> {
                    // On page 1 isLastVisible is false and lastItem is set to GONE, so no delayed
                    // post makes the fourth row visible again.
                    startAnimations(false)
                    holder.binding.title.text = activity.getString(R.string.clean_up)
                    holder.binding.heading1.text = activity.getString(R.string.duplicate_files)
                    holder.binding.desc1.text = activity.getString(R.string.clear_storage_eliminate)

                    holder.binding.heading2.text = activity.getString(R.string.large_files)
                    holder.binding.desc2.text =
                        activity.getString(R.string.sort_and_erase_large_files)

                    holder.binding.heading3.text = activity.getString(R.string.junk_files)
                    holder.binding.desc3.text = activity.getString(R.string.remove_junk_files)

                    holder.binding.lastItem.visibility = View.GONE

                    holder.binding.ivOnboard.setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.illustration_onboarding_2_w)
                    )
                }
            }
        } catch (e: Exception) {
            val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.recordException(e)
        }
    }

    private fun startAnimations(isLastVisible: Boolean) {
        // Copying the field into a local makes each delayed lambda use this call's binding, even
        // if a later bind reassigns the field before the delay ends.
        val binding = this.binding
        binding.firstItem.startAnimation(slideRightAnim1)
        binding.firstItem.visibility = View.VISIBLE

        // Rows start 500 ms apart: the first at 0, the second at 500, the third at 1000 and the
        // last, when shown, at 1500. The posts go to the main looper because views may only be
        // touched on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.secondItem.startAnimation(slideRightAnim2)
            binding.secondItem.visibility = View.VISIBLE
        }, 500)

        Handler(Looper.getMainLooper()).postDelayed({
            binding.thirdItem.startAnimation(slideRightAnim3)
            binding.thirdItem.visibility = View.VISIBLE
        }, 1000)

        if (isLastVisible) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.lastItem.startAnimation(slideRightAnim4)
                binding.lastItem.visibility = View.VISIBLE
            }, 1500)
        }

    }

    /**
     * The count is fixed at two, matching positions 0 and 1 handled in onBindViewHolder. Any other
     * position would match no branch and leave the holder's content as it was.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
