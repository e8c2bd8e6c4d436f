// Stand-in for the PremiumHelper SDK (not served here): an empty banner frame (no ads are shown).
package com.zipoapps.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zipoapps.ads.for_refactoring.banner.BannerType

class PhShimmerBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val bannerType: BannerType = BannerType.ADAPTIVE_ANCHORED
) : FrameLayout(context, attrs, defStyleAttr)
