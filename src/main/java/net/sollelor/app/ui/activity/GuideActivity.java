/*
 * Shows a guide screen. onCreate builds the binding from a banner view and a container view, sets
 * light status and navigation bar icons, and starts an ad load through ReturnInsertAd that reports
 * to an AdLoadListener. It then fills the banner with three inflated pages, where the last page's
 * inner view gets a click listener, and records in SPUtils that the guide was shown. launchNext
 * starts a LaunchBlock coroutine on the activity's scope, but only while the activity is alive.
 * The back key does nothing.
 */
package net.sollelor.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import ads.ReturnInsertAd;

import java.util.ArrayList;

import helpers.CoroutineUtils;
import helpers.ViewUtils;

import bindings.GuideBinding;

import config.AdConfig;

import net.sollelor.app.ui.BaseActivity;

import guide.AdLoadListener;
import guide.GuideItemClickListener;
import guide.LaunchBlock;

public final class GuideActivity extends BaseActivity {
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Assigned in onCreate, so it is null before that call.
     */
    public GuideBinding binding;
    public ReturnInsertAd adHelper;
    public boolean hasLoadedAd;
    public boolean hasShownBanner;

    /* Starts the follow-up coroutine if the activity is still alive. */
    public static final void launchNext(GuideActivity activity) {
        // Locking on the activity keeps the alive check and the launch together when several
        // callers arrive at once.
        synchronized (activity) {
            if (ActivityUtils.isActivityAlive(activity)) {
                CoroutineUtils.launch(activity.getScope(), new LaunchBlock(0L, activity, null));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later passed to setContentView as it is.
        View rootView = getLayoutInflater().inflate(2131427359, null, false);
        View findView = ViewUtils.findView(rootView, 2131231067);
        // A missing view stops creation with a NullPointerException whose message ends with the
        // resource name of the missing id.
        if (findView == null) {
            throw new NullPointerException(ViewUtils.decodeText(new byte[]{-38, 28, -28, 6, -2, 27, -16, 85, -27, 16, -26, 0, -2, 7, -14, 17, -73, 3, -2, 16, -32, 85, -32, 28, -29, 29, -73, 60, -45, 79, -73}, new byte[]{-105, 117}).concat(rootView.getResources().getResourceName(2131231067)));
        }
        // The cast assumes the found view is a BGABanner; any other type throws
        // ClassCastException.
        BGABanner bGABanner = (BGABanner) findView;
        View findView2 = ViewUtils.findView(rootView, 2131231220);
        if (findView2 == null) {
            throw new NullPointerException(ViewUtils.decodeText(new byte[]{-38, 28, -28, 6, -2, 27, -16, 85, -27, 16, -26, 0, -2, 7, -14, 17, -73, 3, -2, 16, -32, 85, -32, 28, -29, 29, -73, 60, -45, 79, -73}, new byte[]{-105, 117}).concat(rootView.getResources().getResourceName(2131231220)));
        }
        // The root is cast to FrameLayout, so the layout's top view must be one.
        this.binding = new GuideBinding((FrameLayout) rootView, bGABanner, (FrameLayout) findView2);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        GuideBinding guideBinding = this.binding;
        setContentView(guideBinding.root);
        this.adHelper = new ReturnInsertAd();
        ReturnInsertAd returnInsertAd = this.adHelper;
        Context applicationContext = getApplicationContext();
        // The load starts before the pages are built, so it runs while the guide is being set up.
        returnInsertAd.load(applicationContext, AdConfig.AD_UNIT_ID, new AdLoadListener(this));
        // The list order is the page order in the banner: the three layouts become the first,
        // second and third pages.
        ArrayList<View> arrayList = new ArrayList<>();
        View viewInflate = getLayoutInflater().inflate(2131427429, null);
        arrayList.add(viewInflate);
        View viewInflate2 = getLayoutInflater().inflate(2131427431, null);
        arrayList.add(viewInflate2);
        View viewInflate3 = getLayoutInflater().inflate(2131427430, null);
        View viewFindViewById = viewInflate3.findViewById(2131231055);
        // The listener is attached only when the third page contains that view. It receives the
        // page, this activity and index 0.
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(new GuideItemClickListener(viewInflate3, this, 0));
        }
        arrayList.add(viewInflate3);
        GuideBinding guideBinding2 = this.binding;
        guideBinding2.viewPager.setData(arrayList);
        // The flag is written on every creation, after the pages are set, so other code can read
        // SP_KEY_GUIDE_SHOW as true.
        SPUtils.getInstance().put("SP_KEY_GUIDE_SHOW", true);
    }

    /* Back navigation is disabled on the guide screen. */
    @Override
    public final void onBackPressed() {
    }
}
