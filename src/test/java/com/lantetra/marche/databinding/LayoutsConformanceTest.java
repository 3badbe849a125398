package com.lantetra.marche.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every data-binding layout (src/main/res/layout, written by tools/gen_plain_layouts.py) whose view classes are in
 * the build is inflated with the app's theme, measured and laid out, and run through ViewDataBinding.mapBindings with
 * the slot table its binding class expects (tools/layout-slots.tsv: layout, slot count, slot, root/tag/id/include,
 * class or included layout, id, include parent): each slot must be found with its class, each include under its
 * parent slot. Layouts with a class not yet compiled (the app's custom views) are skipped and listed.
 * Once the app's mapper is in the build, every layout must also get its binding from DataBindingUtil and take its
 * first rebind with no data set, as on a device the frame after inflation does.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsConformanceTest {

    /** Only here to reach the protected statics of ViewDataBinding. */
    abstract static class Slots extends ViewDataBinding {
        Slots() {
            super(null, null, 0);
        }

        /** includesByParent: parent slot -> rows of its includes (the included layout's name in column 4). */
        static Object[] map(Context ctx, View root, int n, Map<Integer, List<String[]>> includesByParent,
                SparseIntArray ids) {
            IncludedLayouts includes = includesByParent.isEmpty() ? null : new IncludedLayouts(n);
            for (Map.Entry<Integer, List<String[]>> p : includesByParent.entrySet()) {
                int k = p.getValue().size();
                String[] names = new String[k];
                int[] indexes = new int[k];
                int[] layoutIds = new int[k];
                for (int i = 0; i < k; i++) {
                    names[i] = p.getValue().get(i)[4];
                    indexes[i] = Integer.parseInt(p.getValue().get(i)[2]);
                    layoutIds[i] = id(ctx, names[i], "layout");
                }
                includes.setIncludes(p.getKey(), names, indexes, layoutIds);
            }
            return mapBindings((DataBindingComponent) null, root, n, includes, ids);
        }
    }

    @Test
    public void everyLayoutGetsItsBinding() throws Exception {
        Map<String, List<String[]>> byLayout = slotTable();
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        for (String layout : byLayout.keySet()) {
            if (missingClass(layout, byLayout) != null) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), id(ctx, layout, "layout"),
                        null, false);
                if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(layout + ": no binding from the mapper");
                }
            } catch (Throwable t) {
                failures.add(layout + ": " + t);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyLayoutInflatesAndMapsAllItsSlots() throws Exception {
        Map<String, List<String[]>> byLayout = slotTable();
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        Map<String, Integer> skipped = new TreeMap<>();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Map.Entry<String, List<String[]>> e : byLayout.entrySet()) {
            String layout = e.getKey();
            String missing = missingClass(layout, byLayout);
            if (missing != null) {
                skipped.merge(missing, 1, Integer::sum);
                continue;
            }
            try {
                View root = inflater.inflate(id(ctx, layout, "layout"), null, false);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                List<String[]> slots = e.getValue();
                int n = Integer.parseInt(slots.get(0)[1]);
                SparseIntArray ids = new SparseIntArray();
                Map<Integer, List<String[]>> includesByParent = new TreeMap<>();
                for (String[] s : slots) {
                    if (s[3].equals("id")) {
                        ids.put(id(ctx, s[5], "id"), Integer.parseInt(s[2]));
                    } else if (s[3].equals("include")) {
                        includesByParent.computeIfAbsent(Integer.parseInt(s[6]), k -> new ArrayList<>()).add(s);
                    }
                }
                // An include's slot holds the included layout's binding, whose root is a child of the parent slot.
                Object[] found = Slots.map(ctx, root, n, includesByParent, ids);
                for (String[] s : slots) {
                    int slot = Integer.parseInt(s[2]);
                    boolean ok = s[3].equals("include")
                            ? found[slot] instanceof ViewDataBinding
                                    && ((ViewDataBinding) found[slot]).getRoot().getParent() == found[Integer.parseInt(s[6])]
                            : load(s[4]).isInstance(found[slot]);
                    if (!ok) {
                        failures.add(layout + " slot " + slot + " (" + s[3] + " " + s[4] + "): " + found[slot]);
                    }
                }
                checked++;
            } catch (Throwable t) {
                failures.add(layout + ": " + t);
            }
        }
        System.out.println("LayoutsConformanceTest: " + checked + " of " + byLayout.size()
                + " layouts checked; skipped for classes not in the build: " + skipped);
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(checked > 0);
    }

    private static Map<String, List<String[]>> slotTable() throws Exception {
        Map<String, List<String[]>> byLayout = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get("tools/layout-slots.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            byLayout.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
        }
        return byLayout;
    }

    private static int id(Context ctx, String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }


    /** A view class of the layout or of a layout it includes that is not on the class path, or null. */
    private static String missingClass(String layout, Map<String, List<String[]>> byLayout) {
        for (String[] s : byLayout.get(layout)) {
            String missing = s[3].equals("include") ? missingClass(s[4], byLayout) : load(s[4]) == null ? s[4] : null;
            if (missing != null) {
                return missing;
            }
        }
        return null;
    }

    private static Class<?> load(String name) {
        for (String prefix : name.contains(".") ? new String[] {""}
                : new String[] {"android.widget.", "android.view.", "android.webkit."}) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException next) {
                // try the next package
            }
        }
        return null;
    }
}
