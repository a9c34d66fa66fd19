package app.motion.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import uyg.kuranikerimmealfree.com.R;

/** A &lt;Variant&gt;: the constraints a state shows within a size region. An unset bound is NaN. */
public final class StateVariant {
    public final int stateId;
    public final float minWidth;
    public final float maxWidth;
    public final float minHeight;
    public final float maxHeight;

    public StateVariant(Context context, XmlResourceParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        stateId = a.getResourceId(R.styleable.Variant_constraints, -1);
        minWidth = a.getDimension(R.styleable.Variant_region_widthMoreThan, Float.NaN);
        maxWidth = a.getDimension(R.styleable.Variant_region_widthLessThan, Float.NaN);
        minHeight = a.getDimension(R.styleable.Variant_region_heightMoreThan, Float.NaN);
        maxHeight = a.getDimension(R.styleable.Variant_region_heightLessThan, Float.NaN);
        a.recycle();
    }

    /** Whether a size lies within every bound that is set. */
    public boolean matches(float width, float height) {
        return !(width < minWidth || height < minHeight || width > maxWidth || height > maxHeight);
    }
}
