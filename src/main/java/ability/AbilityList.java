/*
 * Keeps modules in an ArrayList in the order they were added. Add, remove and clear each lock on
 * the list itself, and the same module may be added more than once.
 */
package ability;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：功能模块集合类，实现AbilityManager接口，管理功能模块。
 */

public class AbilityList implements AbilityManager {

    private final List<LifecycleCallbacks> abilities = new ArrayList<>();

    /**
     * 添加功能模块。
     */
    @Override
    public void addAbility(LifecycleCallbacks ability) {
        synchronized (abilities) {
            abilities.add(ability);
        }
    }

    /**
     * 移除功能模块。
     */
    @Override
    public void removeAbility(LifecycleCallbacks ability) {
        synchronized (abilities) {
            if (abilities.contains(ability)) {
                // remove uses equals and drops only the first match, so a module added twice stays
                // in the list once; the contains check makes removing an absent module a no-op.
                abilities.remove(ability);
            }
        }
    }

    /**
     * 获取所有功能模块。
     */
    @Override
    public List<LifecycleCallbacks> getAllAbility() {
        // Returns the backing list itself, not a copy, so callers see later additions and
        // removals.
        return this.abilities;
    }

    /**
     * 移除所有的功能模块。
     */
    @Override
    public void clearAbility() {
        synchronized (abilities) {
            abilities.clear();
        }
    }

}
