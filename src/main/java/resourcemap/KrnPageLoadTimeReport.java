/*
 * Fills a lookup table that the caller passes in as a map. Each key is an int drawable id, written
 * either as a literal or as an R.drawable field, and each value is an android.util.Pair of two
 * further int ids. The single method first lets the PatchProxy hook take over the call, and only
 * when the hook declines does it run a long, straight sequence of put calls. The class keeps no
 * state between calls, so everything it produces lands in the map the caller owns, and entries are
 * only added, never cleared.
 */
package resourcemap;

import android.util.Pair;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;

import java.util.Map;

import iconmap.IconMapProvider;

/**
 * Has no fields and no constructor of its own, so every instance behaves the same. When the hook
 * does not take over, filling the same map twice just writes identical values under the same keys
 * again.
 */
public class KrnPageLoadTimeReport implements IconMapProvider {
    // Registers, per drawable id, the pair of resource ids it is mapped to.
    @Override
    public void fillIconTable(Map<Integer, Pair<Integer, Integer>> iconMap) {
        // applyVoidOneRefs receives the map, this instance, the class and the key "1". When it
        // returns true the call counts as handled and the method leaves without adding anything,
        // so a caller cannot assume the table was filled just because the method returned.
        if (PatchProxy.applyVoidOneRefs(iconMap, this, KrnPageLoadTimeReport.class, "1")) {
            // Leaves the caller's map exactly as it was passed in, and none of the puts below run.
            return;
        }
        // Keys are not written in ascending order: this one comes first, although its neighbours
        // 2131231673 and 2131231675 come much later. Map.put replaces any value already stored
        // under the same key, so order only matters if two keys turn out equal, and then the later
        // put wins. If the hook did not return, a null map fails here with a NullPointerException,
        // and a map that rejects put fails here too, before any entry is added.
        iconMap.put(2131231674, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231451, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231452, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231453, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231456, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231457, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231458, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231459, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231460, new Pair<>(2131761257, 2131102049));
        // First entry that breaks from the common pair (2131761257, 2131102049). In every row the
        // second value is the first minus 659208, for example 2131761260 − 659208 = 2131102052
        // here and 2131761257 − 659208 = 2131102049 for the common pair. Keeping that offset when
        // adding or editing a row keeps it consistent with the rest of the table.
        iconMap.put(2131231461, new Pair<>(2131761260, 2131102052));
        // Named R.drawable keys are mixed with literal ints. A literal key stays the exact number
        // written, while a named key takes whatever value its R field holds, so a literal only
        // matches a drawable while that drawable's R value equals it.
        iconMap.put(R.drawable.common_base_close_24, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231463, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.age, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231467, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231468, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231469, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231470, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231471, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231472, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231473, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231474, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231476, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231477, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231478, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231481, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231482, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231483, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231484, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231485, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231486, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231487, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231488, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231489, new Pair<>(2131761257, 2131102049));
        // 2131231493 is put before 2131231491, and 2131231492 has no row. The order has no effect
        // because each literal key appears once, and an id with no row simply yields null from a
        // later Map.get unless the map already held it.
        iconMap.put(2131231493, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231491, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231494, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231495, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231496, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231497, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_base_location_24, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231499, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231502, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231503, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231504, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231505, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231506, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231507, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231508, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231510, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231511, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231512, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231513, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231514, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231515, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231516, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231517, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231518, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_base_previouslysma_24, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231520, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231521, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231522, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231523, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231525, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231526, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231527, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231530, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_base_search_24, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231532, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231535, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231536, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231537, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231538, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231539, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231540, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231541, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231542, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231543, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231545, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231546, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231547, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231548, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231549, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231550, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231552, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231553, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231554, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231555, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231557, new Pair<>(2131761257, 2131102049));
        // Only row mapping to (2131761261, 2131102053). The 659208 offset between its halves still
        // holds.
        iconMap.put(2131231558, new Pair<>(2131761261, 2131102053));
        iconMap.put(2131231559, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231562, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231563, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231564, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231565, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231566, new Pair<>(2131761257, 2131102049));
        // Uses the same pair as 2131231461 and 2131231754, so these three keys read back equal
        // values. android.util.Pair compares its two members in equals, but each row builds its
        // own Pair object, so comparing two values with == gives false.
        iconMap.put(R.drawable.common_baseflat_deletetext_24, new Pair<>(2131761260, 2131102052));
        iconMap.put(2131231570, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231571, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231572, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231573, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231574, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231575, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231576, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231577, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231578, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231581, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231582, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231583, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231584, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231585, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231586, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231587, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231588, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231589, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231592, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231593, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231594, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231595, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_baseflat_selected_24, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231599, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231600, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231602, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231603, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231605, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231606, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231607, new Pair<>(2131761257, 2131102049));
        // Starts a run of keys from 2131231608 to 2131231621, with gaps, that all map to
        // (2131761254, 2131102046) instead of the common pair. The same pair comes back later for
        // 2131231735 and 2131231737.
        iconMap.put(2131231608, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231609, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231612, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231613, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231615, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231617, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231618, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231619, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231620, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231621, new Pair<>(2131761254, 2131102046));
        // Keys jump from 2131231621 to 2131231627. Ids in between get no row here, so whatever the
        // caller's map held for them stays unchanged.
        iconMap.put(2131231627, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231628, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231629, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231630, new Pair<>(2131761257, 2131102049));
        // (2131761258, 2131102050) appears here and again for 2131231755 to 2131231757, and
        // 2131761258 − 659208 = 2131102050 keeps the shared offset.
        iconMap.put(2131231631, new Pair<>(2131761258, 2131102050));
        iconMap.put(2131231633, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231634, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231635, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231636, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231639, new Pair<>(2131761257, 2131102049));
        // Only row using (2131761253, 2131102045).
        iconMap.put(2131231640, new Pair<>(2131761253, 2131102045));
        iconMap.put(2131231641, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231642, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231643, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231644, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231645, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231646, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231647, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231648, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231649, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231650, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231651, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231652, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231653, new Pair<>(2131761257, 2131102049));
        // This named key sits between the literal keys 2131231653 and 2131231655. If its R value
        // equals any literal key put in this method, whichever put runs later decides the stored
        // pair.
        iconMap.put(R.drawable.common_emptystate_nocontent, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231655, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231656, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231657, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231658, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231659, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231660, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231661, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231662, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231663, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231664, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231665, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231667, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231668, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231669, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231670, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.all, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231672, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231673, new Pair<>(2131761257, 2131102049));
        // The sequence skips from 2131231673 to 2131231675 because 2131231674 was put at the top
        // of the method. Repeating that key here with a different pair would replace the earlier
        // value, since this put runs later.
        iconMap.put(2131231675, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231676, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_emptystate_noposition, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231679, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231680, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231681, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231682, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231683, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231684, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231685, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231686, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231687, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231689, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231690, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231691, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231692, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231693, new Pair<>(2131761257, 2131102049));
        // Keys jump from 2131231693 to 2131231715, the widest gap in the table, and ids in that
        // range get no row from this method.
        iconMap.put(2131231715, new Pair<>(2131761257, 2131102049));
        // (2131761259, 2131102051) is used by several keys between 2131231716 and 2131231733.
        // These rows are interleaved with rows that keep the common pair, so neighbouring ids
        // cannot be assumed to share a value.
        iconMap.put(2131231716, new Pair<>(2131761259, 2131102051));
        iconMap.put(2131231718, new Pair<>(2131761257, 2131102049));
        // 2131231719 and 2131231720 are the only keys mapped to (2131761256, 2131102048).
        iconMap.put(2131231719, new Pair<>(2131761256, 2131102048));
        iconMap.put(2131231720, new Pair<>(2131761256, 2131102048));
        iconMap.put(2131231722, new Pair<>(2131761259, 2131102051));
        iconMap.put(2131231724, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231728, new Pair<>(2131761259, 2131102051));
        iconMap.put(R.drawable.common_list_location_grey, new Pair<>(2131761259, 2131102051));
        iconMap.put(2131231732, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231733, new Pair<>(2131761259, 2131102051));
        iconMap.put(2131231734, new Pair<>(2131761257, 2131102049));
        // (2131761254, 2131102046) reappears here for 2131231735 and 2131231737, matching the
        // earlier run that starts at 2131231608.
        iconMap.put(2131231735, new Pair<>(2131761254, 2131102046));
        iconMap.put(2131231737, new Pair<>(2131761254, 2131102046));
        // The white and black close drawables get identical pairs, so a lookup by value cannot
        // tell these two keys apart.
        iconMap.put(R.drawable.common_nav_close_white, new Pair<>(2131761257, 2131102049));
        iconMap.put(R.drawable.common_nav_close_black, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231742, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231745, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231747, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231748, new Pair<>(2131761257, 2131102049));
        // Uses (2131761260, 2131102052), the same pair as 2131231461 and
        // R.drawable.common_baseflat_deletetext_24.
        iconMap.put(2131231754, new Pair<>(2131761260, 2131102052));
        // Together with the next two keys this forms a consecutive run, 2131231755 to 2131231757,
        // that maps to (2131761258, 2131102050), the same pair as 2131231631.
        iconMap.put(2131231755, new Pair<>(2131761258, 2131102050));
        iconMap.put(2131231756, new Pair<>(2131761258, 2131102050));
        iconMap.put(2131231757, new Pair<>(2131761258, 2131102050));
        // From here to the end, every row goes back to the common pair (2131761257, 2131102049).
        iconMap.put(2131231760, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231761, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231762, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231763, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231764, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231765, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231766, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231767, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231768, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231769, new Pair<>(2131761257, 2131102049));
        iconMap.put(2131231770, new Pair<>(2131761257, 2131102049));
        // Last put. Once it runs, the caller's map holds all of this method's keys plus any
        // entries it already had under other keys. Nothing is returned, so the filled map itself
        // is the only result.
        iconMap.put(2131231772, new Pair<>(2131761257, 2131102049));
    }
}
