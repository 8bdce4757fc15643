/*
 * A commodity picture-search scan page built on the shared scan fragment base. onCreate creates
 * two publish subjects, one for picture results and one for visibility. Later,
 * onContentViewCreated assembles one composite presenter from seven children: camera preview,
 * album entry, search result, take picture, flashlight, picture box and picture. It creates that
 * presenter on the inflated view and binds it to this fragment. onDestroy tears the presenter
 * down. The tag lookups extend the base provider map with a registrar keyed by this class.
 */
package com.velbeno.plugin.qrcode.api.commoditysearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import androidx.annotation.NonNull;

import layoututil.LayoutInflaterUtil;

import json.ButtonData;

import fj3.PictureData;
import fj3.QRCommoditySearchRegistrar;

import search.SearchPictureHelper;

import presenter.PictureBoxPresenter;
import qrcode.commodity.picture.PicturePresenter;
import qrcode.commodity.picture.QRCodeCameraPreviewPresenter;
import presenter.SearchResultPresenter;
import qrcode.commodity.picture.TakePicturePresenter;

import java.util.Map;

import app.scan.model.QRCodeScanHost;

import app.qrcode.scan.AlbumEntryPresenter;
import app.qrcode.scan.FlashLightPresenter;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.PublishSubject;
import com.kuaishou.llmerchant.R;

public class QRCommoditySearchFragment extends QRBaseFragment {
    public PresenterV2 presenter;
    /**
     * Created in onCreate, so these subjects exist before any view or presenter does.
     * PublishSubject does not replay, so a subscriber receives only values emitted after it
     * subscribes.
     */
    public PublishSubject<PictureData> resultSubject;
    public PublishSubject<Boolean> visibleSubject;
    public SearchPictureHelper searchHelper = new SearchPictureHelper();

    public QRCommoditySearchFragment(QRCodeScanHost parentHost) {
        super(parentHost);
    }

    public QRCommoditySearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultSubject = PublishSubject.create();
        visibleSubject = PublishSubject.create();

        setPageMode(1);
    }

    @Override
    public void onContentViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onContentViewCreated(view, savedInstanceState);
        // The children run in the order they are added. create attaches each child to the inflated
        // view before bind hands them this fragment.
        this.presenter = new PresenterV2();
        this.presenter.add(new QRCodeCameraPreviewPresenter());
        this.presenter.add(new AlbumEntryPresenter());
        this.presenter.add(new SearchResultPresenter());
        this.presenter.add(new TakePicturePresenter());
        this.presenter.add(new FlashLightPresenter());
        this.presenter.add(new PictureBoxPresenter());
        this.presenter.add(new PicturePresenter());
        this.presenter.create(view);
        this.presenter.bind(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflaterUtil.inflate(inflater, R.layout.qrcode_commodity_search_fragment, container, false);
    }

    @Override
    public String getPageName() {
        return "SEARCH_TAKEPICTURE_PAGE";
    }

    @Override
    public int getCategory() {
        return 8;
    }

    @Override
    public String getPageParams() {
        // Marks the page as the goods take-picture search vertical.
        ButtonData params = new ButtonData();
        params.addProperty("query_vertical_type", "GOODS_TAKEPICTURE");
        return params.toString();
    }

    @Override
    public boolean shouldReportPage() {
        return false;
    }

    @Override
    public int getPageId() {
        return 26;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only assigned once the content view is created, and the base enables
        // lazy init. A page destroyed before that point therefore still has a null presenter here.
        if (this.presenter != null) {
            this.presenter.destroy();
        }

    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Starts from the base map, which already holds the QRBaseFragment entry, so the result
        // carries both keys. For "provider" both keys get a new registrar. For any other tag both
        // keys map to null. A null tag throws at the equals call.
        Map<Class, Object> map = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            map.put(QRCommoditySearchFragment.class, new QRCommoditySearchRegistrar());
        } else {
            map.put(QRCommoditySearchFragment.class, null);
        }

        return map;
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object obj = null;
        // Unlike getObjectsByTag, this returns only this class's registrar and never consults the
        // base. It returns null for any tag other than "provider".
        if (tag.equals("provider")) {
            obj = new QRCommoditySearchRegistrar();
        }

        return obj;
    }
}
