/*
 * Hosts a face-capture screen made of a fragment plus a ToygerWish controller, both chosen from
 * ToygerConfigHolder. onCreate builds a full-window container, picks and attaches the fragment,
 * creates the wish, then wires the two together with init. It closes with an error code when
 * either piece is missing. Later lifecycle calls, back presses and activity results are forwarded
 * to the wish, and onStart re-attaches it to the fragment. A change in screen width while the
 * screen is open reports Z1044 and finishes the activity.
 */
package face.toyger;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTWish;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.toyger.FaceShowElderlyFragment;
import com.dtf.face.ui.toyger.FaceShowFragment;
import com.dtf.face.ui.toyger.NearFarFaceShowFragment;

import facecore.ToygerConfigHolder;
import facecore.ToygerResultReporter;
import faceutil.ScreenUtils;
import facewish.DefaultToygerWish;
import facewish.ToygerWish;
import facewish.ToygerWishCallback;

public class FaceActivity extends KrnPageLoadTimeReport {

    /**
     * Null when creation failed in onCreate, which is why every forwarding method checks it first.
     */
    public ToygerWish wish;
    public FrameLayout contentFrame;
    public Fragment fragment;
    /**
     * Zero until the success path of onCreate records the real size; onConfigurationChanged
     * compares widths against it.
     */
    public Point screenSize = new Point(0,0);


