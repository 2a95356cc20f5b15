package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the data binding runtime's MergedDataBinderMapper (androidx.databinding runtime,
 * not served): asks each added mapper, and the mappers they depend on, in turn. A mapper named by
 * its package (addMapper(String)) is loaded by class name the first time a lookup misses, so a
 * module whose bindings are not built yet is simply not asked.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> existing = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final List<String> named = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (existing.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    protected void addMapper(String modulePackage) {
        named.add(modulePackage + ".DataBinderMapperImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return loadNamed() ? getDataBinder(bindingComponent, view, layoutId) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return loadNamed() ? getDataBinder(bindingComponent, views, layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return loadNamed() ? getLayoutId(tag) : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return loadNamed() ? convertBrIdToString(id) : null;
    }

    /** Adds the named mappers whose classes exist; true when one was added. */
    private boolean loadNamed() {
        boolean added = false;
        for (String name : new ArrayList<>(named)) {
            try {
                Class<?> type = Class.forName(name);
                named.remove(name);
                addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
                added = true;
            } catch (ClassNotFoundException absent) {
                Log.w("MergedDataBinderMapper", "no mapper " + name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return added;
    }
}
