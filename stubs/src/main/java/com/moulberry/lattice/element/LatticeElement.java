// Replacement for Lattice's option element.
package com.moulberry.lattice.element;

import com.moulberry.lattice.WidgetFunction;
import net.minecraft.class_2561;

public class LatticeElement {
    public final WidgetFunction widgetFunction;
    public final class_2561 title;
    public LatticeDynamicCondition disabled;
    public LatticeDynamicCondition hidden;

    /** The description is a tooltip, which this screen does not draw. */
    public LatticeElement(WidgetFunction widgetFunction, class_2561 title, class_2561 description) {
        this.widgetFunction = widgetFunction;
        this.title = title;
    }

    /** Where the title is drawn: layout this screen does not draw. */
    public void showTitleSeparately(boolean showTitleSeparately) {
    }

    /** Whether search finds the option: this screen has no search. */
    public void canBeSearched(boolean canBeSearched) {
    }

    /** null means never disabled. */
    public void disabledDynamic(LatticeDynamicCondition condition) {
        disabled = condition;
    }

    /** null means never hidden. */
    public void hiddenDynamic(LatticeDynamicCondition condition) {
        hidden = condition;
    }
}
