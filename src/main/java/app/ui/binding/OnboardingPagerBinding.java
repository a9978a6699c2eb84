package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class OnboardingPagerBinding {
   public final ConstraintLayout root;
   public final FragmentContainerView fragmentContainer;
   public final PageIndicatorView pageIndicator;
   public final ProgressBar progressBar;
   public final ShimmerLayout shimmerLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ViewPager viewPager;

   public OnboardingPagerBinding(ConstraintLayout root, FragmentContainerView fragmentContainer, PageIndicatorView pageIndicator, ProgressBar progressBar, ShimmerLayout shimmerLayout, TextView titleText, TextView subtitleText, ViewPager viewPager) {
      this.root = root;
      this.fragmentContainer = fragmentContainer;
      this.pageIndicator = pageIndicator;
      this.progressBar = progressBar;
      this.shimmerLayout = shimmerLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.viewPager = viewPager;
   }

}
