/*
 * Robolectric test for ShareOperationUtilsKt.findOperation. It returns the operation for an
 * operator from the factory's list only when the model allows that operator and the operation's
 * app is installed in the shadow package manager. Otherwise it returns null.
 */
package app.share5;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.OperationFactoryAdapter;
import com.velbeno.gifshow.share.OperationModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.share.forward.QqTarget;
import app.share4.ShareOperation;
import share.forward.ForwardOperation;

@RunWith(RobolectricTestRunner.class)
public class ShareOperationUtilsKtTest {

    @Test
    public void findsTheOperationOfAnOperatorOnlyWhenTheModelAllowsItAndItsAppIsInstalled() {
        // The model allows FORWARD_QQ and nothing else.
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null).allow(KwaiOp.FORWARD_QQ);
        ForwardOperation qzone = new ForwardOperation(false, QqTarget.QZONE, 0);
        ForwardOperation qq = new ForwardOperation(true, QqTarget.QQ, 0);
        // The factory always returns the same two instances, so assertSame below can check that
        // the list's own object is returned.
        OperationFactoryAdapter factory = new OperationFactoryAdapter(null, 1, null) {
            @Override
            public List<ShareOperation> createOperations(OperationModel m) {
                return Arrays.asList(qzone, qq);
            }
        };

        // FORWARD_QQ is allowed, but no package named QqTarget.QQ_PACKAGE is installed yet, so
        // nothing is found.
        assertNull(ShareOperationUtilsKt.findOperation(model, KwaiOp.FORWARD_QQ, factory));

        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = QqTarget.QQ_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqApp);
        // Once the package is installed, the same qq instance comes back.
        assertSame(qq, ShareOperationUtilsKt.findOperation(model, KwaiOp.FORWARD_QQ, factory));
        // QZONE is not allowed on the model, so no operation is returned even though the factory
        // lists one for it.
        assertNull(ShareOperationUtilsKt.findOperation(model, KwaiOp.FORWARD_QZONE, factory));
    }
}
