/*
 * Turns parameter objects from a JS UI bridge into native Android UI: navigation bar color, status
 * bar immersion, bottom alerts, confirm dialogs, cascading option pickers and a city picker.
 * Results go back through BridgeCallback, either onSuccess with a result object or onError with a
 * code: 0 when a picker is cancelled, 412 for bad picker data and -1 when immersion is
 * unsupported. selectCity does most of the work. It fills a CityPicker's province and city lists
 * from a raw JSON resource chosen by locale, filters them and picks a default selection. It then
 * builds the picker view and shows it.
 */
package com.kwai.bridge.common;

import dialog.BottomPopupStyle;
import dialog.PopupDialog;
import dialog.PopupHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import citypicker.CityChangeListener;
import citypicker.CityDataTypeToken;
import citypicker.CityDismissListener;
import citypicker.CityLayoutListener;
import citypicker.CityPicker;
import citypicker.CityPickerView;
import citypicker.CitySelectListener;

import color.ColorUtils;

import com.google.gson.Gson;
import com.kwai.library.widget.popup.common.PopupInterface;

import container.TopContainerUtil;

import location.LocationHelper;

import geo.LocationInfo;

import bridgecore.BridgeCallback;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util3.NavigationBarUtil;
import app.util3.ResUtil;

import dialoglistener.CancelListener;
import dialoglistener.DismissListener;
import dialoglistener.ConfirmListener;

import jsbridge.UiBridge;
import jsbridge.UiNamespace;

import bridgebeans.CascadePickerParams;
import bridgebeans.CityPickerParams;
import bridgebeans.CityPickerResult;
import bridgebeans.CascadePickerResult;
import bridgebeans.SimpleDialogParams;
import bridgebeans.ConfirmDialogParams;
import bridgebeans.ButtonResult;

import app.picker.OptionsPicker;

import util.StringUtils;
import utility.FeatureUtil;
import utils.PermissionUtil;
import ioutil.IoUtil;
import utility.CollectionUtils;

import popup.window.PopupEventNotifier;

import theme.ContextUtil;
import theme.ThemeColorUtil;

import screen.DimenUtil;

import pickerstyle.PickerStyleUtil;

import pickerbuilder.PickerBuilder;
import pickerlistener.PickerTextListener;
import com.kuaishou.llmerchant.R;

/**
 * Has no fields, so each call builds its own builder, picker and listeners, and calls share no
 * state.
 */
public class DialogBridgeImpl implements UiBridge {

  @Override
  public void updateBottomNavigationBarColor(Activity context, String colorHex) {
    // The hex string is normalized before Color.parseColor, which throws IllegalArgumentException
    // on text it cannot parse.
    NavigationBarUtil.setNavigationBarColor(context.getWindow(), Color.parseColor(ColorUtils.normalizeColor(colorHex)));
  }

  @Override
  public void showBottomAlert(Activity context, SimpleDialogParams params) {
    // With null params nothing is shown, and there is no callback to report to.
    if (params != null) {
      PopupDialog.DialogBuilder pd = new PopupDialog.DialogBuilder(context);
      pd.setTitleText(params.mTitleText);
      pd.setContentText(params.mContentText);
      pd.setPositiveText(params.mPositiveText);
      pd.setAddToWindow(params.mIsAddToWindow);
      // Shown with an empty listener, so no button or dismiss event is reported back to the
      // caller.
      BottomPopupStyle.applyBottomAnimStyle(pd)
          .show(PopupInterface.EMPTY_LISTENER);
    }

  }

  /**
   * Wraps the button type in a ButtonResult and reports it as success. A null callback is ignored.
   * In showDialog, for example, a dismiss with reason 1 arrives here as buttonType 4.
   */
  public void notifyButtonClick(int type, BridgeCallback<ButtonResult> callback) {
    if (callback == null) {
      return;
    }
    ButtonResult buttonResult = new ButtonResult();
    buttonResult.buttonType = type;
    callback.onSuccess(buttonResult);
  }


