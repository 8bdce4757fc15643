package app.switchconfig;

import com.kwai.robust.PatchProxy;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

public final class JsonConfigurer extends n0_2 implements ro3.l_2 {
    public static final JsonConfigurer INSTANCE;

    /**
     * Sets one builder flag to true, unless PatchProxy returns true.
     */
    public final void invoke(tq3.e_2 builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, JsonConfigurer.class, "1")) {
            return;
        }

        l0_2.p(builder, "$this$Json");
        builder.y(true);
    }

    /**
     * Casts to tq3.e_2, so any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((tq3.e_2) o);
        return b2_2.a;
    }

    static {
        // The single instance every caller shares.
        JsonConfigurer configurer = new JsonConfigurer();
        INSTANCE = configurer;
    }

    public JsonConfigurer() {
        super(1);
    }
}
