package app.perf;

import static org.junit.Assert.assertEquals;

import app.policy.ScorePolicyConfig;

import com.google.gson.Gson;

import org.junit.Test;

import scoring.model.DeviceLevelInfo;

/** The phone score policy scores low-end and other phones from its config, with its defaults. */
public class PhoneLevelScoreTest {
    private final PhoneLevelScore policy = new PhoneLevelScore();
    private final Gson gson = new Gson();

    @Test
    public void lowAndOtherPhonesUseTheirConfigOrDefaults() {
        // An empty JSON object leaves both phone entries unset, so the defaults apply: level 0
        // scores 1 and level 1 scores Integer.MAX_VALUE.
        ScorePolicyConfig empty = gson.fromJson("{}", ScorePolicyConfig.class);
        assertEquals(1, policy.getPhoneScore(new DeviceLevelInfo(0), empty));
        assertEquals(Integer.MAX_VALUE, policy.getPhoneScore(new DeviceLevelInfo(1), empty));

        ScorePolicyConfig config = gson.fromJson("{\"lowPhone\":{\"score\":20},\"otherPhone\":{\"score\":80}}",
                ScorePolicyConfig.class);
        assertEquals(20, policy.getPhoneScore(new DeviceLevelInfo(0), config));
        // In these cases level 0 reads lowPhone, while level 3 reads otherPhone, just as level 1
        // fell to the otherPhone default above.
        assertEquals(80, policy.getPhoneScore(new DeviceLevelInfo(3), config));
    }
}
