/*
 * Decides for each call whether an event falls into a sample, using a rate given as text and one
 * random number in the range 0 to 999999. Rates below 0.1 use a fine-grained test among the draws
 * that end in 3. Higher rates are rounded to hundredths and mapped onto slots of random % 100,
 * where every draw ending in 3 is already sampled. Either branch can be replaced by a PatchProxy
 * result.
 */
package app.biz.log;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class SampleChecker {

    /**
     * Returns true with a probability close to the rate parsed from rateText. Unparseable text returns
     * false, and a null rateText throws NullPointerException, which is not caught.
     */
    public static boolean isSampled(String rateText) {
        Object patchResult = PatchProxy.applyOneRefs(rateText, null, SampleChecker.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return ((Boolean) patchResult).booleanValue();
        }

        boolean sampled = false;
        double rate = 0;
        try {
            rate = Double.valueOf(rateText);
        } catch (NumberFormatException e) {
            return sampled;
        }
        // This one draw serves both branches; a last digit of 3 marks a fixed 10% share of all
        // draws.
        int random = (int) (Math.random() * 1000000);
        // The negated test also sends NaN here, where NaN * 1000000 casts to 0, so NaN, zero and
        // negative rates are never sampled.
        if (!(rate >= 0.1d)) {
            // Among the 100000 draws ending in 3, (random - 3) / 10 runs from 0 to 99999. For rate
            // 0.05, the limit is 50000, so 50000 of the 1000000 draws pass, which is 5%.
            if (random % 10 == 3 && (random % 1000000 - 3) / 10 < (int) (rate * 1000000)) {
                sampled = true;
            }
            return sampled;
        }
        Double boxedRate = Double.valueOf(rate);
        Object ratePatchResult = PatchProxy.applyIntObject(SampleChecker.class, "2", (Object) null, random, boxedRate);
        if (ratePatchResult != PatchProxyResult.class) {
            return ((Boolean) ratePatchResult).booleanValue();
        }
        // The 10 percentage points given by draws ending in 3 are subtracted. For rate 0.25, round
        // is 15. For rate 1.0, round is 90, which covers all 90 slots below 100 that do not end in
        // 3, so every call is sampled.
        int round = ((int) Math.round(boxedRate.doubleValue() * 100.0d)) - 10;
        if (random % 10 == 3) {
            sampled = true;
        } else if (round != 0) {
            // In this branch random % 10 is not 3, so bucket never ends in 3 and can always fall
            // in a counted slot. For round 15, the counted slots are 0 to 16 except 3 and 13,
            // adding 15%.
            int bucket = random % 100;
            int slot = 0;
            // slots ending in 3 are skipped; the first `round` other slots are sampled
            while (true) {
                if (round > 0) {
                    if (slot % 10 != 3) {
                        round--;
                        if (bucket == slot) {
                            break;
                        }
                    }
                    slot++;
                } else {
                    return sampled;
                }
            }
            sampled = true;
        }
        return sampled;
    }
}