  @Override
  public void setStatusBarStyle(Activity context, int fromType,
      BridgeCallback<Object> callback) {
    // The callback is not null-checked here. A fromType of 0 passes true as the last argument to
    // setImmersive, and any other value passes false.
    if(PermissionUtil.isImmersiveSupported()){
      PermissionUtil.setImmersive(context, 0, fromType == 0);
      callback.onSuccess(null);
    }else{
      // Unsupported immersion is reported as error -1 with an empty message.
      callback.onError(-1,"", null);
    }
  }

  /**
   * 取消对应的error_code 0 结果中的value返回为空
   */
  @Override
  public void showPicker(Activity context, CascadePickerParams params , BridgeCallback<CascadePickerResult> callback) {
    // Only mParam and the first column list are checked; params itself is dereferenced without a
    // null check. An empty first column fails with 412 before any picker is built.
    if (params.mParam == null || CollectionUtils.isEmpty(params.mParam.mDatas)
        || CollectionUtils.isEmpty(params.mParam.mDatas.get(0))) {
      callback.onError(412, "params datas can not be empty", null);
      return;
    }

    OptionsPicker pvOptions = new OptionsPicker(new OptionsPicker.OptionsSelectListener() {
      @Override
      public void onCancel() {
        // Cancel is reported through onError with code 0 and no value, as the method comment
        // states.
        callback.onError(0, "", null);
      }

      @Override
      public void onOptionsSelected(int options1, int options2, int options3) {
        //返回的分别是三个级别的选中位置
        List<List<CascadePickerParams.Item>> datas = params.mParam.mDatas;

        List<CascadePickerResult.Item> result = new ArrayList<>();
        // In grouped mode the whole tree hangs off datas.get(0), and each deeper column walks
        // mSubGroup from the previous selection. For example, three columns with selection (1, 0,
        // 2) give datas[0][1], then its mSubGroup[0], then that item's mSubGroup[2]. A fourth
        // column stops the loop.
        if(params.mParam.mGroup){
          for(int i = 0; i< params.mParam.mColumn; i++){
            CascadePickerResult.Item item = new CascadePickerResult.Item();
            CascadePickerParams.Item currSelectPickerItem;
            if(i == 0){
              currSelectPickerItem = datas.get(0).get(options1);
            }else if(i == 1){
              currSelectPickerItem = datas.get(0).get(options1).mSubGroup.get(options2);
            }else if(i == 2){
              currSelectPickerItem = datas.get(0).get(options1).mSubGroup.get(options2).mSubGroup.get(options3);
            }else {
              break;
            }
            item.mValue = currSelectPickerItem.mValue;
            item.mText = currSelectPickerItem.mItemText;
            result.add(item);
          }
        }else {
          // In flat mode each column i reads its own independent list datas.get(i), indexed by
          // that column's selection.
          for(int i = 0; i< params.mParam.mColumn; i++){
            CascadePickerResult.Item item = new CascadePickerResult.Item();
            if(i == 0){
              item.mValue = datas.get(i).get(options1).mValue;
              item.mText = datas.get(i).get(options1).mItemText;
            }else if(i == 1){
              item.mValue = datas.get(i).get(options2).mValue;
              item.mText = datas.get(i).get(options2).mItemText;
            }else if(i == 2){
              item.mValue = datas.get(i).get(options3).mValue;
              item.mText = datas.get(i).get(options3).mItemText;
            }
            result.add(item);
          }
        }
        CascadePickerResult cascadePickerResult = new CascadePickerResult(result);
        callback.onSuccess(cascadePickerResult);
      }
    });
    // Failures thrown while showing the picker, such as a column count that does not match the
    // data, are reported as 412 with the stack trace appended to the message.
    try {
      //如果要在dialog之上，强制设置【弹窗栈顶】的容器
      if (params.mParam.mForceDialogTop) {
        // The container is set before show() so the picker attaches above any open dialog instead
        // of the activity's own view.
        pvOptions.mContainer = TopContainerUtil.getTopContainer();
      }
      pvOptions.show(context, params);
    }catch (Throwable t){
      callback.onError(412, "malformed params: 可能是列数与实际数据不匹配" + Log.getStackTraceString(t), null);
    }
  }

