/*
 * Checks how DialogModelConverter turns AnalyticsHub dialog data into a ShareDialogModel chosen by
 * the show type string. The converter copies kpn, title, button text and extra params into the
 * model. Also checks Md5Util against a known digest.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import sharedialog.ActionButtonDialogModel;
import sharedialog.AnalyticsHub;
import sharedialog.DefaultDialogModel;
import sharedialog.KrnInitCommonParams;
import sharedialog.ShareDialogModel;

public class DialogModelConverterTest {

    /**
     * Builds dialog data with the given type and a full info model, so each test changes just one
     * thing.
     */
    private static AnalyticsHub.DialogData data(String type) {
        AnalyticsHub.DialogData data = new AnalyticsHub.DialogData();
        data.mCurrentType = type;
        data.mKpn = "MERCHANT";
        data.mDialogInfoModel = new KrnInitCommonParams();
        data.mDialogInfoModel.mTitle = "Share";
        data.mDialogInfoModel.mActionButtonText = "Go";
        JsonObject ext = new JsonObject();
        ext.addProperty("k", "v");
        data.mExtParams = ext;
        return data;
    }

    @Test
    public void showType100BuildsAnActionButtonDialog() {
        // The type string 100 selects ActionButtonDialogModel and is parsed into mShowType 100.
        ShareDialogModel model = DialogModelConverter.buildDialogModel(data("100"));
        assertTrue(model instanceof ActionButtonDialogModel);
        ActionButtonDialogModel button = (ActionButtonDialogModel) model;
        assertEquals(100, button.mShowType);
        assertEquals("MERCHANT", button.mKpn);
        assertEquals("Share", button.mTitle);
        assertEquals("Go", button.mActionButtonText);
        // The extra params object is carried over with its k entry intact.
        assertEquals("v", button.mExtParams.get("k").getAsString());
    }

    @Test
    public void unknownTypeFallsBackToTheDefaultDialogAndNoInfoGivesNothing() {
        ShareDialogModel model = DialogModelConverter.buildDialogModel(data("999"));
        assertTrue(model instanceof DefaultDialogModel);
        // Type 999 has no model of its own, so the default dialog is used, and its show type
        // becomes 104 rather than 999.
        assertEquals(104, model.mShowType);

        AnalyticsHub.DialogData empty = data("100");
        empty.mDialogInfoModel = null;
        // Without an info model no dialog is built, even for a known type.
        assertNull(DialogModelConverter.buildDialogModel(empty));
        // md5Hex gives lowercase hex, checked here against the MD5 digest of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
    }
}
