/*
 * Static helpers keyed on a FeedDetailHost for creating and wiring PresenterV2 objects. None of
 * them reads the host or the other arguments. createPresenter returns a fresh PresenterV2, the two
 * boolean methods return false, and every void method returns without effect.
 */
package app.host;

import com.smile.gifmaker.mvps.presenter.PresenterListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import pager.FragmentPager;

public final class PresenterHelper {

    /**
     * Each call allocates a new PresenterV2, so two calls never share an instance. A null host is
     * accepted because it is not used.
     */
    public static PresenterV2 createPresenter(FeedDetailHost feedDetailHost){
        return new PresenterV2();
    }

    public static void attachHost(FeedDetailHost feedDetailHost, PresenterListener presenterV2 ){
        return ;
    }

    public static void attachView(FeedDetailHost feedDetailHost, PresenterV2 presenterV2) {
        return;
    }

    /**
     * Takes the same host, pager and presenter trio as FeedDetailHost.bindItem, and the body
     * returns at once.
     */
    public static void attachModel(FeedDetailHost feedDetailHost, FragmentPager detailPager,PresenterV2 presenterV2) {
        return;
    }

    public static void onAttach(FeedDetailHost feedDetailHost, PresenterV2 presenterV2){

    }

    public static void onDetach(FeedDetailHost feedDetailHost, PresenterV2 presenterV2){

    }

    public static void onBind(FeedDetailHost feedDetailHost, PresenterV2 presenterV2){

    }

    public static void onBindWithFlag(FeedDetailHost feedDetailHost, PresenterV2 presenterV2, boolean flag){

    }

    public static void onUnbind(FeedDetailHost feedDetailHost, PresenterV2 presenterV2){

    }

    public static void onDestroy(FeedDetailHost feedDetailHost, PresenterV2 presenterV2){

    }

    public static void logEvent(FeedDetailHost feedDetailHost, boolean res, String message){

    }

    /**
     * Returns false for every host, flag and message, null included.
     */
    public static boolean isEventEnabled(FeedDetailHost feedDetailHost, boolean res, String message){
        return false;
    }

    /**
     * Returns false whatever host is passed, null included.
     */
    public static  boolean isEnabled(FeedDetailHost feedDetailHost){
        return false;
    }

    public static void setPosition(FeedDetailHost feedDetailHost, int res){

    }

    public static void setLabel(FeedDetailHost feedDetailHost,String label, String text){

    }
    public static void setCode(FeedDetailHost feedDetailHost, int res,String charStr){

    }
}
