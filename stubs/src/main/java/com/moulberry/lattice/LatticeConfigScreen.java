// Replacement for Lattice's config screen: creates the widgets, applies the hidden and disabled
// conditions, and shows its content as text lines, with no renderer.
package com.moulberry.lattice;

import com.moulberry.lattice.element.LatticeDynamicCondition;
import com.moulberry.lattice.element.LatticeElement;
import com.moulberry.lattice.element.LatticeElements;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_437;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LatticeConfigScreen extends class_437 {
    private static final int WIDGET_WIDTH = 150;

    private final LatticeElements root;
    private final Runnable save;
    private final class_437 parent;
    private final Map<LatticeElement, class_339> widgets = new IdentityHashMap<>();

    LatticeConfigScreen(LatticeElements root, Runnable save, class_437 parent) {
        super(root.title);
        this.root = root;
        this.save = save;
        this.parent = parent;
    }

    /** Creates each option's widget and applies every condition. */
    @Override
    public void open() {
        widgets.clear();
        apply(root, true, false);
    }

    /** Applies the EVERY_TICK conditions again; the ONCE ones keep what they gave on opening. */
    @Override
    public void tick() {
        apply(root, false, false);
    }

    @Override
    public class_437 close() {
        if (save != null) {
            save.run();
        }
        return parent;
    }

    private void apply(LatticeElements category, boolean opening, boolean parentHidden) {
        evaluate(category.disabled, opening);
        boolean hidden = evaluate(category.hidden, opening) || parentHidden;
        for (LatticeElement option : category.options) {
            class_339 widget = widgets.computeIfAbsent(option,
                    o -> o.widgetFunction.create(new class_327(), o.title, 0, WIDGET_WIDTH));
            widget.active = !evaluate(option.disabled, opening);
            widget.visible = !(evaluate(option.hidden, opening) || hidden);
        }
        for (LatticeElements subcategory : category.subcategories) {
            apply(subcategory, opening, hidden);
        }
    }

    private static boolean evaluate(LatticeDynamicCondition condition, boolean opening) {
        return condition != null && condition.update(opening);
    }

    /** What the screen shows: categories indented by depth, each option's title and widget, marked when disabled. */
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        addLines(root, 0, lines);
        return lines;
    }

    private void addLines(LatticeElements category, int depth, List<String> lines) {
        if (category.hidden != null && category.hidden.applies()) {
            return;
        }
        String indent = "  ".repeat(depth);
        lines.add(indent + category.title.getString() + disabledMark(category.disabled != null && category.disabled.applies()));
        for (LatticeElement option : category.options) {
            class_339 widget = widgets.get(option);
            if (widget.visible) {
                lines.add(indent + "  " + option.title.getString() + " [" + widget.getMessage().getString() + "]" + disabledMark(!widget.active));
            }
        }
        for (LatticeElements subcategory : category.subcategories) {
            addLines(subcategory, depth + 1, lines);
        }
    }

    private static String disabledMark(boolean disabled) {
        return disabled ? " (disabled)" : "";
    }

    /** The widget of the option with this title, for a caller to press; null when there is none. */
    public class_339 widget(String title) {
        for (Map.Entry<LatticeElement, class_339> entry : widgets.entrySet()) {
            if (entry.getKey().title.getString().equals(title)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
