/*
 * Checks that UserInfoProcessor passes a user info to the transform registered for its mSubBiz and
 * returns the result, or falls back to the input itself.
 */
package user.chat.info;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoProcessorTest {

    @Test
    public void registeredSubBizTransformsTheInfo() {
        UserInfoProcessor processor = new UserInfoProcessor();
        UserSimpleInfo transformed = new UserSimpleInfo();
        processor.processors.put("im", info -> transformed);
        UserSimpleInfo info = new UserSimpleInfo();
        info.mSubBiz = "im";
        assertSame(transformed, processor.process(info));
        // A null info gives null rather than an error.
        assertNull(processor.process(null));
    }

    @Test
    public void nullTransformResultOrOtherSubBizKeepsTheInput() {
        UserInfoProcessor processor = new UserInfoProcessor();
        // A transform that returns null leaves the original info as the result.
        processor.processors.put("im", info -> null);
        UserSimpleInfo info = new UserSimpleInfo();
        info.mSubBiz = "im";
        assertSame(info, processor.process(info));
        // No transform is registered for "shop", so the info comes back unchanged.
        info.mSubBiz = "shop";
        assertSame(info, processor.process(info));
    }
}
