/*
 * Runs the same entrance as a two-row sequence. The first item slides to the right and becomes
 * visible at once. The second follows 500 ms later in a coroutine on the fragment's lifecycle
 * scope, which is cancelled if the fragment is destroyed before the delay ends.
 */
package com.ez.filemanager.main_code.vault.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ez.filemanager.databinding.FragmentOb2Binding
import com.calverel.file.manager.explorer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Ob2Fragment : Fragment() {
    private lateinit var binding: FragmentOb2Binding
    /**
     * Each row has its own Animation object, loaded lazily on first access from startAnimations,
     * when the fragment is already attached.
     */
    private val slideRightAnim1 by lazy {
        if (isAdded) AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right_animation)
        else AnimationUtils.loadAnimation(context, R.anim.slide_to_right_animation)
    }
    private val slideRightAnim2 by lazy {
        if (isAdded) AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right_animation)
        else AnimationUtils.loadAnimation(context, R.anim.slide_to_right_animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here so the lateinit field is set before onViewCreated calls
        // startAnimations.
        binding = FragmentOb2Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnimations()
    }


    private fun startAnimations() {
        binding.firstItem.startAnimation(slideRightAnim1)
        binding.firstItem.visibility = View.VISIBLE

        lifecycleScope.launch {
            delay(500)

            binding.secondItem.startAnimation(slideRightAnim2)
            binding.secondItem.visibility = View.VISIBLE
        }
    }
}
