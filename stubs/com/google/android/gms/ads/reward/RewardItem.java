/* Stand-in for Google Mobile Ads (not served here; ad services are not rebuilt): no ad ever loads. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