  @Override
    public void showDialog(Activity activity, ConfirmDialogParams params, BridgeCallback<ButtonResult> callback) {
    // params is used without a null check.
    PopupDialog.DialogBuilder pd = new PopupDialog.DialogBuilder(activity);
    // The visibility listener forwards every lifecycle event to PopupEventNotifier, except
    // onDismiss, which is handled separately below.
    pd.setTitleText(params.mTitle).setContentText(params.mContent).setAddToWindow(params.isAddToWindow).setOnVisibilityListener(new PopupInterface.OnVisibilityListener() {
      @Override
      public void onCreate(com.kwai.library.widget.popup.common.Popup popup) {
        PopupEventNotifier.notifyCreate(this, popup);
      }

      @Override
      public void onShowAnimation(com.kwai.library.widget.popup.common.Popup popup, int reason) {
        PopupEventNotifier.notifyShowAnimation(this, popup, reason);
      }

      @Override
      public void onDismissAnimation(com.kwai.library.widget.popup.common.Popup popup, int dismissReason) {
        PopupEventNotifier.notifyDismissAnimation(this, popup, dismissReason);
      }

      @Override
      public void onDismiss(@androidx.annotation.NonNull com.kwai.library.widget.popup.common.Popup popup, int dismissReason) {
        // Only dismiss reason 1 produces a callback, as button type 4. Any other dismiss reason
        // reports nothing here.
        if (dismissReason == 1) {
          notifyButtonClick(4, callback);
        }
      }

      @Override
      public void onClose(com.kwai.library.widget.popup.common.Popup popup) {
        PopupEventNotifier.notifyClose(this, popup);
      }

      @Override
      public void onDestroy(com.kwai.library.widget.popup.common.Popup popup) {
        PopupEventNotifier.notifyDestroy(this, popup);
      }
    });

    // Buttons are collected in the order positive, neutral, negative, skipping nulls. The list's
    // size then decides the layout.
    List<ConfirmDialogParams.ButtonParams> buttonParams = new ArrayList<>();
    if(params.mPositiveButton != null){
      buttonParams.add(params.mPositiveButton);
    }
    if(params.mNeutralButton != null){
      buttonParams.add(params.mNeutralButton);
    }
    if(params.mNegativeButton != null){
      buttonParams.add(params.mNegativeButton);
    }

    // With all three buttons, the texts are shown as a selectable item list with index 0
    // preselected. The selection goes to ConfirmListener with this bridge and the callback.
    if(buttonParams.size() == 3){
      pd.setItems(buttonParams.get(0).mText, buttonParams.get(1).mText, buttonParams.get(2).mText)
              .setSelectedIndex(0)
              .setItemSelectListener(new ConfirmListener(this, callback));
      PopupHelper.applyDefaultStyle(pd);

    }else {
      // With fewer than three, the first present button becomes the positive text and the second
      // becomes the negative text. For example, if only neutral and negative are given, the
      // neutral text goes on the positive button. With no buttons both texts are null.
      String positiveText = buttonParams.size() == 2  ? buttonParams.get(0).mText : buttonParams.size() == 1 ? buttonParams.get(0).mText : null;
      String negativeText = buttonParams.size() == 2 ? buttonParams.get(1).mText : null;
      pd.setPositiveText(positiveText)
              .setNegativeText(negativeText)
              .setPositiveListener(new DismissListener(this, callback))
              .setNegativeListener(new CancelListener(this, callback));
      PopupHelper.applyMinimalStyle(pd);
    }
  }
  /**
   * 取消对应的error_code 0 结果中的value返回为空
   */
  @Override
  public void selectCity(Activity activity, final CityPickerParams params, final BridgeCallback<CityPickerResult> callback) {
    // A null activity returns without calling the callback.
    if (activity == null) {
      return;
    }
    final CityPicker cityPicker = new CityPicker(activity);
    // params is optional; when it is null, the CityPicker keeps its own defaults for title, code,
    // style and container.
    if (params != null) {
      cityPicker.defaultCityCode = params.mDefaultCityCode;
      if (!StringUtils.isEmpty(params.mTitle)) {
        final String parserTimeStr = params.mTitle;
        if (!TextUtils.isEmpty(parserTimeStr)) {
          cityPicker.title = parserTimeStr;
        }
      }
      // Dialog style takes precedence: mForceDialogTop sets the top container only when
      // mUseDialogStyle is false.
      if (params.mUseDialogStyle) {
        cityPicker.dialogStyle = true;
      } else if (params.mForceDialogTop) {
        cityPicker.container = TopContainerUtil.getTopContainer();
      }

      // The submit color is applied only when it is valid, and only later, once the picker binds
      // its header text views.
      if (ColorUtils.isValidColor(params.mSubmitBtnColor)) {
        cityPicker.textListener = new PickerTextListener() {
          @Override
          public void onTextBound(final TextView cancel,
                                  final TextView title,
                                  final TextView submit) {
            submit.setTextColor(Color.parseColor(ColorUtils.normalizeColor(params.mSubmitBtnColor)));
          }
        };
      }
    }
    // Cancel is reported as error 0. A selection fills both mCityCode and mCode with the same
    // code.
    cityPicker.listener = new CityPicker.CityPickerListener() {
      @Override
      public void onCancel() {
        callback.onError(0, "", null);
      }

      @Override
      public void onCitySelected(String code, String province, String city) {
        CityPickerResult.Item result = new CityPickerResult.Item();
        result.mCityCode = code;
        result.mCode = code;
        result.mProvinceName = province;
        result.mCityName = city;
        CityPickerResult cityPickerResult = new CityPickerResult(result);
        callback.onSuccess(cityPickerResult);
      }
    };
    // The lists and the view are built only when the picker has no view yet; otherwise the
    // existing view is just shown.
    if (cityPicker.pickerView == null) {
      // 按地区选择城市数据资源并解析
      int rawResId = R.raw.region_codes;
      InputStream stream = null;
      boolean loaded;
      try {
        if (!cityPicker.ignoreLocale) {
          if (FeatureUtil.isLocalizationEnabled()) {
            String country = Locale.getDefault().getCountry().toUpperCase();
            if (country.contains("TW") || country.contains("HK")) {
              rawResId = R.raw.region_codes_tw;
            } else {
              rawResId = R.raw.region_codes_en;
            }
          }
        } else {
          rawResId = R.raw.region_codes_en;
        }
        stream = cityPicker.activity.getResources().openRawResource(rawResId);
        Map<String, List<CityPicker.Area>> groups = new HashMap<>();
        // The JSON maps each area code to a list whose first entry is the group (province) key and
        // whose second is the display name. Cities are grouped by that key.
        Map<String, List<String>> data = new Gson().fromJson(new InputStreamReader(stream),
            new CityDataTypeToken(cityPicker).getType());
        for (String code : data.keySet()) {
          List<String> values = data.get(code);
          String groupKey = values.get(0);
          String name = values.get(1);
          CityPicker.Area city = new CityPicker.Area(name, code);
          List<CityPicker.Area> cities = groups.get(groupKey);
          if (cities == null) {
            cities = new ArrayList<>();
            groups.put(groupKey, cities);
          }
          cities.add(city);
        }
        for (Map.Entry<String, List<CityPicker.Area>> entry : groups.entrySet()) {
          // A province takes the group key as its name and the first two characters of its first
          // city's code as its code. A city coded 110108, for example, yields province code 11.
          CityPicker.Area province = new CityPicker.Area(entry.getKey(),
              entry.getValue().get(0).code.substring(0, 2));
          cityPicker.provinces.add(province);
          Collections.sort(entry.getValue(), cityPicker.comparator);
        }
        // Provinces are sorted after all cities are grouped. Only then is cities filled in
        // province order, so cities.get(i) always belongs to provinces.get(i), which the index
        // lookups below rely on.
        Collections.sort(cityPicker.provinces, cityPicker.comparator);
        for (CityPicker.Area province : cityPicker.provinces) {
          cityPicker.cities.add(groups.get(province.name));
        }
        loaded = true;
      } catch (Exception e) {
        loaded = false;
      } finally {
        if (stream != null) {
          // The stream is closed whether or not parsing succeeded.
          IoUtil.closeQuietly(stream);
        }
      }
      if (loaded) {
        // Entries whose resolved name is "--" are dropped unless placeholders are wanted. A city
        // list that ends up empty is removed as well.
        if (!cityPicker.showPlaceholderItems) {
          // 去掉名称为 "--" 的条目
          Iterator<CityPicker.Area> provinceIterator = cityPicker.provinces.iterator();
          while (provinceIterator.hasNext()) {
            if (StringUtils.equals(cityPicker.resolveName(provinceIterator.next().name), "--")) {
              provinceIterator.remove();
            }
          }
          Iterator<List<CityPicker.Area>> cityListIterator = cityPicker.cities.iterator();
          while (cityListIterator.hasNext()) {
            List<CityPicker.Area> cities = cityListIterator.next();
            Iterator<CityPicker.Area> cityIterator = cities.iterator();
            while (cityIterator.hasNext()) {
              if (StringUtils.equals(cityPicker.resolveName(cityIterator.next().name), "--")) {
                cityIterator.remove();
              }
            }
            if (cities.isEmpty()) {
              cityListIterator.remove();
            }
          }
        }
        if (!cityPicker.showSubRegions) {
          // 这些编码的省级条目下一级只保留自身
          for (int i = 0; i < cityPicker.provinces.size(); i++) {
            CityPicker.Area province = cityPicker.provinces.get(i);
            boolean singleLevel = false;
            for (String code : CityPicker.SINGLE_LEVEL_CODES) {
              if (StringUtils.equals(code, province.code)) {
                singleLevel = true;
                break;
              }
            }
            if (singleLevel) {
              List<CityPicker.Area> cities = cityPicker.cities.get(i);
              cities.clear();
              cities.add(province);
            }
          }
        }
        // With no default code, the selection is guessed from the last known location.
        if (StringUtils.isEmpty(cityPicker.defaultCityCode)) {
          LocationInfo location = LocationHelper.getLastLocation();
          if (location != null && !StringUtils.isEmpty(location.mProvince)) {
            String provinceName = location.mProvince;
            for (int i = 0; i < cityPicker.provinces.size(); i++) {
              // Area names are expected to contain a '#'. The text after it is matched as a
              // substring of the location's province name, and the first match wins.
              if (provinceName.contains(cityPicker.provinces.get(i).name.split("#")[1])) {
                cityPicker.selectedProvince = i;
                break;
              }
            }
            // The city search runs only when a non-zero province index was found and an address
            // exists. An mCity of the literal string "NULL" falls back to the full address.
            if (cityPicker.selectedProvince != 0 && !StringUtils.isEmpty(location.getAddress())) {
              List<CityPicker.Area> cities = cityPicker.cities.get(cityPicker.selectedProvince);
              String cityName = location.mCity.equals("NULL") ? location.getAddress() : location.mCity;
              for (int i = 0; i < cities.size(); i++) {
                if (cityName.contains(cities.get(i).name.split("#")[1])) {
                  cityPicker.selectedCity = i;
                  break;
                }
              }
            }
          }
          // An index of 0 counts as not found, so even a genuine match at index 0 falls back. The
          // fallback searches for codes 11 and 110108 using Area objects with empty names, so the
          // lookup depends on Area equality.
          if (cityPicker.selectedProvince == 0 || cityPicker.selectedCity == 0) {
            // 未能定位时默认选中编码 11 / 110108
            int provinceIndex = cityPicker.selectedProvince = cityPicker.provinces.indexOf(new CityPicker.Area("", "11"));
            cityPicker.selectedCity = cityPicker.cities.get(provinceIndex).indexOf(new CityPicker.Area("", "110108"));
          }
        } else {
          // The default code's first two characters give the province code. For example, 440300
          // looks up province 44 and then city 440300 within it. Codes shorter than two characters
          // search for an empty code.
          CityPicker.Area defaultProvince = new CityPicker.Area("",
              cityPicker.defaultCityCode.length() > 1 ? cityPicker.defaultCityCode.substring(0, 2) : "");
          int provinceIndex = cityPicker.provinces.indexOf(defaultProvince);
          cityPicker.selectedProvince = provinceIndex;
          if (provinceIndex >= 0) {
            cityPicker.selectedCity = cityPicker.cities.get(provinceIndex).indexOf(new CityPicker.Area("", cityPicker.defaultCityCode));
          } else {
            // An unknown province resets both wheels to index 0 instead of leaving -1.
            cityPicker.selectedProvince = 0;
            cityPicker.selectedCity = 0;
          }
        }
        ViewGroup decorView = cityPicker.container;
        // Without an explicit container, the picker attaches to the activity window's decor view.
        if (decorView == null) {
          decorView = (ViewGroup) cityPicker.activity.getWindow().getDecorView();
        }
        Context context = cityPicker.activity;
        int themeResId = cityPicker.themeResId;
        // A non-zero theme wraps the context, so the colors resolved below use that theme.
        if (themeResId != 0) {
          context = ContextUtil.wrapTheme(context, themeResId);
        }
        Integer customColor = cityPicker.highlightColor;
        // A custom highlight color wins; otherwise the resource color is used.
        int textColor = customColor != null ? customColor.intValue() : ResUtil.getColor(R.color.city_picker_highlight);
        PickerBuilder builder = new PickerBuilder(context, new CitySelectListener(cityPicker));
        builder.setLayoutRes(R.layout.city_picker_header, new CityLayoutListener(cityPicker));
        builder.setSubmitColor(ThemeColorUtil.getColor(context, R.color.city_picker_button, cityPicker.themeResId));
        builder.setCancelColor(ThemeColorUtil.getColor(context, R.color.city_picker_button, cityPicker.themeResId));
        builder.setTitleColor(ThemeColorUtil.getColor(context, R.color.city_picker_title, cityPicker.themeResId));
        builder.setOutsideCancelable(cityPicker.outsideCancelable);
        builder.setTextOffsets(0, 0, 0);
        builder.setLineSpacing(2.6F);
        builder.setDecorView(decorView);
        // Both selections must be written to the options before build(), since the view is created
        // from these options.
        builder.options.selectedOption1 = cityPicker.selectedProvince;
        builder.options.selectedOption2 = cityPicker.selectedCity;
        builder.setSelectChangeListener(new CityChangeListener(cityPicker));
        builder.options.highlightColor = textColor;
        builder.options.dividerType = cityPicker.dividerType;
        builder.setDialog(cityPicker.dialogStyle);
        builder.setVisibleItemCount(cityPicker.visibleItemCount);
        builder.options.itemTextSize = DimenUtil.getDimensionPixelSize(cityPicker.activity.getResources(), R.dimen.city_picker_item_text_size);
        builder.options.itemSpacing = DimenUtil.getDimensionPixelSize(cityPicker.activity.getResources(), R.dimen.city_picker_item_spacing);
        int styleType = cityPicker.styleType;
        // A non-zero style type is applied last, after the text size and spacing are set on the
        // same options.
        if (styleType != 0) {
          PickerStyleUtil.apply(styleType, builder.options);
        }
        cityPicker.pickerView = builder.build();
        // Passing null as the third level makes the picker two-level: provinces and their cities.
        cityPicker.pickerView.setPicker(cityPicker.provinces, cityPicker.cities, null);
        cityPicker.pickerView.setOnDismissListener(new CityDismissListener(cityPicker));
      }
    }
    CityPickerView pickerView = cityPicker.pickerView;
    // The view is null only if the data failed to load, and in that case nothing is shown.
    if (pickerView != null) {
      pickerView.show();
    }
  }


  @Override
  public String getNamespace() {
    // The namespace is derived from this instance by UiNamespace.
    return UiNamespace.name(this);
  }
}
