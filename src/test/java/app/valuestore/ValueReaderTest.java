/*
 * Checks ValueReader and DefaultValues. ValueReader pulls a typed or named value out of an
 * ObjectHolder and passes it through a mapper. DefaultValues supplies the result when nothing is
 * stored. The Holder here keeps its values in an AccessorGroup through AccessorUtils, so every
 * read goes through that lookup.
 */
package app.valuestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smile.gifshow.annotation.provider.v2.AccessorGroup;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueReaderTest {

    /**
     * A value type stored by its class; its one field is what the mappers read.
     */
    static final class Meta {
        final int position;
        Meta(int position) { this.position = position; }
    }

    /** A holder that keeps its objects in its AccessorGroup, as the feed models do. */
    static final class Holder implements ObjectHolder {
        final AccessorGroup accessors = new AccessorGroup();
        @Override public void putNamed(String name, Object obj) { AccessorUtils.setNamed(this, name, obj); }
        /**
         * The unchecked cast returns whatever AccessorUtils found for the class as T.
         */
        @Override public <T> T getService(Class<T> cls) { return (T) AccessorUtils.getByType(this, cls); }
        @Override public <T> T getServiceByName(String name) { return (T) AccessorUtils.getByName(this, name); }
        @Override public Set<Object> getServices() { return AccessorUtils.objects(this); }
        @Override public <T> void putTyped(Class<T> cls, T obj) { AccessorUtils.setTyped(this, cls, obj); }
        @Override public AccessorGroup getAccessors() { return accessors; }
        @Override public void set(Object obj) { AccessorUtils.setValue(this, obj); }
    }

    @Test
    public void readsStoredValueThroughMapper() {
        Holder holder = new Holder();
        // set stores the object so that readInt finds it by Meta.class below, and the mapper turns
        // it into 7.
        holder.set(new Meta(7));
        assertEquals(7, ValueReader.readInt(holder, Meta.class, m -> m.position));
    }

    @Test
    public void missingValuesGiveZeroDefaultsWithoutCallingMapper() {
        Holder holder = new Holder();
        // The throwing mapper shows that a missing value short-circuits: the default comes back
        // without the mapper ever being called.
        assertEquals(0, ValueReader.readInt(holder, Meta.class, m -> { throw new AssertionError(); }));
        // Each reader falls back to its type's empty value: 0, the empty string, false, or null
        // for a general object, whatever the mapper would have returned.
        assertEquals("", ValueReader.readString(holder, Meta.class, m -> "x"));
        assertFalse(ValueReader.readBoolean(holder, Meta.class, m -> true));
        assertFalse(ValueReader.readBooleanByName(holder, "flag", m -> true));
        assertNull(ValueReader.readValue(holder, Meta.class, m -> m));
        // A boxed class gets a default, but the primitive int.class gives null, so a caller must
        // ask with the boxed type.
        assertEquals(Integer.valueOf(0), DefaultValues.defaultValue(Integer.class));
        assertNull(DefaultValues.defaultValue(int.class));
    }

    @Test
    public void namedValueIsReadByName() {
        Holder holder = new Holder();
        // Stored by name, the value is found by readBooleanByName under the same name and handed
        // to the mapper as a Boolean.
        holder.putNamed("flag", Boolean.TRUE);
        assertTrue(ValueReader.<Boolean>readBooleanByName(holder, "flag", b -> b));
    }
}
