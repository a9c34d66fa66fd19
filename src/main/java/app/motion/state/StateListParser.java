/*
 * Holds keyboard-following translation for a view, plus a table of state groups parsed from XML.
 * The XmlResourceParser constructor reads one styled attribute, then walks tags until the StateSet
 * end tag. It stores each State as a StateGroup keyed by its id and attaches each later Variant to
 * the most recent group. The View constructor instead keeps the view and a location buffer:
 * updateTranslation records an offset, and applyTranslation feeds that offset, with each keyboard
 * animation fraction, into MathUtils.interpolate. findState picks a state id from the parsed
 * groups and their variants.
 */
package app.motion.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.util.List;

import util.MathUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateListParser {
    /**
     * Read from index 0 of Styleables.STATE_SET in the parsing form, staying -1 if that attribute
     * is absent; the View form sets it to 0.
     */
    public int stateId;
    /**
     * -1 after parsing and 0 in the View form; updateTranslation uses it as the target screen y.
     */
    public int currentStateId;
    /**
     * Offset written by updateTranslation and read by applyTranslation as its starting
     * translation; findState treats -1 as unset.
     */
    public int progress;
    /**
     * A SparseArray of StateGroup keyed by group id, typed Object so every use casts it; the View
     * form leaves it null.
     */
    public Object states;


    /**
     * The View to move in the View form; the parsing form stores an empty SparseArray here.
     */
    public final Object view;
    /**
     * Two-int buffer that getLocationOnScreen fills with x then y; allocated only by the View
     * form.
     */
    public final int[] location;

    public StateListParser(Context context, XmlResourceParser parser){
        stateId = -1;
        currentStateId = -1;
        progress = -1;
        states = new SparseArray<>();
        this.view = new SparseArray<>();
        this.location = null;
        StateGroup state = null;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.STATE_SET);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    stateId = a.getResourceId(attr, stateId);
            }
        }
        // The attribute array must be recycled once read, so this follows the loop and precedes
        // the tag walk.
        a.recycle();
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        parser.getName();
                        break;
                    case XmlPullParser.START_TAG:
                        final String tagName = parser.getName();
                        switch (tagName) {
                            case "LayoutDescription":
                                break;
                            case "State":
                                // Each State replaces the local state, so later Variant tags join
                                // this group; a repeated id overwrites the earlier entry in
                                // states.
                                state = new StateGroup(context, parser);
                                ((SparseArray) states).put(state.id, state);
                                break;
                            case "StateSet":
                                break;
                            case "Variant":
                                final StateVariant variant = new StateVariant(context, parser);
                                // A Variant met before any State is built and then dropped.
                                if (state != null) {
                                    state.variants.add(variant);
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Returning here leaves the parser on the StateSet end tag, so reading can
                        // continue after it.
                        if ("StateSet".equals(parser.getName())) {
                            return;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body of WindowInsetsAnimationCompat.Callback.onProgress: only the first running
     * animation whose type mask has bit 8 (the keyboard) set is used, and the loop stops there.
     * this.progress is the field, not the insets parameter of the same name.
     */
    public final void applyTranslation(WindowInsetsCompat progress, List<WindowInsetsAnimationCompat> widgetInfoList) {
        for (WindowInsetsAnimationCompat a : widgetInfoList){
            if ((a.getTypeMask() & 8) != 0){
                // The offset saved by updateTranslation and this animation's interpolated fraction
                // go to MathUtils.interpolate, and its result becomes translationY.
                float translation = MathUtils.interpolate(this.progress, a.getInterpolatedFraction(), 0);
                ((View)view).setTranslationY(translation);
                break;
            }
        }
    }

    /**
     * Moves the view at once so its top reaches currentStateId on screen: with currentStateId 1200
     * and a measured top at y 1500, progress becomes -300 and the view shifts up 300 pixels. The
     * stored progress is the start value for later applyTranslation calls.
     */
    public final void updateTranslation(WindowInsetsAnimationCompat subject){
        ((View)view).getLocationOnScreen(location);
        final int top = location[1];
        final int target = currentStateId;
        progress = (target - top);
        ((View)view).setTranslationY(progress);
    }

    /**
     * Returns a state id for a group id, or -1. For a concrete id it scans that group for the
     * first variant where matches(-1, -1f) holds and returns its stateId, or the group's defaultId
     * if none match, or -1 if the id is unknown.
     */
    public final int findState(int state) {
        final float progress = -1;
        // For -1 the first stored group, from valueAt(0), is used. While progress is -1 its
        // variants are scanned the same way, but a miss returns -1 instead of defaultId.
        if (-1 == state) {
            StateGroup diskId;
            if (state == -1) {
                diskId = (StateGroup) ((SparseArray) states).valueAt(0);
            } else {
                diskId = (StateGroup) ((SparseArray) states).get(currentStateId);
            }
            if (diskId != null) {
                final float local = this.progress;
                final List<StateVariant> variants = diskId.variants;
                if ((local == -1) || !((StateVariant) variants.get(-1)).matches(-1, progress)) {
                    int i = 0;
                    while (i < variants.size()) {
                        if (((StateVariant) variants.get(i)).matches(-1, progress)) {
                            break;
                        }
                        i++;
                    }
                    if (i == variants.size()) {
                        i = -1;
                    }
                    if (-1 == i) {
                        return -1;
                    }
                    return (i == -1) ? diskId.defaultId : ((StateVariant) variants.get(i)).stateId;
                }
            }
        } else {
            final StateGroup diskId = (StateGroup) ((SparseArray) states).get(state);
            if (diskId != null) {
                int index = 0;
                while (index < diskId.variants.size()) {
                    if (((StateVariant) diskId.variants.get(index)).matches(-1, progress)) {
                        break;
                    }
                    index++;
                }
                if (index == diskId.variants.size()) {
                    index = -1;
                }
                return (index == -1) ? diskId.defaultId : ((StateVariant) diskId.variants.get(index)).stateId;
            }
        }
        return -1;
    }

    public StateListParser(View view) {
        stateId = 0;
        location = new int[2];
        this.view = view;
    }
}
