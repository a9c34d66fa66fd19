/*
 * Reads the id and default constraint set of one state element from the parser's current
 * attributes; the variants list starts empty.
 */
package app.motion.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

import uyg.kuranikerimmealfree.com.R;

/** A &lt;State&gt;: its id, the constraints it shows by default, and its size variants. */
public final class StateGroup {
    public final int id;
    public final int defaultId;
    public final List<StateVariant> variants = new ArrayList<>();

    public StateGroup(Context context, XmlResourceParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        id = a.getResourceId(R.styleable.State_android_id, -1);
        // An absent attribute reads as -1. Both values are read before recycle hands the
        // TypedArray back, since it must not be used after that.
        defaultId = a.getResourceId(R.styleable.State_constraints, -1);
        a.recycle();
    }
}
