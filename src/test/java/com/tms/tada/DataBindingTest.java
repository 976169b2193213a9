/*
 * Robolectric tests of the generated data-binding layer, which inflate layouts through
 * DataBindingUtil with a themed inflater. One test walks every layout code in DataBinderMapperImpl
 * and checks each binding's view fields and id tables. The others check variables that a host
 * passes to an included layout, rebinding after an observable field changes, and click handlers
 * set on a binding. The sweep collects its faults so that one run lists every failing layout.
 */
package com.tms.tada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BirthdayBinding;
import app.binding.DialogActionsBinding;
import app.binding.VehicleInfoBinding3;
import com.tms.tada.login.sign_up.BirthdayActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding layer: the mapper's layouts inflate into bindings that fill and update their views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * The inflater's context carries AppTheme, so layouts that refer to theme attributes can
     * resolve them.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        // The FrameLayout parent supplies layout params, and false keeps the root unattached to
        // it.
        return DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(inflater.getContext()), false);
    }

    @Test
    public void everyMappedLayoutInflatesIntoABindingWithAllItsViews() throws Exception {
        SparseIntArray codes = DataBinderMapperImpl.layoutCodes;
        // The count pins the mapper's size, so adding or removing a bound layout means changing
        // this number.
        assertEquals(169, codes.size());
        List<String> faults = new ArrayList<>();
        for (int n = 0; n < codes.size(); n++) {
            // The name is looked up before the try, so a fault can name its layout.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(codes.keyAt(n));
            try {
                ViewDataBinding binding = inflate(codes.keyAt(n));
                assertNotNull("no binding", binding);
                // The root view must map back to this same binding.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                binding.executePendingBindings();
                assertFalse("still pending", binding.hasPendingBindings());
                // Climbs from the generated class through its superclasses and stops at
                // ViewDataBinding, so fields declared in a base binding class are checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        field.setAccessible(true);
                        boolean isStatic = Modifier.isStatic(field.getModifiers());
                        // Every instance field that holds a View or a nested binding must be
                        // non-null after inflation.
                        if (!isStatic && (View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                            assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
                        } else if (isStatic && field.getType() == SparseIntArray.class) {
                            // Static SparseIntArray fields are read as id tables, which is why get
                            // takes null. Each key must resolve to a view under the root.
                            SparseIntArray ids = (SparseIntArray) field.get(null);
                            for (int i = 0; i < ids.size(); i++) {
                                assertNotNull("view " + ids.keyAt(i), binding.getRoot().findViewById(ids.keyAt(i)));
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable also catches the AssertionErrors above, so one bad layout
                // does not stop the sweep.
                faults.add(name + ": " + e);
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void aHostPassesItsVariablesToItsIncludedLayout() {
        // This layout yields a VehicleInfoBinding3 whose itemTypeSelected is an included layout's
        // binding. setMessage on the host must reach that binding's text view.
        VehicleInfoBinding3 binding = inflate(R.layout.fragment_new_scooter);
        binding.setMessage("Scooter");
        binding.executePendingBindings();
        assertEquals("Scooter", binding.itemTypeSelected.text.getText().toString());
        // The included binding is also registered as the binding of its own root.
        assertSame(binding.itemTypeSelected, DataBindingUtil.getBinding(binding.itemTypeSelected.getRoot()));
    }

    @Test
    public void anObservableFieldChangeRebindsItsViews() {
        // get without setup creates the activity but does not start it; only its birthday field is
        // needed here.
        BirthdayActivity activity = Robolectric.buildActivity(BirthdayActivity.class).get();
        activity.birthday.set("1990.3.7");
        BirthdayBinding binding = inflate(R.layout.activity_birthday);
        binding.setActivity(activity);
        binding.executePendingBindings();
        assertEquals("1990.3.7", binding.titleView.getText().toString());
        activity.birthday.set("2001.12.24");
        // The field change schedules a rebind on the main looper, and idle runs it before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001.12.24", binding.titleView.getText().toString());
    }

    @Test
    public void clickListenersSetOnABindingReceiveItsViewsClicks() {
        List<View> clicked = new ArrayList<>();
        DialogActionsBinding binding = inflate(R.layout.fragment_new_coupon);
        // Both handlers append the clicked view, so the list records the order in which clicks
        // arrived.
        binding.setHandler(clicked::add);
        binding.setItem(clicked::add);
        binding.executePendingBindings();
        binding.confirmButton.performClick();
        binding.header.image.performClick();
        assertEquals(Arrays.asList(binding.confirmButton, binding.header.image), clicked);
    }
}
