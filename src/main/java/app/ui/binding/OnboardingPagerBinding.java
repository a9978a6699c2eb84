/*
 * Inflates the onboarding pager layout and wraps its root ConstraintLayout and seven child views,
 * from a fragment container through to a ViewPager, in final fields. inflate does the inflation
 * and all lookups in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.sollelor.app.R;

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

   public static OnboardingPagerBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false returns the root detached, so the caller must add it
      // to a hierarchy itself, and layout params from the root tag are not applied.
      View root = inflater.inflate(R.layout.activity_guide_new, null, false);
      // Each child's generic findViewById type is inferred from the constructor parameter; a
      // missing id puts null in that field rather than throwing.
      return new OnboardingPagerBinding((ConstraintLayout) root, root.findViewById(R.id.fragment_container),
              root.findViewById(R.id.page_indicator), root.findViewById(R.id.progress_bar), root.findViewById(R.id.shimmer_layout),
              root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.view_pager));
   }

}
