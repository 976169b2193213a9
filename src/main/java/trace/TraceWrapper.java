/*
 * Component factory that traces another component's creation: it opens a trace section named after
 * that component, runs the component's own factory and then closes the section.
 */
package trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceWrapper implements ComponentFactory {
    public final String traceName;
    public final Component component;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String traceName = this.traceName;
        Component component = this.component;

        try {
            Trace.beginSection(traceName);
            return component.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    public TraceWrapper(String str, Component component) {
        super();
        this.traceName = str;
        this.component = component;
    }
}
