package ability;

import java.util.List;

/**
 * 描述：功能模块管理接口
 */

public interface AbilityManager {
    /**
     * 添加功能模块
     *
     * @param ability 添加的模块
     */
    void addAbility(LifecycleCallbacks ability);

    /**
     * 移除功能模块
     *
     * @param ability 移除的模块
     */
    void removeAbility(LifecycleCallbacks ability);

    /**
     * 获取所有的功能模块
     *
     * @return 功能模块集合
     */
    List<LifecycleCallbacks> getAllAbility();

    /**
     * 移除管理功能模块。
     */
    void clearAbility();
}