    @Override
    public void onBackPressed(){
        // A wish that returns true has consumed the back press, so the default handling is
        // skipped.
        if (wish != null && wish.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (this.wish != null) {
            this.wish.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.wish != null) {
            this.wish.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.wish != null) {
            this.wish.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.wish != null) {
            // Runs on every start, not just the first, rebinding the wish to the current fragment
            // and activity before its onStart.
            this.wish.attach((IDTFragment) this.fragment, this);
            this.wish.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.wish != null) {
            this.wish.onStop();
        }
    }

    /**
     * Records the close event, hands the error code and message to the result reporter, then
     * finishes; onCreate uses Z1008 and Z7001 here.
     */
    public final void closeWithError(String errCode, String errMsg) {
        RecordService.getInstance()
                       .recordEvent(2, "ToygerActivityClose", "errCode", errCode);
        ToygerResultReporter reporter = ToygerResultReporter.getInstance();
        reporter.reportResult(errCode, errMsg);
        this.finish();
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFrame = new FrameLayout(this);
        // The container fills the window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentFrame.setLayoutParams(params);
        // This fixed id serves as the fragment container and also forms part of the fragment tag
        // below.
        contentFrame.setId(android.R.id.primary);
        this.setContentView(contentFrame);

        Class mClz = ToygerConfigHolder.getInstance()
                .customFragmentClass;
        // A configured custom class is discarded unless it is a Fragment; when a wish config
        // exists, it must also implement IDTWish.
        if (mClz != null && !Fragment.class.isAssignableFrom(mClz)) {
            mClz = null;
        }

        if (mClz != null && ToygerConfigHolder.getInstance()
                .getWishConfig() != null && !(IDTWish.class).isAssignableFrom(mClz)) {
            mClz = null;
        }


        // The fallback order is the wish fragment, the alternate fragment, near-far mode, UI style
        // "1" for FaceShowElderlyFragment, then FaceShowFragment; the first two can still yield
        // null.
        if (mClz == null) {
            // 未指定可用的自定义界面时按配置选择默认界面
            String eFlightType = ToygerConfigHolder.getInstance()
                    .getUiStyle();
            if (ToygerConfigHolder.getInstance()
                    .getWishConfig() != null) {
                mClz = ToygerConfigHolder.getInstance().wishFragmentClass;
            } else if (ToygerConfigHolder.getInstance()
                    .useAlternateFragment()) {
                mClz = ToygerConfigHolder.getInstance().alternateFragmentClass;
            } else if (ToygerConfigHolder.getInstance()
                    .isNearFarMode()) {
                mClz = NearFarFaceShowFragment.class;
            } else if (TextUtils.equals(eFlightType, "1")) {
                mClz = FaceShowElderlyFragment.class;
            } else {
                mClz = FaceShowFragment.class;
            }
        }
        // 初始化fragment
        initFragment:
        if (mClz == null) {
            RecordService.getInstance()
                    .recordEvent(2, "ToygerActivityInit", "msg", "FragmentClz Null" );
        } else{
            Fragment dtFragment;
            try{
                // 获取/创建fragment的唯一标签
                String tag =  this.getClass().getSimpleName()
                        + ":"
                        + this.contentFrame.getId()
                        + ":"
                        + mClz;

                FragmentManager fm = this.getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                dtFragment = fm.findFragmentByTag(tag);
                // A found fragment keeps its instance; fresh intent extras are merged into its
                // existing arguments, or set if it has none.
                if (dtFragment != null) {
                    if (dtFragment.getArguments() == null){
                        try {
                            dtFragment.setArguments(this.buildArguments(
                                    this.getIntent()));
                        } catch (Exception e) {
                            // A failed setArguments is only recorded, and the fragment is still
                            // attached without arguments.
                            RecordService.getInstance()
                                    .recordException(e);
                        }
                    } else {
                        dtFragment.getArguments()
                                .putAll(this.buildArguments(
                                        this.getIntent()));
                    }
                    ft.attach(dtFragment);
                } else {
                    // Needs an accessible no-argument constructor; any instantiation failure falls
                    // to the catch below.
                    dtFragment = (Fragment) mClz.newInstance();
                    dtFragment.setArguments(this.buildArguments(
                            this.getIntent()));
                    ft.replace(this.contentFrame.getId(), dtFragment, tag);
                }
                // 界面必须实现IDTFragment
                IDTFragment idtFragment = (IDTFragment) dtFragment;
                // commitAllowingStateLoss avoids the IllegalStateException that a plain commit
                // throws after state has been saved.
                ft.commitAllowingStateLoss();
                this.fragment = dtFragment;
            } catch (Exception e) {
                RecordService.getInstance()
                        .recordEvent(2, "ToygerActivityInit", "msg", RecordService.getStackTraceString(e));
                // Leaving the block with fragment still null means the check further down closes
                // the screen with Z7001.
                break initFragment;
            }
        }
        // 初始化process
        try {
            if (ToygerConfigHolder.getInstance()
                    .getWishConfig() != null) {
                Class<?> sClz =  ToygerConfigHolder.getInstance()
                        .getWishClass();
                // With a wish config, the class must extend DefaultToygerWish; otherwise the
                // thrown exception carries its name, or NullWish if it is absent, into the log
                // below.
                if (sClz != null && (DefaultToygerWish.class).isAssignableFrom(sClz)) {
                    this.wish = (ToygerWish) sClz.newInstance();
                } else {
                    throw new RuntimeException(sClz != null ? sClz.getCanonicalName() : "NullWish");
                }
            } else {
                this.wish = new DefaultToygerWish();
            }

            this.wish = ToygerConfigHolder.getInstance()
                    .getWishConfig() != null ? (ToygerWish) ToygerConfigHolder.getInstance()
                                           .getWishClass()
                                           .newInstance() : new DefaultToygerWish();
        } catch (Throwable e) {
            // Catching Throwable keeps creation failures, including Errors, from crashing the
            // activity; wish may remain null.
            RecordService.getInstance()
                    .recordEvent(2, "ToygerActivityInit", "msg", RecordService.getStackTraceString(e));
        }

        // When the shared close reason contains FINISH_WITH_EXCEPTION, the screen closes with
        // Z1008 even if the fragment and wish were created.
        if (KrnPageLoadTimeReport.closeReason.contains("FINISH_WITH_EXCEPTION")) {
            RecordService.getInstance()
                    .recordEvent(2, "ToygerActivityInit", "msg", KrnPageLoadTimeReport.closeReason);
            this.closeWithError("Z1008", "");
        } else if (this.fragment != null && this.wish != null) {
            // Only a wish implementing ToygerWishCallback gets a callback bound to this activity.
            if (this.wish instanceof ToygerWishCallback) {
                ((ToygerWishCallback) this.wish).setCallback(new ActivityWishCallback(this));
            }

            ToygerWish oldWish1 = this.wish;
            // init needs both objects to exist; onStart's attach then rebinds them on each start.
            oldWish1.init((IDTFragment) this.fragment, this);
            // A launch without a comeFrom extra records an additional custom event.
            if (this.getIntent()
                            .getStringExtra("comeFrom") == null) {
                RecordService.getInstance()
                        .recordEventCustomZimId("ab05c5fe1172477aa023e3046a6abbd2");
            }

            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 1.0 forces full brightness for this window only, overriding the system setting
                // while the activity is shown.
                attributes.screenBrightness = 1.0F;
                window.setAttributes(attributes);
            }

            screenSize = ScreenUtils.getScreenSize(null);

        } else {
            // Reached when the fragment or the wish is null, for example after the
            // ClassCastException path above.
            this.closeWithError( "Z7001", "");
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point newScreenSize = ScreenUtils.getScreenSize(newConfig);
        // A width of 0 is treated as unknown and ignored; a change such as 1080 to 2160 reports
        // Z1044 and finishes.
        if (newScreenSize.x != 0 && screenSize.x != newScreenSize.x) {
            RecordService.getInstance()
                    .recordEvent(2, "onConfigurationChanged", "screenSize", screenSize.toString(), "newScreenSize", newScreenSize.toString());
            ToygerResultReporter reporter = ToygerResultReporter.getInstance();
            reporter.reportResult("Z1044", null);
            this.finish();
        }
        // Stored even when the change was ignored or the activity is finishing, so the next change
        // is compared with the latest size.
        screenSize = newScreenSize;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the wish; without one, they are dropped.
        if (this.wish != null) {
            this.wish.onActivityResult(requestCode, resultCode, data);
        }
    }


}
