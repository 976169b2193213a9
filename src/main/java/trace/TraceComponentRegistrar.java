/*
 * Copies a registrar's components into a new list in the same order, giving each named component a
 * factory that wraps its creation in a system trace section; unnamed components pass through
 * unchanged.
 */
package trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> list = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String traceName = component.getName();
            if (traceName != null) {
                // withFactory gives a new component, while TraceWrapper keeps the original, so the
                // original factory still does the creating.
                component = component.withFactory(new TraceWrapper(traceName, component));
            }
            list.add(component);
        }
        return list;
    }
}
