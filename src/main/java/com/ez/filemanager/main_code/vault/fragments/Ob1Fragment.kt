/*
 * Staggers three rows of the view into place. Once the view exists, the first item slides to the
 * right at once, the second follows half a second later and the third one second later, and each
 * row becomes visible as its slide starts. Each row gets its own lazily loaded copy of the same
 * slide animation.
 */
package com.ez.filemanager.main_code.vault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ez.filemanager.databinding.FragmentOb1Binding
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Ob1Fragment : Fragment() {
    private lateinit var binding: FragmentOb1Binding
    /**
     * The animation is loaded on first use, which happens in startAnimations while the fragment is
     * attached, so the requireContext branch is the one taken there.
     */
    private val slideRightAnim1 by lazy {
        if (isAdded) AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right_animation)
        else AnimationUtils.loadAnimation(context, R.anim.slide_to_right_animation)
    }
    private val slideRightAnim2 by lazy {
        if (isAdded) AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right_animation)
        else AnimationUtils.loadAnimation(context, R.anim.slide_to_right_animation)
    }
    private val slideRightAnim3 by lazy {
        if (isAdded) AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right_animation)
        else AnimationUtils.loadAnimation(context, R.anim.slide_to_right_animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here so the lateinit field is ready before onViewCreated calls
        // startAnimations. The root is not attached to the container, because the fragment manager
        // adds it.
        binding = FragmentOb1Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimations()
    }


    private fun startAnimations() {
        binding.firstItem.startAnimation(slideRightAnim1)
        binding.firstItem.visibility = View.VISIBLE

        // Both coroutines start at the same moment, so their delays count from the same point. The
        // 500 ms and 1000 ms delays give an even half-second gap between rows. Both run on the
        // fragment's lifecycle scope and are cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)

            binding.secondItem.startAnimation(slideRightAnim2)
            binding.secondItem.visibility = View.VISIBLE
        }

        lifecycleScope.launch {
            delay(1000)

            binding.thirdItem.startAnimation(slideRightAnim3)
            binding.thirdItem.visibility = View.VISIBLE
        }
    }

}
