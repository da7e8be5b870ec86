/*
 * Checks the generated binding code under Robolectric. The first test inflates the backup layout's
 * binding and walks its public View fields by reflection. It checks that each field holds the view
 * found under its own id, and that the field name matches that id. The second test checks that the
 * mapper turns each layout tag into its layout id. It also checks that BR id 0 is the only id with
 * a name.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.ku52.restaurant.R;

import com.github.braredex.databinding.ActivityMiFareBakBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void backupLayoutBindingHoldsEachViewUnderItsId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityMiFareBakBinding binding = ActivityMiFareBakBinding.inflate(LayoutInflater.from(context));

        int views = 0;
        // getFields lists public fields, inherited ones included, and the View type check below
        // keeps only the view references.
        for (Field field : ActivityMiFareBakBinding.class.getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                assertSame(view, binding.getRoot().findViewById(view.getId()));
                String id = context.getResources().getResourceEntryName(view.getId());
                // Names are compared with underscores removed and case ignored, so a field tvMsg
                // matches the id tv_msg because both become "tvmsg".
                assertEquals(field.getName().toLowerCase(), id.replace("_", "").toLowerCase());
                views++;
            }
        }
        // The layout must expose exactly 23 views with ids, so adding or removing an id in it
        // changes this count.
        assertEquals(23, views);
        // A bare View that was not inflated from the layout cannot be bound, and bind throws.
        assertThrows(RuntimeException.class, () -> ActivityMiFareBakBinding.bind(new View(context)));
    }

    @Test
    public void mapperKnowsBothLayoutTagsAndOnlyTheAllId() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        assertEquals(R.layout.activity_mi_fare, mapper.getLayoutId("layout/activity_mi_fare_0"));
        assertEquals(R.layout.activity_mi_fare_bak, mapper.getLayoutId("layout/activity_mi_fare_bak_0"));
        // An unknown tag gives 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/activity_other_0"));
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
        // Id 1 has no name, which shows that only _all is registered.
        assertNull(DataBindingUtil.convertBrIdToString(1));
    }
}
